package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The splash ads, shaped like the home slider reply; the splash screen shows the first one.
 */
public class ResponseHomePageAds {

    @SerializedName("slider")
    @Expose
    private List<SplashObj> slider;

    public List<SplashObj> getSlider() {
        return slider;
    }
}
