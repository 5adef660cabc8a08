/*
 * Holds one amulet as text fields read from JSON: id, name, image, price and summary.
 */
package com.bit.mintheinkha.models.amulet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amulet {

    @SerializedName("idx")
    @Expose
    private String idx;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * Price is a String, so convert it before any sums.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("summary")
    @Expose
    private String summary;

    public String getIdx() {
        return idx;
    }

    public String getName() {
        return name;
    }

    /**
     * Never null: an empty image means the bundled picture is shown.
     */
    public String getImg() {
        return img == null ? "" : img;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Summary and name may be null; only the image getter swaps null for an empty string.
     */
    public String getSummary() {
        return summary;
    }
}
