/*
 * Adds the transaction_id text to the common status and message; it stays null when the reply
 * leaves it out.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseDailyFortuneAlreadySubscribe extends ResponseCommon {

    @SerializedName("transaction_id")
    @Expose
    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }
}
