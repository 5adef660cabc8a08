package com.raldevan.mmcalendar.format

import com.raldevan.mmcalendar.CalendarDay

/**
 * Gives what a calendar shows for one day.
 */
interface DayFormatter {
    fun format(day: CalendarDay): DayInfo
}
