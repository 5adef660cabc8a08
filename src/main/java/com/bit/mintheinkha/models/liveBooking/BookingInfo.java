/*
 * One live booking as listed by BookingListResponse: the astrologer's image, name and rating, when
 * the booking was created, the booked date and time, its id, status, price and payment details.
 * Gson copies each value from the JSON key named above it. Only the booking status and the payment
 * flag are numbers; everything else stays a string, so any arithmetic or date handling needs
 * parsing first.
 */
package com.bit.mintheinkha.models.liveBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingInfo {

    @SerializedName("astro_img")
    @Expose
    private String astroImg;
    @SerializedName("astro_name")
    @Expose
    private String astroName;
    /**
     * The rating arrives as a string, so it must be converted before comparing or averaging, and a
     * value that is not numeric makes that parse fail.
     */
    @SerializedName("astro_rating")
    @Expose
    private String astroRating;
    /**
     * Creation date and time come as two separate keys, so building one moment from them needs
     * both values and a known format.
     */
    @SerializedName("booking_create_date")
    @Expose
    private String bookingCreateDate;
    @SerializedName("booking_create_time")
    @Expose
    private String bookingCreateTime;
    /**
     * The booked date and time are also split, in the same way as the creation pair above.
     */
    @SerializedName("booking_date")
    @Expose
    private String bookingDate;
    /**
     * Kept as a string, so leading zeros or ids that are not numbers pass through unchanged.
     */
    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    /**
     * Boxed Integer that is null when the key is missing, so unboxing it into an int throws; its
     * codes are not interpreted in this class.
     */
    @SerializedName("booking_status")
    @Expose
    private Integer bookingStatus;
    @SerializedName("booking_time")
    @Expose
    private String bookingTime;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A string, not a number, so sums or comparisons need parsing first, for example "1500"
     * becomes 1500.
     */
    @SerializedName("price")
    @Expose
    private String price;

    /**
     * An integer flag, not a boolean; its allowed values are not checked here, and it is null when
     * the key is absent.
     */
    @SerializedName("is_payment")
    @Expose
    private Integer isPayment;

    /**
     * Null when the reply sends no payment_id key.
     */
    @SerializedName("payment_id")
    @Expose
    private String paymentId;

    /**
     * Text from the server that goes with the numeric bookingStatus.
     */
    @SerializedName("status_msg")
    @Expose
    private String statusMsg;

    public String getAstroImg() {
        return astroImg;
    }

    public String getAstroName() {
        return astroName;
    }

    public String getAstroRating() {
        return astroRating;
    }

    public String getBookingCreateDate() {
        return bookingCreateDate;
    }

    public String getBookingCreateTime() {
        return bookingCreateTime;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public String getBookingId() {
        return bookingId;
    }

    public Integer getBookingStatus() {
        return bookingStatus;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public Integer getIsPayment() {
        return isPayment;
    }

    public String getName() {
        return name;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPrice() {
        return price;
    }

    public String getStatusMsg() {
        return statusMsg;
    }


    public void setAstroImg(String astroImg) {
        this.astroImg = astroImg;
    }

    public void setAstroName(String astroName) {
        this.astroName = astroName;
    }

    public void setAstroRating(String astroRating) {
        this.astroRating = astroRating;
    }

    public void setBookingCreateDate(String bookingCreateDate) {
        this.bookingCreateDate = bookingCreateDate;
    }

    public void setBookingCreateTime(String bookingCreateTime) {
        this.bookingCreateTime = bookingCreateTime;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingStatus(Integer bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public void setIsPayment(Integer isPayment) {
        this.isPayment = isPayment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }
}
