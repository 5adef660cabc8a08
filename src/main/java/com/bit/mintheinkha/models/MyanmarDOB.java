package com.bit.mintheinkha.models;

/**
 * A birth date picked on the Myanmar calendar: day, day type (waxing/waning), month and year.
 */
public class MyanmarDOB {

    private final Integer mmDay;
    private final Integer mmDayType;
    private final Integer mmMonth;
    private final Integer mmYear;

    public MyanmarDOB(Integer mmDay, Integer mmDayType, Integer mmMonth, Integer mmYear) {
        this.mmDay = mmDay;
        this.mmDayType = mmDayType;
        this.mmMonth = mmMonth;
        this.mmYear = mmYear;
    }

    public Integer getMmDay() {
        return mmDay;
    }

    public Integer getMmDayType() {
        return mmDayType;
    }

    public Integer getMmMonth() {
        return mmMonth;
    }

    public Integer getMmYear() {
        return mmYear;
    }
}
