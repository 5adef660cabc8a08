package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for logging a notification interaction, holding the notification type, a click
 * count and the user's Facebook and Google ids. Every field is a String.
 */
public class NotiLogRequestBody {
    @SerializedName("noti_type")
    @Expose
    private String notiType;

    /**
     * The click count is a String, so it is sent as a JSON string rather than a number, and
     * callers must format it themselves.
     */
    @SerializedName("click_count")
    @Expose
    private String clickCount;

    @SerializedName("fb_id")
    @Expose
    private String fbId;
    @SerializedName("gplus_id")
    @Expose
    private String gplusId;

    public String getNotiType() {
        return notiType;
    }

    public String getClickCount() {
        return clickCount;
    }

    public String getFbId() {
        return fbId;
    }

    public String getGplusId() {
        return gplusId;
    }

    public void setNotiType(String notiType) {
        this.notiType = notiType;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setGplusId(String gplusId) {
        this.gplusId = gplusId;
    }
}
