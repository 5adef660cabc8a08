/*
 * Turns each day of the week into a two-line header, with the English three-letter abbreviation
 * above a Burmese label. Matching on the English short name keeps the result independent of the
 * device locale.
 */
package com.raldevan.mmcalendar.format

import java.util.Locale

import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle

class CalendarWeekDayFormatter : WeekDayFormatter {
    override fun format(dayOfWeek: DayOfWeek): CharSequence {
        return when (dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)) {
            "Mon" -> "MON\nလာ"
            "Tue" -> "TUE\nဂါ"
            "Wed" -> "WED\nဟူး"
            "Thu" -> "THU\nတေး"
            "Fri" -> "FRI\nသော"
            "Sat" -> "SAT\nနေ"
            "Sun" -> "SUN\nနွေ"
            else -> ""
        }
    }
}
