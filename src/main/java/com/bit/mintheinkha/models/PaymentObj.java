/*
 * Holds one payment channel as read from JSON; there are no setters and no constructor with
 * values, so Gson fills the fields and the app only reads them.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment channel; idx is the payment id sent with a question or booking.
 */
public class PaymentObj {

    @SerializedName("idx")
    @Expose
    private String idx;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("operator")
    @Expose
    private String operator;

    /**
     * Returns the raw idx text, which is null when the reply lacks the key.
     */
    public String getIdx() {
        return idx;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getOperator() {
        return operator;
    }
}
