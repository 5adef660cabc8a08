/*
 * Carries one day's display values; moonPhase is -1 when no phase should show.
 */
package com.raldevan.mmcalendar.format

data class DayInfo(val moonPhase: Int,
                   val westernDay: String,
                   val burmeseDay: String)
