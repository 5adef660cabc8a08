/*
 * Carries a reply's integer status and its result_array list of AnswerReply items; both stay null
 * when their keys are absent, so status is null-checked before unboxing.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckNoti {

    @Expose
    @SerializedName("result_array")
    private List<AnswerReply> resultArray = null;
    @Expose
    @SerializedName("status")
    private Integer status;

    public List<AnswerReply> getResultArray() {
        return resultArray;
    }

    public void setResultArray(List<AnswerReply> resultArray) {
        this.resultArray = resultArray;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }


}
