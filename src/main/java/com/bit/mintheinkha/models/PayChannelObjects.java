/*
 * Gson model for a list of PaymentObj entries under result_array, together with an Integer status.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayChannelObjects {
    /**
     * Has no initializer and stays null when the reply has no result_array, so callers must check
     * before iterating.
     */
    @SerializedName("result_array")
    @Expose
    private List<PaymentObj> resultArray;
    @SerializedName("status")
    @Expose
    private Integer status;

    public List<PaymentObj> getResultArray() {
        return resultArray;
    }

    public void setResultArray(List<PaymentObj> resultArray) {
        this.resultArray = resultArray;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
