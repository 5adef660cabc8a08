/*
 * Status number plus the list read from result_array; they are Integer and List, so a missing key
 * leaves its field null.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseMatpat {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("result_array")
    @Expose
    private List<GetMatpatObj> getmatpatobjs;

    public Integer getStatus() {
        return status;
    }

    public List<GetMatpatObj> getGetmatpatobjs() {
        return getmatpatobjs;
    }
}
