/*
 * Holds only the groups under result_array; the getter returns the list as parsed, or null when
 * the key is missing.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseGetSubscriptionContent {

    @SerializedName("result_array")
    @Expose
    private ArrayList<SubscriptionContentGroup> subscriptionContentGroupList;

    public ArrayList<SubscriptionContentGroup> getSubscriptionContentGroupList() {
        return subscriptionContentGroupList;
    }
}
