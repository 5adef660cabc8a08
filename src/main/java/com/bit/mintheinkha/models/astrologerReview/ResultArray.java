/*
 * One review row: a person's name and location, an astrologer name, the feedback text and a date,
 * all kept as the raw strings sent in the JSON.
 */
package com.bit.mintheinkha.models.astrologerReview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultArray {

    /**
     * Separate from the plain "name" key below, so the two names are read and set on their own.
     */
    @SerializedName("astro_name")
    @Expose
    private String astroName;
    /**
     * Not parsed here, so sorting by this field orders text, not calendar dates.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("feedback")
    @Expose
    private String feedback;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("name")
    @Expose
    private String name;

    public String getAstroName() {
        return astroName;
    }

    public String getDate() {
        return date;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public void setAstroName(String astroName) {
        this.astroName = astroName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }
}
