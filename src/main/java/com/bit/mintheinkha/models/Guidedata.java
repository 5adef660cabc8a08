/*
 * Gson model for a response that carries a message, a note, an Integer status and a list of
 * GuildeEnterData entries under the JSON key result_array. Gson fills the private fields through
 * their @SerializedName keys, and callers read them through the getters.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Guidedata {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * Starts as null, so getResultArray returns null rather than an empty list when the JSON has
     * no result_array key. Callers must check for null before iterating.
     */
    @SerializedName("result_array")
    @Expose
    private List<GuildeEnterData> resultArray = null;
    @SerializedName("status")
    @Expose
    private Integer status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<GuildeEnterData> getResultArray() {
        return resultArray;
    }

    public void setResultArray(List<GuildeEnterData> resultArray) {
        this.resultArray = resultArray;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
