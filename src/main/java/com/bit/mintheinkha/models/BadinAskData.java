/*
 * Holds the fields of one request as Gson maps them to and from JSON, each Java field tied by
 * @SerializedName to a key of the same spelling. Callers fill it through the setters and hand it
 * to Gson. Nothing in the class checks, derives or links values, so every field is exactly what
 * was last set. The fields carry no @Expose, so a Gson instance built to require that annotation
 * would leave every one of them out.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.SerializedName;

/**
 * Declared final with final accessors, so no subclass can add fields or change what a getter
 * returns; all state sits in the private fields below.
 */
public final class BadinAskData {

    /**
     * The JSON key comes from the annotation, not the field name, so renaming a Java field leaves
     * the wire key unchanged. Editing the annotation string changes the key for every sender and
     * reader.
     */
    @SerializedName("day")
    private String day;
    @SerializedName("dob")
    private String dob;
    @SerializedName("gender")
    private String gender;
    @SerializedName("location")
    private String location;
    @SerializedName("question")
    private String question;
    /**
     * The three account ids are independent strings; no code here requires any of them or picks
     * one over the others.
     */
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("fb_id")
    private String fb_id;
    @SerializedName("gplus_id")
    private String gplus_id;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("operator")
    private String operator;
    @SerializedName("app_version")
    private String app_version;
    /**
     * As an Integer, version_code stays null until set, and Gson with its default settings omits
     * null fields, so the key is then absent rather than 0. app_version is a separate String key.
     */
    @SerializedName("version_code")
    private Integer version_code;
    /**
     * Starts at 0 rather than null because Gson builds this class through its implicit no-arg
     * constructor, which runs this initializer. A reply without question_category therefore leaves
     * 0, and a request sent before setQuestion_category still carries 0.
     */
    @SerializedName("question_category")
    private Integer question_category = 0;
    @SerializedName("question_date")
    private String question_date;
    @SerializedName("question_type")
    private String question_type;
    @SerializedName("price")
    private String price;
    @SerializedName("astro_id")
    private String astro_id;
    @SerializedName("astro_name")
    private String astro_name;
    /**
     * The int fields type, mm_year, mm_month, mm_day and mm_day_type cannot be null, so they
     * default to 0 and Gson always writes them, even when never set. type is a separate key from
     * the String question_type.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("mm_year")
    private int mm_year;

    @SerializedName("mm_month")
    private int mm_month;

    @SerializedName("mm_day")
    private int mm_day;

    @SerializedName("mm_day_type")
    private int mm_day_type;
    /**
     * timetick and hash are plain strings; this class neither computes nor checks them against the
     * other fields, so any relation between them is kept by the code that sets them.
     */
    @SerializedName("timetick")
    private String timetick;

    @SerializedName("hash")
    private String hash;

    @SerializedName("dob_option")
    private String dob_option;

    /**
     * payment_id, merch_order_id and promo_code are independent optional strings; left unset they
     * are null and, under Gson's default settings, omitted from the JSON.
     */
    @SerializedName("payment_id")
    private String payment_id;

    @SerializedName("merch_order_id")
    private String merch_order_id;

    @SerializedName("promo_code")
    private String promo_code;

    /**
     * udid is not filled automatically here, unlike FriendBadinObj, whose constructor sets its own
     * udid.
     */
    @SerializedName("udid")
    private String udid;

    public final String getTimetick() {
        return this.timetick;
    }

    public final void setTimetick(String timetick) {
        this.timetick = timetick;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final String getQuestion_type() {
        return this.question_type;
    }

    public final void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public final Integer getVersion_code() {
        return this.version_code;
    }

    public final void setVersion_code(Integer version_code) {
        this.version_code = version_code;
    }

    public final String getApp_version() {
        return this.app_version;
    }

    public final void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public final int getMm_month() {
        return mm_month;
    }

    public final void setMm_month(int mm_month) {
        this.mm_month = mm_month;
    }

    public final int getMm_day() {
        return mm_day;
    }

    public final void setMm_day(int mm_day) {
        this.mm_day = mm_day;
    }

    public final int getMm_day_type() {
        return mm_day_type;
    }

    public final void setMm_day_type(int mm_day_type) {
        this.mm_day_type = mm_day_type;
    }

    public final int getMm_year() {
        return this.mm_year;
    }

    public final void setMm_year(int mm_year) {
        this.mm_year = mm_year;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getUser_id() {
        return this.user_id;
    }

    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public final String getUdid() {
        return udid;
    }

    public final void setUdid(String udid) {
        this.udid = udid;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final void setQuestion(String question) {
        this.question = question;
    }

    public final String getDay() {
        return this.day;
    }

    public final void setDay(String day) {
        this.day = day;
    }

    public final String getDob() {
        return this.dob;
    }

    public final void setDob(String dob) {
        this.dob = dob;
    }

    public final String getGender() {
        return this.gender;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final String getFb_id() {
        return this.fb_id;
    }

    public final void setFb_id(String fb_id) {
        this.fb_id = fb_id;
    }

    public final String getGplus_id() {
        return this.gplus_id;
    }

    public final void setGplus_id(String gplus_id) {
        this.gplus_id = gplus_id;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }


    public final String getOperator() {
        return this.operator;
    }

    public final void setOperator(String operator) {
        this.operator = operator;
    }

    public final String getQuestion_date() {
        return this.question_date;
    }

    public final void setQuestion_date(String question_date) {
        this.question_date = question_date;
    }



    /**
     * Returns the boxed value, which is 0 by default but becomes null if null is passed to the
     * setter, so unboxing it into an int would then throw NullPointerException.
     */
    public final Integer getQuestion_category() {
        return this.question_category;
    }

    public final void setQuestion_category(Integer question_category) {
        this.question_category = question_category;
    }



    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getAstro_id() {
        return this.astro_id;
    }

    public final void setAstro_id(String astro_id) {
        this.astro_id = astro_id;
    }

    public final String getAstro_name() {
        return this.astro_name;
    }

    public final void setAstro_name(String astro_name) {
        this.astro_name = astro_name;
    }


    public final String getHash() {
        return hash;
    }

    public final void setHash(String hash) {
        this.hash = hash;
    }

    public final String getDob_option() {
        return this.dob_option;
    }

    public final void setDob_option(String dob_option) {
        this.dob_option = dob_option;
    }

    public final String getPayment_id() {
        return this.payment_id;
    }

    public final void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public final String getMerch_order_id() {
        return merch_order_id;
    }

    public final void setMerch_order_id(String merch_order_id) {
        this.merch_order_id = merch_order_id;
    }

    public final String getPromo_code() {
        return promo_code;
    }

    public final void setPromo_code(String promo_code) {
        this.promo_code = promo_code;
    }


}
