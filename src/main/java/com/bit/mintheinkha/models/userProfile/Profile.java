/*
 * Gson model of a user profile reply holding name, date and time of birth, gender and digital_id.
 * All are kept as the server's strings with no parsing or defaults, so each getter returns null
 * when its key is missing from the JSON.
 */
package com.bit.mintheinkha.models.userProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("tob")
    @Expose
    private String tob;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("digital_id")
    @Expose
    private String digitalId;

    public String getName() {
        return name;
    }

    public String getDob() {
        return dob;
    }

    public String getTob() {
        return tob;
    }

    public String getGender() {
        return gender;
    }

    public String getDigitalId() {
        return digitalId;
    }
}
