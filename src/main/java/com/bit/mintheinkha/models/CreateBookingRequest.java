/*
 * Gathers what a booking carries for Gson to write as JSON: who books, the chosen astro_id, the
 * date and time, the fcm_token, payment and promo values, and the app version. Fields are public
 * and each setter only assigns, so direct assignment and the setter have the same effect. fcmToken
 * is the only field with a getter.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateBookingRequest {

    @SerializedName("user_id")
    @Expose
    public String userId;
    @SerializedName("fb_id")
    @Expose
    public String fbId;
    @SerializedName("gplus_id")
    @Expose
    public String gplusId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("astro_id")
    @Expose
    public String astroId;
    /**
     * book_date and book_time are free-form strings; this class enforces no format, so the server
     * receives whatever text the caller set.
     */
    @SerializedName("book_date")
    @Expose
    public String bookDate;
    @SerializedName("book_time")
    @Expose
    public String bookTime;
    @SerializedName("fcm_token")
    @Expose
    public String fcmToken;
    @SerializedName("payment_id")
    @Expose
    public String paymentId;
    /**
     * Left unset, payment_id and promo_code stay null and, with Gson's default settings, are
     * omitted from the body.
     */
    @SerializedName("promo_code")
    @Expose
    public String promoCode;
    @SerializedName("app_version")
    @Expose
    public String appVersion;

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setGplusId(String gplusId) {
        this.gplusId = gplusId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAstroId(String astroId) {
        this.astroId = astroId;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
