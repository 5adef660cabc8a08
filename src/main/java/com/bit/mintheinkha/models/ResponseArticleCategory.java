/*
 * Holds only the category list under result_array, with no status; the list is null when the key
 * is missing.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseArticleCategory {

    @SerializedName("result_array")
    @Expose
    private ArrayList<ArticleCategory> result_array;

    public ArrayList<ArticleCategory> getResult_array() {
        return result_array;
    }
}
