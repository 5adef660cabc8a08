/*
 * Gson request body for asking a question. It carries who asks (user, social and phone ids, name)
 * and what is asked (type, text, detail, tarot id). It also holds birth data, both as a dob string
 * and as separate mm day, month and year numbers, plus payment, promo and app version data.
 * Callers fill it through setters, or directly through its public fields, and Gson writes each
 * field under its SerializedName key.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AskQuestionRequest {

/**
 * dob_option is sent next to both dob and the mm_* numbers; this class never checks that they
 * agree, so the caller must keep them consistent.
 */
@SerializedName("dob_option")
@Expose
private String dobOption;
@SerializedName("astro_id")
@Expose
private String astroId;
/**
 * token and user_id are copied into the body as given; nothing here checks them for null or empty
 * values.
 */
@SerializedName("token")
@Expose
private String token;
@SerializedName("user_id")
@Expose
private String userId;
@SerializedName("gplus_id")
@Expose
private String gplusId;
@SerializedName("fb_id")
@Expose
private String fbId;
@SerializedName("phone")
@Expose
private String phone;
@SerializedName("name")
@Expose
private String name;
@SerializedName("question_type")
@Expose
private String questionType;
@SerializedName("question")
@Expose
private String question;
/**
 * questionDetail, tarotId, tob and versionCode are public and also have accessors; both routes
 * write the same field that Gson serializes.
 */
@SerializedName("question_detail")
@Expose
public String questionDetail;
@SerializedName("tarot_id")
@Expose
public String tarotId;

@SerializedName("dob")
@Expose
private String dob;
/**
 * The four mm fields are boxed Integers. An unset one stays null, and Gson's default settings
 * leave its key out of the JSON, whereas BabyNameObj uses int and always sends 0.
 */
@SerializedName("mm_day_type")
@Expose
private Integer mmDayType;
@SerializedName("mm_day")
@Expose
private Integer mmDay;
@SerializedName("mm_month")
@Expose
private Integer mmMonth;
@SerializedName("mm_year")
@Expose
private Integer mmYear;
@SerializedName("tob")
@Expose
public String tob;
@SerializedName("gender")
@Expose
private String gender;
@SerializedName("location")
@Expose
private String location;
@SerializedName("udid")
@Expose
private String udid;
/**
 * Stored and sent exactly as set; this class computes nothing, so any hash must already be built
 * before setHash is called.
 */
@SerializedName("hash")
@Expose
private String hash;
@SerializedName("payment_id")
@Expose
private String paymentId;
@SerializedName("day")
@Expose
private String day;
@SerializedName("astro_name")
@Expose
private String astroName;
/**
 * type is Integer, not int: left unset it is null and dropped from the body under default Gson
 * settings instead of being sent as 0.
 */
@SerializedName("type")
@Expose
private Integer type;
@SerializedName("version_code")
@Expose
public Integer versionCode;
/**
 * price travels as a String, so the caller decides its text format; no number parsing happens
 * here.
 */
@SerializedName("price")
@Expose
private String price;
@SerializedName("app_version")
@Expose
private String appVersion;
/**
 * promoCode may stay null when no code is entered; with default Gson settings the promo_code key
 * is then omitted.
 */
@SerializedName("promo_code")
@Expose
private String promoCode;

public String getDobOption() {
return dobOption;
}

public void setDobOption(String dobOption) {
this.dobOption = dobOption;
}

public String getAstroId() {
return astroId;
}

public void setAstroId(String astroId) {
this.astroId = astroId;
}

public String getToken() {
return token;
}

public void setToken(String token) {
this.token = token;
}

public String getUserId() {
return userId;
}

public void setUserId(String userId) {
this.userId = userId;
}

public String getGplusId() {
return gplusId;
}

public void setGplusId(String gplusId) {
this.gplusId = gplusId;
}

public String getFbId() {
return fbId;
}

public void setFbId(String fbId) {
this.fbId = fbId;
}

public String getPhone() {
return phone;
}

public void setPhone(String phone) {
this.phone = phone;
}

public String getName() {
return name;
}

public void setName(String name) {
this.name = name;
}

public String getQuestionType() {
return questionType;
}

public void setQuestionType(String questionType) {
this.questionType = questionType;
}

public String getQuestion() {
return question;
}

public void setQuestion(String question) {
this.question = question;
}

public String getQuestionDetail() {
    return questionDetail;
}

public void setQuestionDetail(String questionDetail) {
    this.questionDetail = questionDetail;
}

public String getTarotId() {
    return tarotId;
}

public void setTarotId(String tarotId) {
    this.tarotId = tarotId;
}

public String getDob() {
return dob;
}

public void setDob(String dob) {
this.dob = dob;
}

public Integer getMmDayType() {
return mmDayType;
}

public void setMmDayType(Integer mmDayType) {
this.mmDayType = mmDayType;
}

public Integer getMmDay() {
return mmDay;
}

public void setMmDay(Integer mmDay) {
this.mmDay = mmDay;
}

public Integer getMmMonth() {
return mmMonth;
}

public void setMmMonth(Integer mmMonth) {
this.mmMonth = mmMonth;
}

public Integer getMmYear() {
return mmYear;
}

public void setMmYear(Integer mmYear) {
this.mmYear = mmYear;
}

public String getTob() {
return tob;
}

public void setTob(String tob) {
this.tob = tob;
}

public String getGender() {
return gender;
}

public void setGender(String gender) {
this.gender = gender;
}

public String getLocation() {
return location;
}

public void setLocation(String location) {
this.location = location;
}

public String getUdid() {
return udid;
}

public void setUdid(String udid) {
this.udid = udid;
}

public String getHash() {
return hash;
}

public void setHash(String hash) {
this.hash = hash;
}

public String getPaymentId() {
return paymentId;
}

public void setPaymentId(String paymentId) {
this.paymentId = paymentId;
}

public String getDay() {
return day;
}

public void setDay(String day) {
this.day = day;
}

public String getAstroName() {
return astroName;
}

public void setAstroName(String astroName) {
this.astroName = astroName;
}

public Integer getType() {
return type;
}

public void setType(Integer type) {
this.type = type;
}

public Integer getVersionCode() {
return versionCode;
}

public void setVersionCode(Integer versionCode) {
this.versionCode = versionCode;
}

public String getPrice() {
return price;
}

public void setPrice(String price) {
this.price = price;
}

public String getAppVersion() {
return appVersion;
}

public void setAppVersion(String appVersion) {
this.appVersion = appVersion;
}

public String getPromoCode() {
return promoCode;
}

public void setPromoCode(String promoCode) {
this.promoCode = promoCode;
}

}
