package com.raldevan.mmcalendar.format

import com.raldevan.mmcalendar.CalendarDay

import java.util.Locale

import mmcalendar.MyanmarDateConverter

import org.threeten.bp.format.DateTimeFormatter

/**
 * The default pattern "d" gives the day of month without a leading zero, so 5 rather than 05.
 */
class DateFormatDayFormatter(
        private val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern(
                "d",
                Locale.getDefault()
        )
) : DayFormatter {

    override fun format(day: CalendarDay): DayInfo {
        // Days that show no moon phase get -1 as their moonPhase.
        val burmeseDate = MyanmarDateConverter.convert(day.getYear(), day.getMonth(), day.getDay())
        // The moon phase is only shown on the first day of a fortnight or on full/new moon days
        return DayInfo(
                if (burmeseDate.fortnightDay == "၁" || burmeseDate.fortnightDay == "") burmeseDate.moonPhraseInt else -1,
                dateFormat.format(day.date),
                burmeseDate.fortnightDay
        )
    }

}
