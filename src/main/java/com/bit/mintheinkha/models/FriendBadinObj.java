/*
 * Describes a person's details (name, birth date and time, gender, day and age) plus a block of
 * device data, for Gson to serialise as JSON. The only constructor needs a Context and fills the
 * device fields at once, so every instance carries them before any setter runs. Those device
 * fields have no getters or setters, so later code cannot change them through this class. It is
 * Serializable and stores only strings, never the Context itself.
 */
package com.bit.mintheinkha.models;

import android.content.Context;

import com.bit.mintheinkha.util.Util;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FriendBadinObj implements Serializable {



    @Expose
    @SerializedName("name")
    String name;
    @Expose
    @SerializedName("type")
    String type;
    @Expose
    @SerializedName("fb_id")
    String fbId;
    @Expose
    @SerializedName("gplus_id")
    String gplusId;

    @Expose
    @SerializedName("tob")
    String tob;
    @Expose
    @SerializedName("dob")
    String dob;
    @Expose
    @SerializedName("gender")
    String gender;
    @Expose
    @SerializedName("day")
    String day;
    /**
     * age is text like the other fields; nothing here computes it from dob.
     */
    @Expose
    @SerializedName("age")
    String age;

    /**
     * The Java name nametitle differs from the JSON key name_title, so renaming the field leaves
     * the key unchanged.
     */
    @Expose
    @SerializedName("name_title")
    String nametitle;
    @Expose
    @SerializedName("udid")
    String udid;

    @Expose
    @SerializedName("platform")
    String platform;
    @Expose
    @SerializedName("mcc")
    String mcc;
    @Expose
    @SerializedName("mnc")
    String mnc;
    @Expose
    @SerializedName("version")
    String version;
    @Expose
    @SerializedName("android_version")
    String androidVersion;

    @Expose
    @SerializedName("ph_brand")
    String phoneBrand;
    @Expose
    @SerializedName("ph_model")
    String phoneModel;

    public String getAge() {
        return age;
    }

    public String getDay() {
        return day;
    }

    public String getDob() {
        return dob;
    }

    public String getFbId() {
        return fbId;
    }

    public String getGender() {
        return gender;
    }

    public String getGplusId() {
        return gplusId;
    }

    public String getName() {
        return name;
    }

    public String getNametitle() {
        return nametitle;
    }

    public String getTob() {
        return tob;
    }

    public String getType() {
        return type;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGplusId(String gplusId) {
        this.gplusId = gplusId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNametitle(String nametitle) {
        this.nametitle = nametitle;
    }

    public void setTob(String tob) {
        this.tob = tob;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Device values come from Util calls on the given context and from String.valueOf on the
     * version code, so a code of 42 becomes "42". platform is always the literal "Android".
     */
    public FriendBadinObj(Context context){
        udid = Util.getUdid(context);
        platform = "Android";
        mcc = Util.getMCC(context);
        mnc = Util.getMNC(context);
        version = String.valueOf(Util.getCurrentVersionCode(context));
        androidVersion = Util.getAndroidVersion();
        phoneBrand = Util.getPhoneBrand();
        phoneModel = Util.getPhoneModel();
    }
}
