/*
 * Wraps a LocalDate as a Parcelable calendar day, with companion factories for today, the current
 * month's first day and nullable conversion. It is parcelled as three ints in the order year,
 * month, day, and rebuilt through LocalDate.of. Comparisons delegate to the wrapped date.
 */
package com.raldevan.mmcalendar

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.LocalDate

class CalendarDay(val date: LocalDate) : Parcelable {

    /**
     * Reads the ints in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt())

    companion object CREATOR : Parcelable.Creator<CalendarDay> {
        fun today(): CalendarDay {
            // from never returns null for a non-null date, so the !! cannot throw here.
            return from(LocalDate.now())!!
        }

        fun from(year: Int, month: Int, day: Int) = CalendarDay(year, month, day)

        fun from(date: LocalDate?): CalendarDay? {
            return if(date != null) CalendarDay(date) else null
        }
        fun currentMonth(): CalendarDay {
            // The day is fixed at 1, so the value names the month rather than today.
            return from(LocalDate.now().year, LocalDate.now().monthValue, 1)
        }

        override fun createFromParcel(parcel: Parcel): CalendarDay {
            return CalendarDay(parcel)
        }

        override fun newArray(size: Int): Array<CalendarDay?> {
            return arrayOfNulls<CalendarDay?>(size)
        }
    }

    /**
     * LocalDate.of throws for invalid values, such as month 13 or day 31 in April.
     */
    constructor(year: Int, month: Int, day: Int) : this(LocalDate.of(year, month, day)) {

    }

    fun getYear() = date.year

    fun getDay() = date.dayOfMonth

    fun getMonth() = date.monthValue

    fun isBefore(other: CalendarDay): Boolean {
        return date.isBefore(other.date)
    }

    fun isAfter(other: CalendarDay): Boolean {
        return date.isAfter(other.date)
    }

    fun isInRange(start: CalendarDay?, end: CalendarDay?): Boolean {
        // A null bound is open-ended, and both bounds are inclusive, so a day equal to start or
        // end counts as in range.
        return !(start?.isAfter(this) ?: false) && !(end?.isBefore(this) ?: false)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Packs the date as a yyyymmdd number
    override fun hashCode(): Int {
        // For example, month 3 and day 9 add 309 to year times 10000.
        return date.year * 10000 + date.monthValue * 100 + date.dayOfMonth
    }

    override fun toString(): String {
        // Parts are not zero-padded, so month 3, day 9 prints as "-3-9".
        return "${date.year}-${date.monthValue}-${date.dayOfMonth}"
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // A null dest writes nothing.
        dest?.writeInt(date.year)
        dest?.writeInt(date.monthValue)
        dest?.writeInt(date.dayOfMonth)
    }
}
