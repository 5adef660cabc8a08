/*
 * Holds one slider image address from the image key; it is null when the key is absent.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SliderObj {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
