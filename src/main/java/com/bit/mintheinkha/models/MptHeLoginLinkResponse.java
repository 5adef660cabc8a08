/*
 * Read-only Gson model for a reply with a url and an Integer status, where only Gson sets the
 * fields.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MptHeLoginLinkResponse {

    @SerializedName("url")
    private String url;
    @SerializedName("status")
    @Expose
    private Integer status;

    public String getUrl() {
        return url;
    }

    public Integer getStatus() {
        return status;
    }

}
