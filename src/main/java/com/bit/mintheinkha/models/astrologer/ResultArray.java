/*
 * One astrologer entry in a list reply: id, name, profile image and a numeric rating.
 */
package com.bit.mintheinkha.models.astrologer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultArray {

    @SerializedName("idx")
    @Expose
    private String idx;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profile_img")
    @Expose
    private String profileImg;
    @SerializedName("rating")
    @Expose
    private Double rating;

    public String getIdx() {
        return idx;
    }

    public String getName() {
        return name;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public Double getRating() {
        // Returns 0.0 for a missing rating, so callers can unbox it without a null check.
        return rating == null ? 0.0 : rating;
    }
}
