/*
 * Top-level amulet reply whose "result_array" JSON array becomes a list of named amulet groups,
 * typed as this package's ResultArray.
 */
package com.bit.mintheinkha.models.amulet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AmuletResponse {

    /**
     * Stays null, not empty, when the key is absent.
     */
    @SerializedName("result_array")
    @Expose
    private List<ResultArray> resultArray = null;

    public List<ResultArray> getResultArray() {
        return resultArray;
    }

    public void setResultArray(List<ResultArray> resultArray) {
        this.resultArray = resultArray;
    }
}
