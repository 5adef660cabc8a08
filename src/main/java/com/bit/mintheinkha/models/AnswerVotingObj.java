/*
 * Gson model for rating an answer. It carries the astro id and name, the asker's fb, gplus and
 * phone ids, the question id, a count and a feedback text. The accessors read and write the
 * fields; Gson maps each field to its annotated key.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerVotingObj {

@SerializedName("astro_id")
@Expose
private String astro_id;
@SerializedName("astro_name")
@Expose
private String astro_name;
@SerializedName("fb_id")
@Expose
private String fb_id;
@SerializedName("gplus_id")
@Expose
private String gplus_id;
@SerializedName("phone")
@Expose
private String phone;
@SerializedName("question_id")
@Expose
private String question_id;
/**
 * The Java name differs from the wire name: rating_count is read from and written to the JSON key
 * voting_count, so renaming either side alone breaks the mapping.
 */
@SerializedName("voting_count")
@Expose
private String rating_count;
/**
 * Likewise suggestion travels under the key feedback, not suggestion.
 */
@SerializedName("feedback")
@Expose
private String suggestion;


public String getAstro_id() {
return astro_id;
}

public void setAstro_id(String astro_id) {
this.astro_id = astro_id;
}

public String getAstro_name() {
return astro_name;
}

public void setAstro_name(String astro_name) {
this.astro_name = astro_name;
}

public String getFb_id() {
return fb_id;
}

public void setFb_id(String fb_id) {
this.fb_id = fb_id;
}

public String getGplus_id() {
return gplus_id;
}

public void setGplus_id(String gplus_id) {
this.gplus_id = gplus_id;
}

public String getPhone() {
return phone;
}

public void setPhone(String phone) {
this.phone = phone;
}

public String getQuestion_id() {
return question_id;
}

public void setQuestion_id(String question_id) {
this.question_id = question_id;
}

public String getRating_count() {
return rating_count;
}

public void setRating_count(String rating_count) {
this.rating_count = rating_count;
}

public String getSuggestion() {
return suggestion;
}

public void setSuggestion(String suggestion) {
this.suggestion = suggestion;
}

}
