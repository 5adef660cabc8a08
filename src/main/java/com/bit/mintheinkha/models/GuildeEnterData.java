/*
 * Gson model for one entry in Guidedata's result_array, holding description, guide_title, idx,
 * image, sub_title and title strings. It can be sorted by title through compareTo and stored or
 * passed with Java serialization because it implements Serializable.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, so idx stays textual. Comparing two idx values as strings orders "10"
 * before "9".
 */
public class GuildeEnterData implements Comparable<GuildeEnterData>, Serializable {
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("guide_title")
    @Expose
    private String guide_title;
    @SerializedName("idx")
    @Expose
    private String idx;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("sub_title")
    @Expose
    private String sub_title;
    @SerializedName("title")
    @Expose
    private String title;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGuide_title() {
        return guide_title;
    }

    public void setGuide_title(String guide_title) {
        this.guide_title = guide_title;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sorts entries by title with String.compareTo, which compares UTF-16 code units and is
     * case-sensitive, so "Zeta" sorts before "alpha". A null title on either side throws
     * NullPointerException, because getTitle does not substitute a default.
     */
    @Override
    public int compareTo(GuildeEnterData data) {
        return this.getTitle().compareTo(data.getTitle());
    }
}
