/*
 * Gson model for the user's login profile, holding Facebook-derived fields, email, gender, a gplus
 * value and a guest flag. Most getters turn null into "" so that callers can use the strings
 * directly. getAddress and getFacebookAddressId still return null, and guest_status has no setter,
 * so it is only ever set by Gson.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogInObj {
    /**
     * The JSON key facebookAddressName maps to the field address, so the Java name does not match
     * the wire name.
     */
    @SerializedName("facebookAddressName")
    @Expose
    String address;
    @SerializedName("email")
    @Expose
    String email;
    @SerializedName("facebookAddressId")
    @Expose
    String facebookAddressId;
    @SerializedName("fblprofile")
    @Expose
    String fbProfile;
    @SerializedName("fbid")
    @Expose
    String fbid;
    @SerializedName("fbusername")
    @Expose
    String fbusername;
    @SerializedName("gender")
    @Expose
    String gender;
    /**
     * The JSON key is spelled gpluse, and JSON that uses the key gplus will not fill this field.
     */
    @SerializedName("gpluse")
    @Expose
    String gplus;
    /**
     * 1 for a guest, who registers without a profile.
     */
    @SerializedName("guest_status")
    @Expose
    int guest_status;

    /**
     * An int field, so it reads 0 when the JSON has no guest_status key, which is
     * indistinguishable from an explicit 0.
     */
    public int getGuest_status() {
        return guest_status;
    }

    public String getAddress() {
        // Unlike most getters here, this one and getFacebookAddressId return null when the value
        // is absent.
        return address;
    }

    public String getEmail() {
        return email == null?"":email;
    }

    public String getFacebookAddressId() {
        return facebookAddressId;
    }

    public String getFbProfile() {
        return fbProfile == null?"" :fbProfile;
    }

    public String getFbid() {
        return fbid == null?"":fbid;
    }

    public String getFbusername() {
        return fbusername == null?"":fbusername;
    }

    public String getGender() {
        return gender == null?"":gender;
    }

    public String getGplus() {
        return gplus == null?"":gplus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebookAddressId(String facebookAddressId) {
        this.facebookAddressId = facebookAddressId;
    }

    public void setFbProfile(String fbProfile) {
        this.fbProfile = fbProfile;
    }

    public void setFbid(String fbid) {
        this.fbid = fbid;
    }

    public void setFbusername(String fbusername) {
        this.fbusername = fbusername;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGplus(String gplus) {
        this.gplus = gplus;
    }


}
