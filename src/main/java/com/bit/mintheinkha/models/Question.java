/*
 * Holds one asked question as Gson reads it: every field is a public String, so numbers and flags
 * all arrive as text, and Serializable lets the whole object be stored as a Serializable extra.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A question the user asked, with its answer. The flags are text: is_anaswer "1" answered,
 * is_payment "0"-"3" the payment state, is_delete "1" deleted, votingon_off "0" hides voting.
 */
public class Question implements Serializable {

    /**
     * Public fields have no getters, so any code can read or overwrite them directly; a JSON key
     * that is missing leaves its field null.
     */
    @SerializedName("idx")
    @Expose
    public String idx;
    @SerializedName("question")
    @Expose
    public String question;
    @SerializedName("question_type")
    @Expose
    public String questionType;
    /**
     * is_qtype and question_type are two separate keys, and both are stored as text.
     */
    @SerializedName("is_qtype")
    @Expose
    public String is_qtype;
    @SerializedName("question_date")
    @Expose
    public String questionDate;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("dob")
    @Expose
    public String dob;
    @SerializedName("day")
    @Expose
    public String day;
    @SerializedName("location")
    @Expose
    public String location;
    @SerializedName("phone")
    @Expose
    public String phone;
    /**
     * Amount is text and may be null, so it has to be parsed before any arithmetic.
     */
    @SerializedName("amount")
    @Expose
    public String amount;
    @SerializedName("payment_id")
    @Expose
    public String payment_id;
    @SerializedName("astro_id")
    @Expose
    public String astro_id;
    @SerializedName("astro_name")
    @Expose
    public String astroName;
    /**
     * The key is spelled is_anaswer in the JSON; the SerializedName must keep that spelling, or
     * the answered flag is never filled.
     */
    @SerializedName("is_anaswer")
    @Expose
    public String is_anaswer;
    @SerializedName("is_payment")
    @Expose
    public String is_payment;
    @SerializedName("is_delete")
    @Expose
    public String is_delete;
    @SerializedName("answer_text")
    @Expose
    public String answer_text;
    @SerializedName("astro_audio")
    @Expose
    public String astro_audio;
    @SerializedName("audio")
    @Expose
    public String audio;
    @SerializedName("vote_title")
    @Expose
    public String vote_title;
    @SerializedName("feed_title")
    @Expose
    public String feed_title;
    @SerializedName("votingon_off")
    @Expose
    public String votingon_off;
    @SerializedName("yatayar_img")
    @Expose
    public String yatayar_img;
    @SerializedName("yatayar_text")
    @Expose
    public String yatayar_text;
    @SerializedName("amulet_name")
    @Expose
    public String amulet_name;
    @SerializedName("amulet_price")
    @Expose
    public String amulet_price;
    @SerializedName("delivery_price")
    @Expose
    public String delivery_price;
}
