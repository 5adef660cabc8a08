package com.bit.mintheinkha.models;

import android.content.Context;

import com.bit.mintheinkha.util.Util;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body sent with notification calls, carrying the Facebook and Google ids plus the same
 * device snapshot that LogInRequestObj collects. The constructor reads the device values through
 * Util, and afterwards only fbId and gplusId can be changed.
 */
public class NotiFicationRequest {

    @SerializedName("fb_id")
    @Expose
    String fbId;

    @SerializedName("gplus_id")
    @Expose
    String gplusId;

    @SerializedName("udid")
    @Expose
    String udid;

    @SerializedName("platform")
    @Expose
    String platform;
    @SerializedName("mcc")
    @Expose
    String mcc;
    @SerializedName("mnc")
    @Expose
    String mnc;
    @SerializedName("version")
    @Expose
    String version;
    @SerializedName("android_version")
    @Expose
    String androidVersion;
    @SerializedName("ph_brand")
    @Expose
    String phoneBrand;
    @SerializedName("ph_model")
    @Expose
    String phoneModel;

    /**
     * Fills udid, mcc, mnc and the version code from the Context, and the Android version, brand
     * and model without it. The platform is always the literal "Android", and the version code is
     * sent as its decimal string.
     */
    public NotiFicationRequest(Context context) {
        udid = Util.getUdid(context);
        platform = "Android";
        mcc = Util.getMCC(context);
        mnc = Util.getMNC(context);
        version = String.valueOf(Util.getCurrentVersionCode(context));
        androidVersion = Util.getAndroidVersion();
        phoneBrand = Util.getPhoneBrand();
        phoneModel = Util.getPhoneModel();
    }

    public String getFbId() {
        return fbId;
    }

    public String getGplusId() {
        return gplusId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setGplusId(String gplusId) {
        this.gplusId = gplusId;
    }

}
