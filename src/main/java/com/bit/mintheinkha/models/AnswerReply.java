/*
 * Gson model pairing an idx string with a message string, read from and written to the JSON keys
 * of the same names.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerReply {

@SerializedName("idx")
@Expose
private String idx;
@SerializedName("message")
@Expose
private String message;

public String getIdx() {
return idx;
}

public void setIdx(String idx) {
this.idx = idx;
}

public String getMessage() {
return message;
}

public void setMessage(String message) {
this.message = message;
}

}
