/*
 * Reply with a numeric status and the articles under result_array; either is null when the reply
 * omits it.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseArticle {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("result_array")
    @Expose
    private ArrayList<Article> result_array;

    /**
     * Integer, so check for null before unboxing.
     */
    public Integer getStatus() {
        return status;
    }

    public ArrayList<Article> getResult_array() {
        return result_array;
    }
}
