/*
 * Holds one ad setting read from JSON: a name, an ads_id and three Integer keys, active, mpt and
 * wifi. Each getter returns the stored value unchanged.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleAds {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("ads_id")
    @Expose
    private String adsId;
    /**
     * The three Integer fields are null when their keys are missing, so unboxing one, as in
     * getActive() == 1, throws NullPointerException unless it is checked for null first.
     */
    @SerializedName("active")
    @Expose
    private Integer active;
    @SerializedName("mpt")
    @Expose
    private Integer mpt;
    @SerializedName("wifi")
    @Expose
    private Integer wifi;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdsId() {
        return adsId;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public Integer getMpt() {
        return mpt;
    }

    public void setMpt(Integer mpt) {
        this.mpt = mpt;
    }

    public Integer getWifi() {
        return wifi;
    }

    public void setWifi(Integer wifi) {
        this.wifi = wifi;
    }

}
