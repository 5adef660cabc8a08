/*
 * A mutable body shared by several calls: fields map to snake_case keys through SerializedName,
 * setters fill them one by one, and one object can be reused by changing only the fields a call
 * needs. No constructor takes values, so every field starts null.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The general request body of the phone, OTP, token and subscription calls; each caller sets the
 * fields its call needs and the rest are left out of the JSON.
 */
public class PostContent {

    /**
     * Callers can read fb_id and gplus_id back through getters, unlike most of the fields that are
     * only written for sending.
     */
    @SerializedName("fb_id")
    @Expose
    private String fbId;
    @SerializedName("gplus_id")
    @Expose
    private String gplusId;
    @SerializedName("udid")
    @Expose
    private String udid;
    /**
     * Integer rather than int, so an unset version code stays null instead of defaulting to 0.
     */
    @SerializedName("version_code")
    @Expose
    private Integer versionCode;
    @SerializedName("version_name")
    @Expose
    private String versionName;
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("otp_code")
    @Expose
    private String otpCode;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Also Integer, so day stays null until setDay is called, and setDay(null) clears it again.
     */
    @SerializedName("day")
    @Expose
    private Integer day;
    /**
     * Like udid, the version fields, platform and token, question_idx and transaction_id have
     * setters but no getters.
     */
    @SerializedName("question_idx")
    @Expose
    private String questionIdx;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public String getGplusId() {
        return gplusId;
    }

    public void setGplusId(String gplusId) {
        this.gplusId = gplusId;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setQuestionIdx(String questionIdx) {
        this.questionIdx = questionIdx;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
