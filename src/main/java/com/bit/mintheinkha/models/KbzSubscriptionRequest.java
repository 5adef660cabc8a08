package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for a subscription call, with setters but no getters, so the fields are only read
 * when Gson serializes the object. Callers fill in the identity, payment, order and device fields
 * they have before sending.
 */
public class KbzSubscriptionRequest {

    /**
     * The numeric fields day, packageId and versionCode are Integer, not int, so they stay null
     * until set. With Gson's default settings, a null field is left out of the JSON entirely
     * instead of being sent as 0.
     */
    @SerializedName("day")
    @Expose
    private Integer day;
    @SerializedName("fb_id")
    @Expose
    private String fbId;
    @SerializedName("gplus_id")
    @Expose
    private String gplusId;
    @SerializedName("package_id")
    @Expose
    private Integer packageId;
    @SerializedName("payment_id")
    @Expose
    private String paymentId;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("udid")
    @Expose
    private String udid;
    @SerializedName("version_code")
    @Expose
    private Integer versionCode;
    /**
     * The KBZPay order id is sent alongside paymentId and is set independently of it.
     */
    @SerializedName("kbzpay_order_id")
    @Expose
    private String kbzpayOrderId;

    public void setKbzpayOrderId(String kbzpayOrderId) {
        this.kbzpayOrderId = kbzpayOrderId;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setGplusId(String gplusId) {
        this.gplusId = gplusId;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

}
