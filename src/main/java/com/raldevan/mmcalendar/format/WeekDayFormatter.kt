package com.raldevan.mmcalendar.format

import org.threeten.bp.DayOfWeek

/**
 * Gives the label of a weekday column.
 */
interface WeekDayFormatter {
    fun format(dayOfWeek: DayOfWeek): CharSequence
}
