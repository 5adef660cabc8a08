/*
 * Groups a subscription type and its price text with the list of DayList options parsed from
 * day_list.
 */
package com.bit.mintheinkha.models.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubInfoList {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("price")
    @Expose
    private String price;

    /**
     * Remains null, not an empty list, when day_list is absent, so callers must check it before
     * iterating.
     */
    @SerializedName("day_list")
    @Expose
    private List<DayList> dayList = null;

    public List<DayList> getDayList() {
        return dayList;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public void setDayList(List<DayList> dayList) {
        this.dayList = dayList;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setType(String type) {
        this.type = type;
    }

}
