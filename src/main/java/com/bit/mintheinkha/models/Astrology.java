/*
 * Gson model for one astrologer entry: profile text and images, a background image, id, image,
 * sort order, name, price message, rating, and a busy flag with its message. It implements
 * Serializable so instances can go through Java serialization, for example as an Android Intent
 * extra.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String or an Integer, both Serializable themselves, so serializing an instance
 * needs no extra handling.
 */
public class Astrology implements Serializable {
    @SerializedName("profile")
    @Expose
    private String profile;
    @SerializedName("profile_img")
    @Expose
    private String profileImg;
    /**
     * The Java name bg_ing matches its JSON key exactly, so both must change together.
     */
    @SerializedName("bg_ing")
    @Expose
    private String bg_ing;
    @SerializedName("idx")
    @Expose
    private String idx;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price_msg")
    @Expose
    private String priceMsg;
    @Expose
    @SerializedName("rating")
    private String rating;
    /**
     * Boxed Integer: null when the key is missing, so unboxing it straight into an int throws a
     * NullPointerException.
     */
    @Expose
    @SerializedName("is_busy")
    private Integer is_busy;
    @Expose
    @SerializedName("busy_msg")
    private String busy_msg;

    public String getProfile() {
        return profile;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public String getBg_ing() {
        return bg_ing;
    }

    public String getIdx() {
        return idx;
    }

    /**
     * Never returns null: if the JSON had no image, the result is "" rather than null, so callers
     * can pass it on without a null check; other getters give no such guarantee.
     */
    public String getImage() {
        return image == null ? "" : image;
    }

    public Integer getOrder() {
        return order;
    }

    public String getName() {
        return name;
    }

    public String getPriceMsg() {
        return priceMsg;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceMsg(String priceMsg) {
        this.priceMsg = priceMsg;
    }

    public String getRating() {
        return rating;
    }

    public Integer getIs_busy() {
        return is_busy;
    }

    public String getBusy_msg() {
        return busy_msg;
    }
}
