/*
 * Holds six strings read from JSON: a male and a female result, a male and a female image value, a
 * detail text and a share value. Each field has a plain getter and setter, and nothing pairs or
 * checks them, so a reply missing a key leaves that field null while the rest still fill.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMatpatObj {

    @Expose
    @SerializedName("share")
    private String share;
    @Expose
    @SerializedName("female_result")
    private String female_result;
    /**
     * Image values are stored only as strings; this class does not load or check them.
     */
    @Expose
    @SerializedName("male_image")
    private String male_image;
    @Expose
    @SerializedName("detail")
    private String detail;
    @Expose
    @SerializedName("female_image")
    private String female_image;
    @Expose
    @SerializedName("male_result")
    private String male_result;

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getFemale_result() {
        return female_result;
    }

    public void setFemale_result(String female_result) {
        this.female_result = female_result;
    }

    public String getMale_image() {
        return male_image;
    }

    public void setMale_image(String male_image) {
        this.male_image = male_image;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getFemale_image() {
        return female_image;
    }

    public void setFemale_image(String female_image) {
        this.female_image = female_image;
    }

    public String getMale_result() {
        return male_result;
    }

    public void setMale_result(String male_result) {
        this.male_result = male_result;
    }
}
