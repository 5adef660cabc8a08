package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status 1: an OTP was sent (sms_msg and text are shown on the OTP screen); status 4: pay on the
 * web page at url.
 */
public class ResponseGetSubscriptionRequestOtp extends ResponseCommon {

    @SerializedName("sms_msg")
    @Expose
    private String smsMsg;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("url")
    @Expose
    private String url;

    public String getSmsMsg() {
        return smsMsg;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
