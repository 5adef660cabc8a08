/*
 * Maps one entry of a list of checked days to Java fields through Gson, with a getter and setter
 * for each of the seven keys. Every value except service_type arrives as a string, including idx
 * and day.
 */
package com.bit.mintheinkha.models.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckedDateList {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("idx")
    @Expose
    private String idx;
    /**
     * The only numeric key here. As an Integer it is null when absent, so compare it with equals
     * or check for null rather than unboxing it.
     */
    @SerializedName("service_type")
    @Expose
    private Integer serviceType;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("day")
    @Expose
    private String day;
    /**
     * fbId and gplusId are plain strings copied from fb_id and gplus_id, and either may be null
     * when the reply omits it.
     */
    @SerializedName("fb_id")
    @Expose
    private String fbId;
    @SerializedName("gplus_id")
    @Expose
    private String gplusId;

    public String getDay() {
        return day;
    }

    public String getFbId() {
        return fbId;
    }

    public String getGplusId() {
        return gplusId;
    }

    public String getIdx() {
        return idx;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setGplusId(String gplusId) {
        this.gplusId = gplusId;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
