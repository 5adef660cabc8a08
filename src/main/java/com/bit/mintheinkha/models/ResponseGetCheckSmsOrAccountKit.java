package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Repayment check handed to the answer-list OTP screen as JSON; type "telenor_sms" picks the
 * Telenor verify URL.
 */
public class ResponseGetCheckSmsOrAccountKit {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("otp_title_message")
    @Expose
    private String otpTitleMessage;
    @SerializedName("question_idx")
    @Expose
    private String questionIdx;
    @SerializedName("type")
    @Expose
    private String type;

    public String getMessage() {
        return message;
    }

    public String getOtpTitleMessage() {
        return otpTitleMessage;
    }

    public String getQuestionIdx() {
        return questionIdx;
    }

    public String getType() {
        return type == null ? "" : type;
    }
}
