/*
 * Describes one day option inside SubInfoList's day_list as parsed by Gson: a service type, title,
 * date range, price text and an is_sub value, exposed through getters only.
 */
package com.bit.mintheinkha.models.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DayList {

    @SerializedName("day_service_type")
    @Expose
    private Integer dayServiceType;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("from_date")
    @Expose
    private String fromDate;
    @SerializedName("to_date")
    @Expose
    private String toDate;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Kept as an Integer rather than a boolean, so the server's number is stored as given and is
     * null when absent.
     */
    @SerializedName("is_sub")
    @Expose
    private Integer isSub;

    /**
     * The day sent with an unsubscribe request: the day's service type.
     */
    public Integer getIdx() {
        // Reads the same field as getDayServiceType, so the two getters always agree.
        return dayServiceType;
    }

    public Integer getDayServiceType() {
        return dayServiceType;
    }

    public String getFromDate() {
        return fromDate;
    }

    public Integer getIsSub() {
        return isSub;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getToDate() {
        return toDate;
    }

}
