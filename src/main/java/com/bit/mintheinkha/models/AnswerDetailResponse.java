/*
 * Gson model for a reply made of a message, a numeric status and a list of Question objects, each
 * field bound to the JSON key in its SerializedName annotation.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AnswerDetailResponse {

@SerializedName("message")
@Expose
private String message;
@SerializedName("question")
@Expose
private ArrayList<Question> question = null;
@SerializedName("status")
@Expose
private Integer status;

public String getMessage() {
return message;
}

public void setMessage(String message) {
this.message = message;
}

public ArrayList<Question> getQuestion() {
return question;
}

public void setQuestion(ArrayList<Question> question) {
this.question = question;
}

public Integer getStatus() {
return status;
}

public void setStatus(Integer status) {
this.status = status;
}

}
