/*
 * Gson model for a baby-name request. It holds the day, gender and question text, birth data as a
 * dob string and separate mm day, month and year numbers, and a time of birth and location. It
 * also carries phone and social ids, device data, payment, promo, astro and app version values.
 * The class and all its accessors are final, so nothing can subclass or override them.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.SerializedName;

public final class BabyNameObj {

@SerializedName("day")
private String day;

@SerializedName("gender")
private String gender;

/**
 * The Java name about maps to the JSON key question, so getAbout and setAbout read and write what
 * the server sees as question.
 */
@SerializedName("question")
private String about;

public final String getAbout() {
return about;
}

public final void setAbout(String about) {
this.about = about;
}

@SerializedName("name")
private String name;

@SerializedName("dob")
private String dob;

/**
 * Unlike the Integer fields in AskQuestionRequest, these four are primitive ints: an unset one
 * holds 0, and Gson sends 0 instead of leaving the key out. A missing key when reading also yields
 * 0.
 */
@SerializedName("mm_day_type")
private int mm_day_type;

@SerializedName("mm_day")
private int mm_day;

@SerializedName("mm_month")
private int mm_month;

@SerializedName("mm_year")
private int mm_year;

/**
 * time maps to the key tob, so setTime fills what the server reads as tob.
 */
@SerializedName("tob")
private String time;

@SerializedName("location")
private String location;

@SerializedName("phone")
private String phone;

@SerializedName("gplus_id")
private String gplusId;

@SerializedName("fb_id")
private String fbId;

@SerializedName("udid")
private String udid;

@SerializedName("hash")
private String hash;

/**
 * promo_code and operator are Strings that stay null until set; with default Gson settings null
 * keys are left out of the body.
 */
@SerializedName("promo_code")
private String promo_code;

@SerializedName("payment_id")
private String paymentId;

@SerializedName("operator")
private String operator;

@SerializedName("astro_name")
private String astroName;

/**
 * type is a primitive int, so an unset value is written as 0. version_code below is a boxed
 * Integer, so an unset one is null and omitted by default.
 */
@SerializedName("type")
private int type;

@SerializedName("version_code")
private Integer version_code;

/**
 * price is a String here as in AskQuestionRequest, so the caller decides its text format.
 */
@SerializedName("price")
private String price;

@SerializedName("app_version")
private String appVersion;

/**
 * dob_option sits next to dob and the mm fields; this class does not check that they agree, so
 * callers must keep them consistent.
 */
@SerializedName("dob_option")
private String dob_option;

@SerializedName("astro_id")
private String astroId;

public final String getDay() {
return day;
}

public final String getGender() {
return gender;
}

public final String getName() {
return name;
}

public final String getDob() {
return dob;
}

public final int getMm_day_type() {
return mm_day_type;
}

public final int getMm_day() {
return mm_day;
}

public final int getMm_month() {
return mm_month;
}

public final int getMm_year() {
return mm_year;
}

public final String getTime() {
return time;
}

public final String getLocation() {
return location;
}

public final String getPhone() {
return phone;
}

public final String getGplusId() {
return gplusId;
}

public final String getFbId() {
return fbId;
}

public final String getUdid() {
return udid;
}

public final String getHash() {
return hash;
}

public final String getPromo_code() {
return promo_code;
}

public final String getPaymentId() {
return paymentId;
}

public final String getOperator() {
return operator;
}

public final String getAstroName() {
return astroName;
}

public final int getType() {
return type;
}

public final Integer getVersion_code() {
return version_code;
}

public final String getPrice() {
return price;
}

public final String getAppVersion() {
return appVersion;
}

public final String getDob_option() {
return dob_option;
}

public final String getAstroId() {
return astroId;
}

public final void setDay(String day) {
this.day = day;
}

public final void setGender(String gender) {
this.gender = gender;
}

public final void setName(String name) {
this.name = name;
}

public final void setDob(String dob) {
this.dob = dob;
}

public final void setMm_day_type(int mm_day_type) {
this.mm_day_type = mm_day_type;
}

public final void setMm_day(int mm_day) {
this.mm_day = mm_day;
}

public final void setMm_month(int mm_month) {
this.mm_month = mm_month;
}

public final void setMm_year(int mm_year) {
this.mm_year = mm_year;
}

public final void setTime(String time) {
this.time = time;
}

public final void setLocation(String location) {
this.location = location;
}

public final void setPhone(String phone) {
this.phone = phone;
}

public final void setGplusId(String gplusId) {
this.gplusId = gplusId;
}

public final void setFbId(String fbId) {
this.fbId = fbId;
}

public final void setUdid(String udid) {
this.udid = udid;
}

public final void setHash(String hash) {
this.hash = hash;
}

public final void setPromo_code(String promo_code) {
this.promo_code = promo_code;
}

public final void setPaymentId(String paymentId) {
this.paymentId = paymentId;
}

public final void setOperator(String operator) {
this.operator = operator;
}

public final void setAstroName(String astroName) {
this.astroName = astroName;
}

public final void setType(int type) {
this.type = type;
}

public final void setVersion_code(Integer version_code) {
this.version_code = version_code;
}

public final void setPrice(String price) {
this.price = price;
}

public final void setAppVersion(String appVersion) {
this.appVersion = appVersion;
}

public final void setDob_option(String dob_option) {
this.dob_option = dob_option;
}

public final void setAstroId(String astroId) {
this.astroId = astroId;
}
}
