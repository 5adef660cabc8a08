package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Chooses the SMS service day of the daily-fortune subscription: the subscription check's user and
 * version fields plus the day.
 */
public class SmsSubscriptionRequest extends CheckSubscriptionRequest {

    @SerializedName("day")
    @Expose
    private Integer day;

    public void setDay(Integer day) {
        this.day = day;
    }
}
