/*
 * Wraps a notification-detail reply: a message, an integer result and one Datum under the "data"
 * key, all filled by Gson and changeable through setters.
 */
package com.bit.mintheinkha.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDetailResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("result")
    @Expose
    private Integer result;
    /**
     * Stays null when the reply has no "data" key or sends it as null.
     */
    @SerializedName("data")
    @Expose
    private Datum data = null;

    public Datum getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getResult() {
        return result;
    }

    public void setData(Datum data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

}
