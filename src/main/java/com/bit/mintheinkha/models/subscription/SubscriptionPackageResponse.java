/*
 * Top-level reply for a package request: an integer status, a message, and result_array parsed
 * into PackageList entries by Gson.
 */
package com.bit.mintheinkha.models.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionPackageResponse {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when result_array is missing, while an empty JSON array gives an empty list, so callers
     * see two different cases.
     */
    @SerializedName("result_array")
    @Expose
    private List<PackageList> resultArray = null;

    public String getMessage() {
        return message;
    }

    public List<PackageList> getResultArray() {
        return resultArray;
    }

    public Integer getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultArray(List<PackageList> resultArray) {
        this.resultArray = resultArray;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
