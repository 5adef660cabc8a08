/*
 * One day in an astrologer's schedule: a book_date string and the list of Time slots for that day.
 */
package com.bit.mintheinkha.models.liveBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultArray {
    /**
     * The fields are public as well as having accessors, so other code can write them directly.
     */
    @SerializedName("book_date")
    @Expose
    public String bookDate;
    /**
     * Null when the day has no "time" key.
     */
    @SerializedName("time")
    @Expose
    public List<Time> time = null;

    public String getBookDate() {
        return bookDate;
    }

    public List<Time> getTime() {
        return time;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public void setTime(List<Time> time) {
        this.time = time;
    }
}
