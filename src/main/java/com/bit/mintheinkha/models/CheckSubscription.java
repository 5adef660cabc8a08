/*
 * Holds one subscription record read from JSON, mapping snake_case keys such as user_id and
 * service_type to camelCase fields through @SerializedName. All fields are boxed numbers or
 * strings, so any key missing from the reply leaves its field null.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckSubscription {

    @SerializedName("fb_id")
    @Expose
    private String fbId;
    @SerializedName("gplus_id")
    @Expose
    private String gplusId;
    @SerializedName("idx")
    @Expose
    private String idx;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * serviceType is an Integer but status is a String here, unlike the Integer status in
     * CheckNoti and FriendBadinResopnse; a String status never equals an Integer one without
     * conversion.
     */
    @SerializedName("service_type")
    @Expose
    private Integer serviceType;
    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("status")
    @Expose
    private String status;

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

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
