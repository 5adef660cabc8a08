/*
 * Builds the body of a subscription check from account ids, a device id and the app's version name
 * and code. It has setters only because Gson reads the private fields by reflection when
 * serialising; unset fields stay null and, by Gson's default, are left out.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckSubscriptionRequest {

    @SerializedName("fb_id")
    @Expose
    private String fbId;
    @SerializedName("gplus_id")
    @Expose
    private String gplusId;
    @SerializedName("udid")
    @Expose
    private String udid;
    @SerializedName("version_name")
    @Expose
    private String versionName;
    @SerializedName("version_code")
    @Expose
    private Integer versionCode;

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setGplusId(String gplusId) {
        this.gplusId = gplusId;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }
}
