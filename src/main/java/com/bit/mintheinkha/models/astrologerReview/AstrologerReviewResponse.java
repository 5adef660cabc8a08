/*
 * Review list reply: status and message plus a result_array of reviews parsed into this package's
 * ResultArray.
 */
package com.bit.mintheinkha.models.astrologerReview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AstrologerReviewResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply lacks the key.
     */
    @SerializedName("result_array")
    @Expose
    private List<ResultArray> resultArray = null;
    /**
     * Boxed, so compare it with equals, or unbox it only after a null check.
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
