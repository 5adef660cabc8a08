/*
 * Does not extend the common reply, because status here is a String; result_array holds the
 * subscription list.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Status is text here ("1" subscribed, "0" not); newcode "1" sends the user to the SMS day choice.
 */
public class ResponseGetCheckSubscriptionOrNot {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("newcode")
    @Expose
    private String newcode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("result_array")
    @Expose
    private ArrayList<CheckSubscription> checkSubscriptionList;

    /**
     * Returns "" instead of null, so a missing status matches neither "1" nor "0" and needs no
     * null check.
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    /**
     * Unlike status, newcode may be null, so compare it as "1".equals(...).
     */
    public String getNewcode() {
        return newcode;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<CheckSubscription> getCheckSubscriptionList() {
        return checkSubscriptionList;
    }
}
