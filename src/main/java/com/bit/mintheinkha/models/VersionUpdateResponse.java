/*
 * Carries the reply to a version check: an integer status plus two download locations, a store
 * link and a direct download link, each read from the JSON key of the same snake_case name.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class VersionUpdateResponse  {

    @SerializedName("direct_download_link")
    @Expose
    private String directDownloadLink;
    /**
     * Boxed Integer, so a missing "status" key leaves null, and unboxing it into an int would
     * throw a NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("store_link")
    @Expose
    private String storeLink;

    public String getDirectDownloadLink() {
        return directDownloadLink;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStoreLink() {
        return storeLink;
    }

    public void setDirectDownloadLink(String directDownloadLink) {
        this.directDownloadLink = directDownloadLink;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStoreLink(String storeLink) {
        this.storeLink = storeLink;
    }
}
