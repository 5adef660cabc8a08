/*
 * Describes one question type offered for an astrologer: an id, a display name, an icon and a
 * link, each mapped to a q_type_* JSON key.
 */
package com.bit.mintheinkha.models.astrologerDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstroQuestionType {

    @SerializedName("q_type_id")
    @Expose
    private Integer qTypeId;
    @SerializedName("q_type_name")
    @Expose
    private String qTypeName;

    @SerializedName("q_type_icon")
    @Expose
    private String qTypeIcon;

    @SerializedName("q_type_link")
    @Expose
    private String qTypeLink;

    /**
     * This constructor takes no link, so qTypeLink stays null unless the setter fills it. With no
     * no-argument constructor, Gson creates instances without running this code and sets the
     * fields straight from the JSON.
     */
    public AstroQuestionType(Integer qTypeId, String qTypeName,String typeIcon) {
        this.qTypeId = qTypeId;
        this.qTypeName = qTypeName;
        this.qTypeIcon = typeIcon;
    }

    public String getqTypeIcon() {
        return qTypeIcon;
    }

    public Integer getqTypeId() {
        return qTypeId;
    }

    public String getqTypeLink() {
        return qTypeLink;
    }

    public String getqTypeName() {
        return qTypeName;
    }

    public void setqTypeIcon(String qTypeIcon) {
        this.qTypeIcon = qTypeIcon;
    }

    public void setqTypeId(Integer qTypeId) {
        this.qTypeId = qTypeId;
    }

    public void setqTypeLink(String qTypeLink) {
        this.qTypeLink = qTypeLink;
    }

    public void setqTypeName(String qTypeName) {
        this.qTypeName = qTypeName;
    }
}
