/*
 * Gson model of one subscription payment channel, filled from a reply's JSON by the
 * @SerializedName keys. The getters return the parsed fields, and only the name gets a non-null
 * default.
 */
package com.bit.mintheinkha.models.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A subscription payment channel; type 1 is an operator, type 2 another wallet.
 */
public class ResultArray {

    @SerializedName("idx")
    @Expose
    private String idx;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("type")
    @Expose
    private int type;

    public String getIdx() {
        return idx;
    }

    public String getName() {
        // A missing name comes back as "", so callers can show or compare it without a null check.
        return name == null ? "" : name;
    }

    public String getImage() {
        return image;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }
}
