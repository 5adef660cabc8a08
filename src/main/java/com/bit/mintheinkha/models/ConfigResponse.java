package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The config reply. "settings" maps each "pref" key the app reads (endpoint URLs such as "price"
 * or "answer3", and texts such as "tarot_price" or "force_upate") to its value; Util.getConfig
 * stores each pair as given. config_interval (seconds) is stored as an int.
 */
public class ConfigResponse {

    @SerializedName("weekly_link")
    @Expose
    private String weeklyLink;
    @SerializedName("noti_click_log")
    @Expose
    private String notiClickLog;
    @SerializedName("config_interval")
    @Expose
    private Integer configInterval;
    @SerializedName("settings")
    @Expose
    private Map<String, String> settings;

    public String getWeeklyLink() {
        return weeklyLink;
    }

    public String getNotiClickLog() {
        return notiClickLog;
    }

    public Integer getConfigInterval() {
        return configInterval;
    }

    public Map<String, String> getSettings() {
        return settings;
    }
}
