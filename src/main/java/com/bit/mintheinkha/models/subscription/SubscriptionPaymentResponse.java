/*
 * Carries a payment reply as parsed by Gson: an integer status, two text fields from text1 and
 * text2, and result_array as a list of ResultArray items. Every field can be read and written
 * through its accessors.
 */
package com.bit.mintheinkha.models.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionPaymentResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("text1")
    @Expose
    private String text1;
    @SerializedName("text2")
    @Expose
    private String text2;

    /**
     * Has no initializer, but Java's default still leaves it null when result_array is absent, the
     * same as the explicit null in the other responses.
     */
    @SerializedName("result_array")
    @Expose
    private List<ResultArray> resultArray;

    public List<ResultArray> getResultArray() {
        return resultArray;
    }

    public Integer getStatus() {
        return status;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public void setResultArray(List<ResultArray> resultArray) {
        this.resultArray = resultArray;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }
}
