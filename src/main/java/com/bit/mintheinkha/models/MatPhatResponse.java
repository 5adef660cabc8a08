/*
 * Gson model pairing a male and a female entry, each with a name and a date-of-birth string, along
 * with platform, user_id and fb_id strings. All fields are plain strings with getters and setters,
 * and no parsing or defaults are applied.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatPhatResponse {
    @SerializedName("female_dob")
    @Expose
    private String female_dob;
    @SerializedName("female_name")
    @Expose
    private String female_name;
    @SerializedName("male_dob")
    @Expose
    private String male_dob;
    @SerializedName("male_name")
    @Expose
    private String male_name;
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("user_id")
    @Expose
    private String user_id;

    /**
     * Unlike the other JSON keys in this class, fb_id is separated from user_id by a blank line,
     * yet it is declared and handled the same way.
     */
    @SerializedName("fb_id")
    @Expose
    private String fb_id;

    public String getFemale_dob() {
        return female_dob;
    }

    public void setFemale_dob(String female_dob) {
        this.female_dob = female_dob;
    }

    public String getFemale_name() {
        return female_name;
    }

    public void setFemale_name(String female_name) {
        this.female_name = female_name;
    }

    public String getMale_dob() {
        return male_dob;
    }

    public void setMale_dob(String male_dob) {
        this.male_dob = male_dob;
    }

    public String getMale_name() {
        return male_name;
    }

    public void setMale_name(String male_name) {
        this.male_name = male_name;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFb_id() {
        return fb_id;
    }

    public void setFb_id(String fb_id) {
        this.fb_id = fb_id;
    }
}
