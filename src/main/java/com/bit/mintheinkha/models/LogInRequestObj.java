/*
 * Request body for login that records the device's identity and environment when it is
 * constructed. The caller then sets the account fields (email, Facebook or Google ids, name, push
 * token). The device fields are read through Util from the given Context and have no setters,
 * apart from udid.
 */
package com.bit.mintheinkha.models;

import android.content.Context;

import com.bit.mintheinkha.util.Util;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogInRequestObj implements Serializable{
    @SerializedName("facebookAddressName")
    @Expose
    String address;
    @SerializedName("email")
    @Expose
    String email;
    @SerializedName("facebookAddressId")
    @Expose
    String facebookAddressId;

    @SerializedName("fb_id")
    @Expose
    String fbid;

    @SerializedName("gplus_id")
    @Expose
    String gplusId;

    @SerializedName("name")
    @Expose
    String name;

    /**
     * The Java field device_toke is sent under the JSON key token.
     */
    @SerializedName("token")
    @Expose
    String device_toke;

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
     * A Context is required because udid, mcc, mnc and the version code are read through Util from
     * it, while the Android version, brand and model come from Util calls that take no Context.
     * All eight device fields are fixed here. Only udid can be overwritten later through setUdid.
     */
    public LogInRequestObj(Context context){
        udid = Util.getUdid(context);
        platform = "Android";
        mcc = Util.getMCC(context);
        mnc = Util.getMNC(context);
        // The integer version code is sent as a string, for example a code of 42 becomes "42".
        version = String.valueOf(Util.getCurrentVersionCode(context));
        androidVersion = Util.getAndroidVersion();
        phoneBrand = Util.getPhoneBrand();
        phoneModel = Util.getPhoneModel();
    }

    public String getAddress() {
        return address;
    }

    public String getDevice_toke() {
        return device_toke;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookAddressId() {
        return facebookAddressId;
    }

    public String getFbid() {
        return fbid;
    }

    public String getGplusId() {
        return gplusId;
    }

    public String getName() {
        return name;
    }

    public String getUdid() {
        return udid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDevice_toke(String device_toke) {
        this.device_toke = device_toke;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebookAddressId(String facebookAddressId) {
        this.facebookAddressId = facebookAddressId;
    }

    public void setFbid(String fbid) {
        this.fbid = fbid;
    }

    public void setGplusId(String gplusId) {
        this.gplusId = gplusId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
