/*
 * Reads the same "slider" key as ResponseSlider but types its items as HomePageSlider; the getter
 * is named getSliderHomePage while the setter stays setSlider.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseSliderHomePage {

    @SerializedName("slider")
    private ArrayList<HomePageSlider> slider;

    public ArrayList<HomePageSlider> getSliderHomePage() {
        return slider;
    }

    public void setSlider(ArrayList<HomePageSlider> sliders) {
        this.slider = sliders;
    }
}
