/*
 * Wraps the price list under result_array; the list is null if the key is missing.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceResponse {

    @SerializedName("result_array")
    @Expose
    private List<PricesObj> resultArray;

    public List<PricesObj> getResultArray() {
        return resultArray;
    }
}
