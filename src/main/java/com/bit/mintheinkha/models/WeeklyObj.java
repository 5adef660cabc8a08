package com.bit.mintheinkha.models;

/**
 * One weekly reading row, cached per week of year and day (1 = Sunday). An empty object (day 0,
 * no description) stands for "not cached yet".
 */
public class WeeklyObj {

    private int weekOfYear;
    private int day;
    private String title;
    private String description;
    private String yatayar;

    public int getWeekOfYear() {
        return weekOfYear;
    }

    public void setWeekOfYear(int weekOfYear) {
        this.weekOfYear = weekOfYear;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getYatayar() {
        return yatayar;
    }

    public void setYatayar(String yatayar) {
        this.yatayar = yatayar;
    }
}
