/*
 * Booking list reply that pairs the status code and message with the list of BookingInfo entries
 * under "booking_info".
 */
package com.bit.mintheinkha.models.liveBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingListResponse {

    /**
     * Null, not empty, when the key is missing, so calling size or looping over it needs a null
     * check first.
     */
    @SerializedName("booking_info")
    @Expose
    private List<BookingInfo> bookingInfo = null;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boxed, so a missing status is null.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public List<BookingInfo> getBookingInfo() {
        return bookingInfo;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setBookingInfo(List<BookingInfo> bookingInfo) {
        this.bookingInfo = bookingInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
