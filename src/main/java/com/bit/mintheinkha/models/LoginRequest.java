package com.bit.mintheinkha.models;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The registration request: the login request's user and device fields plus the profile chosen
 * during setup.
 */
public class LoginRequest extends LogInRequestObj {

    @SerializedName("dob")
    @Expose
    private final String dob;
    @SerializedName("tob")
    @Expose
    private final String tob;
    @SerializedName("gender")
    @Expose
    private final String gender;

    public LoginRequest(Context context, String dob, String tob, String gender) {
        super(context);
        this.dob = dob;
        this.tob = tob;
        this.gender = gender;
    }
}
