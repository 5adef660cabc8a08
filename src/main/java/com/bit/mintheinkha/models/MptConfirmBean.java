/*
 * Carries the five values of the OTP confirmation as snake_case JSON keys; every field is final
 * and set once in the constructor, so each attempt builds a new object.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Confirms an operator-billed question payment with the OTP the user received.
 */
public class MptConfirmBean {

    @SerializedName("fb_id")
    @Expose
    private final String fbId;
    @SerializedName("gplus_id")
    @Expose
    private final String gplusId;
    @SerializedName("question_id")
    @Expose
    private final String questionId;
    @SerializedName("otp_code")
    @Expose
    private final String otpCode;
    @SerializedName("phone")
    @Expose
    private final String phone;

    /**
     * All five arguments are Strings, so swapping questionId and otpCode, or any other pair, still
     * compiles but sends the wrong values.
     */
    public MptConfirmBean(String fbId, String gplusId, String questionId, String otpCode, String phone) {
        this.fbId = fbId;
        this.gplusId = gplusId;
        this.questionId = questionId;
        this.otpCode = otpCode;
        this.phone = phone;
    }
}
