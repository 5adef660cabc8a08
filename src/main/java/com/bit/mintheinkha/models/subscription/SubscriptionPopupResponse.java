/*
 * Holds a reply with an integer status, image and message strings, a list of profile strings, and
 * operator and phone strings, all mapped from same-named JSON keys by Gson.
 */
package com.bit.mintheinkha.models.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionPopupResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The JSON array of strings under "profile", or null if the key is absent.
     */
    @SerializedName("profile")
    @Expose
    private List<String> profile = null;
    @SerializedName("operator")
    @Expose
    private String operator;
    /**
     * Has a getter but no setter, so only Gson's reflective parsing fills it, while the other
     * fields can also be changed after parsing.
     */
    @SerializedName("phone")
    @Expose
    private String phone;

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getOperator() {
        return operator;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getProfile() {
        return profile;
    }

    public Integer getStatus() {
        return status;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setProfile(List<String> profile) {
        this.profile = profile;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
