/*
 * Gson model for a reply holding a message, a status and the questions it returns. It has the same
 * keys as AnswerDetailResponse.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnswerResponse {

@SerializedName("message")
@Expose
private String message;
@SerializedName("question")
@Expose
private List<Question> question = null;
@SerializedName("status")
@Expose
private Integer status;

public String getMessage() {
return message;
}

public void setMessage(String message) {
this.message = message;
}

public List<Question> getQuestion() {
return question;
}

public void setQuestion(List<Question> question) {
this.question = question;
}

public Integer getStatus() {
return status;
}

public void setStatus(Integer status) {
this.status = status;
}

}
