package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status 0 means there is no summary to show; otherwise name and text are the user's weekly line.
 */
public class WeeklySummaryResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("text")
    @Expose
    private String text;

    public Integer getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
