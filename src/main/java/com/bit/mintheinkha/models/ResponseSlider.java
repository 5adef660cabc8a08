/*
 * Holds the JSON "slider" array, which Gson turns into a list of SliderObj items that are read and
 * replaced through the getter and setter.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseSlider {
    @SerializedName("slider")
    private ArrayList<SliderObj> slider;

    public ArrayList<SliderObj> getSlider() {
        return slider;
    }

    public void setSlider(ArrayList<SliderObj> slider) {
        this.slider = slider;
    }
}
