package com.bit.mintheinkha.models.liveBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the video call needs to join: the app id, channel and token of the call service.
 */
public class GetTokenResponse {

    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("channel_name")
    @Expose
    private String channelName;
    @SerializedName("token")
    @Expose
    private String token;

    public String getAppId() {
        return appId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getToken() {
        return token;
    }
}
