/*
 * Groups subscription entries under a date string; the JSON "data" array is mapped to a list of
 * SubscriptionContentChild.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubscriptionContentGroup {

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Starts as an empty list through the implicit no-argument constructor, so a reply without a
     * "data" key still gives a list to loop over; the setter can still put null here.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<SubscriptionContentChild> subscriptionContentChildList = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public ArrayList<SubscriptionContentChild> getSubscriptionContentChildList() {
        return subscriptionContentChildList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSubscriptionContentChildList(ArrayList<SubscriptionContentChild> subscriptionContentChildList) {
        this.subscriptionContentChildList = subscriptionContentChildList;
    }
}
