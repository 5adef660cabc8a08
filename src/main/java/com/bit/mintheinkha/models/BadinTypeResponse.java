/*
 * Wraps the result_array list of BadinTypeObj entries that Gson reads from a reply; the list stays
 * null when the key is missing, so callers check for null before iterating.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BadinTypeResponse {
    @Expose
    @SerializedName("result_array")
    private List<BadinTypeObj> resultArray = null;

    public List<BadinTypeObj> getResultArray() {
        return resultArray;
    }

    public void setResultArray(List<BadinTypeObj> resultArray) {
        this.resultArray = resultArray;
    }


}
