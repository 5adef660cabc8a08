/*
 * Astrologer detail reply that combines a Profile, a status code and the list of question types
 * for that astrologer.
 */
package com.bit.mintheinkha.models.astrologerDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AstrologerDetailResponse {

    @SerializedName("profile")
    @Expose
    private Profile profile = null;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Starts empty through the implicit no-argument constructor, so an absent key gives an empty
     * list.
     */
    @SerializedName("astro_question_type")
    @Expose
    private List<AstroQuestionType> astroQuestionType = new ArrayList<>();

    /**
     * Returns a new empty list when the field is null. Items added to that list are not kept on
     * this response.
     */
    public List<AstroQuestionType> getAstroQuestionType() {
        if (astroQuestionType == null)
            return new ArrayList<>();
        return astroQuestionType;
    }

    public Profile getProfile() {
        return profile;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAstroQuestionType(List<AstroQuestionType> astroQuestionType) {
        this.astroQuestionType = astroQuestionType;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
