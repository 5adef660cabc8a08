/*
 * One entry inside a dated subscription group: a title, a link and an integer day service type,
 * each bound by Gson to the matching snake_case JSON key.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionContentChild {

    /**
     * Boxed Integer, so it is null rather than zero when the key is missing from the JSON.
     */
    @SerializedName("day_service_type")
    @Expose
    private Integer dayServiceType;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("title")
    @Expose
    private String title;

    public Integer getDayServiceType() {
        return dayServiceType;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setDayServiceType(Integer dayServiceType) {
        this.dayServiceType = dayServiceType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
