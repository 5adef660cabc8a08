/*
 * Stands apart from the common reply: it declares status and message itself, plus the subscription
 * fields and the list of profiles read from the profile key.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Phone (OTP or operator header) login reply. On status 1 the first profile gives the user id
 * (gplus_id) and date of birth; subscription_status 0 sends the user to the intro screen.
 */
public class ResponseGetPhoneLogin {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * An int, not an Integer: a reply without subscription_status reads as 0, which is the
     * intro-screen case.
     */
    @SerializedName("subscription_status")
    @Expose
    private int subscription_status;
    @SerializedName("subscription_message")
    @Expose
    private String subscription_message;
    @SerializedName("subscription_image")
    @Expose
    private String subscription_image;
    /**
     * The list may be null or empty; check both before reading index 0.
     */
    @SerializedName("profile")
    @Expose
    private List<PhoneLoginProfile> phoneLoginProfileList;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getSubscription_status() {
        return subscription_status;
    }

    public String getSubscription_message() {
        return subscription_message;
    }

    public String getSubscription_image() {
        return subscription_image;
    }

    public List<PhoneLoginProfile> getPhoneLoginProfileList() {
        return phoneLoginProfileList;
    }

    /**
     * Static nested class, so Gson can build it without an outer instance; it holds only gplus_id
     * and dob as text.
     */
    public static class PhoneLoginProfile {

        @SerializedName("gplus_id")
        @Expose
        private String gplusId;
        @SerializedName("dob")
        @Expose
        private String dob;

        public String getGplusId() {
            return gplusId;
        }

        public String getDob() {
            return dob;
        }
    }
}
