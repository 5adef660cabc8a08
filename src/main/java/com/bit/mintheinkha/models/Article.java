/*
 * Gson model for one article: SerializedName maps each JSON key onto its field, and three of the
 * getters turn a missing string into an empty one.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An article; btn_status 1 shows the ask button, whose btn_action_name ("good_day_choose",
 * "naming" or other) picks the ask dialog variant.
 */
public class Article {

    @SerializedName("idx")
    @Expose
    private Integer idx;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("detail")
    @Expose
    private String detail;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * This is a primitive int, so a missing btn_status reads as 0, which is not the value that
     * shows the button.
     */
    @SerializedName("btn_status")
    @Expose
    private int btn_status;
    @SerializedName("btn_text")
    @Expose
    private String btn_text;
    @SerializedName("btn_action_name")
    @Expose
    private String btn_action_name;

    public Integer getIdx() {
        return idx;
    }

    /**
     * Unlike detail, image and btn_action_name, the title is returned as it came and may be null;
     * the same holds for idx and btn_text.
     */
    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail == null ? "" : detail;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public int getBtn_status() {
        return btn_status;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public String getBtn_action_name() {
        return btn_action_name == null ? "" : btn_action_name;
    }
}
