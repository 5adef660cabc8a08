package com.bit.mintheinkha.models.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The days the user already subscribes to (each disabled on the day choice), with a title and
 * message for the screen.
 */
public class CheckSubscriptionResponse {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("result_array")
    @Expose
    private List<CheckedDateList> resultArray = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public List<CheckedDateList> getResultArray() {
        return resultArray == null ? new ArrayList<>() : resultArray;
    }
}
