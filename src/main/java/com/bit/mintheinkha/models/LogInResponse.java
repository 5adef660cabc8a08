/*
 * Gson model for the login reply, holding a message, an Integer status, a list of Profile records,
 * subscription image, message and status fields, and a url. The nested Profile class carries the
 * account details and the same device fields that LogInRequestObj sends. Nothing in this class
 * converts or validates values, so nulls from the JSON reach callers unchanged.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LogInResponse {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("profile")
    @Expose
    private List<Profile> profile = null;
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("subscription_image")
    private String subscription_image;
    @SerializedName("subscription_message")
    private String subscription_message;
    /**
     * An int, so it reads 0 both when the key is missing and when the server sends 0.
     */
    @SerializedName("subscription_status")
    private int subscription_status;

    /**
     * Read-only in Java: there is a getter but no setter, so only Gson assigns it.
     */
    @SerializedName("url")
    private String url;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Profile> getProfile() {
        return profile;
    }

    public void setProfile(List<Profile> profile) {
        this.profile = profile;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSubscription_image() {
        return subscription_image;
    }

    public void setSubscription_image(String subscription_image) {
        this.subscription_image = subscription_image;
    }

    public String getSubscription_message() {
        return subscription_message;
    }

    public void setSubscription_message(String subscription_message) {
        this.subscription_message = subscription_message;
    }

    public int getSubscription_status() {
        return subscription_status;
    }

    public void setSubscription_status(int subscription_status) {
        this.subscription_status = subscription_status;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A non-static inner class, so Java code outside LogInResponse can create one only through an
     * enclosing instance, written as response.new Profile(). Its udid, platform, mcc, mnc,
     * version, android_version, ph_brand and ph_model keys match those that LogInRequestObj and
     * NotiFicationRequest send.
     */
    public class Profile {
        @SerializedName("gender")
        @Expose
        private String gender;
        @SerializedName("dob")
        @Expose
        private String dob;
        @SerializedName("tob")
        @Expose
        private String tob;
        @SerializedName("fb_id")
        @Expose
        private String fbId;
        @SerializedName("gplus_id")
        @Expose
        private String gplusId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("timetick")
        @Expose
        private String timetick;
        /**
         * is_type and is_subscribe are Integer, so they come back as null rather than 0 when the
         * keys are absent. Comparisons must guard against unboxing a null.
         */
        @SerializedName("is_type")
        @Expose
        private Integer is_type;
        @SerializedName("is_subscribe")
        @Expose
        private Integer is_subscribe;

        @SerializedName("udid")
        @Expose
        private String udid;

        @SerializedName("platform")
        @Expose
        private String platform;
        @SerializedName("mcc")
        @Expose
        private String mcc;
        @SerializedName("mnc")
        @Expose
        private String mnc;
        /**
         * version is a String here, matching the string form of the version code that
         * LogInRequestObj sends.
         */
        @SerializedName("version")
        @Expose
        private String version;
        @SerializedName("android_version")
        @Expose
        private String androidVersion;
        @SerializedName("ph_brand")
        @Expose
        private String phBrand;
        @SerializedName("ph_model")
        @Expose
        private String phModel;

        public String getGender() {
            return gender;
        }

        public String getDob() {
            return dob;
        }

        public String getTob() {
            return tob;
        }

        public String getFbId() {
            return fbId;
        }

        public String getGplusId() {
            return gplusId;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getTimetick() {
            return timetick;
        }

        public Integer getIs_type() {
            return is_type;
        }

        public Integer getIs_subscribe() {
            return is_subscribe;
        }

        public String getUdid() {
            return udid;
        }

        public String getPlatform() {
            return platform;
        }

        public String getMcc() {
            return mcc;
        }

        public String getMnc() {
            return mnc;
        }

        public String getVersion() {
            return version;
        }

        public String getAndroidVersion() {
            return androidVersion;
        }

        public String getPhBrand() {
            return phBrand;
        }

        public String getPhModel() {
            return phModel;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public void setTob(String tob) {
            this.tob = tob;
        }

        public void setFbId(String fbId) {
            this.fbId = fbId;
        }

        public void setGplusId(String gplusId) {
            this.gplusId = gplusId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setTimetick(String timetick) {
            this.timetick = timetick;
        }

        public void setIs_type(Integer is_type) {
            this.is_type = is_type;
        }

        public void setIs_subscribe(Integer is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public void setUdid(String udid) {
            this.udid = udid;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public void setMnc(String mnc) {
            this.mnc = mnc;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setAndroidVersion(String androidVersion) {
            this.androidVersion = androidVersion;
        }

        public void setPhBrand(String phBrand) {
            this.phBrand = phBrand;
        }

        public void setPhModel(String phModel) {
            this.phModel = phModel;
        }
    }


}
