/*
 * Gson model of the unsubscribe reply: a text status, a message and the subscription list, each
 * returned exactly as parsed.
 */
package com.bit.mintheinkha.models.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Status is text here: "1" lists the subscriptions, "0" shows the message.
 */
public class UnsubscribeResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("result_array")
    @Expose
    private List<SubInfoList> subInfoList;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SubInfoList> getSubInfoList() {
        // This list has no default, so it is null when the reply has no result_array, unlike the
        // list getter in CheckSubscriptionResponse.
        return subInfoList;
    }
}
