/*
 * Astrologer detail read from JSON; three getters swap a missing value for a default, while name
 * and profile image come back as parsed.
 */
package com.bit.mintheinkha.models.astrologerDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An astrologer's profile; user_rating is this user's own vote, 0 when not voted yet.
 */
public class Profile {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profile_image")
    @Expose
    private String profileImage;
    @SerializedName("bio")
    @Expose
    private String bio;
    @SerializedName("total_rating")
    @Expose
    private Double totalRating;
    @SerializedName("user_rating")
    @Expose
    private Double userRating;

    public String getName() {
        return name;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getBio() {
        // Gives an empty bio instead of null, so callers can use String methods on it without a
        // null check.
        return bio == null ? "" : bio;
    }

    public Double getTotalRating() {
        // A missing total becomes 0.0, so the Double can be unboxed without a null check.
        return totalRating == null ? 0.0 : totalRating;
    }

    public Double getUserRating() {
        return userRating == null ? 0.0 : userRating;
    }
}
