/*
 * Astrologer list reply made of status, message and result_array; result_array holds this
 * package's ResultArray entries.
 */
package com.bit.mintheinkha.models.astrologer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AstrologerResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null until Gson fills it, and it stays null if the reply leaves out "result_array".
     */
    @SerializedName("result_array")
    @Expose
    private List<ResultArray> resultArray = null;
    /**
     * Boxed Integer, so a missing status reads as null instead of zero.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public String getMessage() {
        return message;
    }

    public List<ResultArray> getResultArray() {
        return resultArray;
    }

    public Integer getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultArray(List<ResultArray> resultArray) {
        this.resultArray = resultArray;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
