/*
 * One bookable time slot within a day: its time text and a booking status string.
 */
package com.bit.mintheinkha.models.liveBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Time {

    /**
     * The explicit null is the same as Java's default, and a missing "book_status" key leaves it
     * null.
     */
    @SerializedName("book_status")
    @Expose
    public String bookStatus = null;
    @SerializedName("book_time")
    @Expose
    public String bookTime;

    public String getBookStatus() {
        return bookStatus;
    }

    public String getBookTime() {
        return bookTime;
    }

    public void setBookStatus(String bookStatus) {
        this.bookStatus = bookStatus;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }
}
