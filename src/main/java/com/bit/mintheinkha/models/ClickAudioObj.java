/*
 * Carries fields about an audio item tied to a question, nine string keys that Gson writes from
 * the @Expose fields. Every value, even count, is a String, so numbers are converted before they
 * are set and the JSON carries them as quoted text. Nothing is filled automatically: unlike
 * FriendBadinObj, whose constructor sets platform and udid, here platform, udid and device_token
 * stay null until a setter is called.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClickAudioObj {
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("audio_open")
    private String audio_open;
    @Expose
    @SerializedName("count")
    private String count;
    @Expose
    @SerializedName("question_id")
    private String question_id;
    @Expose
    @SerializedName("fb_id")
    private String fb_id;
    @Expose
    @SerializedName("gplus_id")
    private String gplus_id;
    @Expose
    @SerializedName("device_token")
    private String device_token;
    @Expose
    @SerializedName("udid")
    private String udid;
    @Expose
    @SerializedName("platform")
    private String platform;

    public String getType() {
        return type;
    }

    public String getAudio_open() {
        return audio_open;
    }

    public String getCount() {
        return count;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getFb_id() {
        return fb_id;
    }

    public String getGplus_id() {
        return gplus_id;
    }

    public String getDevice_token() {
        return device_token;
    }

    public String getUdid() {
        return udid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAudio_open(String audio_open) {
        this.audio_open = audio_open;
    }

    /**
     * count is stored as text, so setCount(String.valueOf(3)) yields "3" in the JSON, not the
     * number 3.
     */
    public void setCount(String count) {
        this.count = count;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setFb_id(String fb_id) {
        this.fb_id = fb_id;
    }

    public void setGplus_id(String gplus_id) {
        this.gplus_id = gplus_id;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
