/*
 * Wraps a profile reply: an integer status and one Profile object under the "profile" key, both
 * parsed by Gson and exposed with getters and setters.
 */
package com.bit.mintheinkha.models.userProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("profile")
    @Expose
    private Profile profile = null;

    public Profile getProfile() {
        return profile;
    }

    public Integer getStatus() {
        return status;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
