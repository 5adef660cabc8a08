/*
 * Common status and message plus transaction_id and otp_message as text, each null when it is
 * missing from the reply.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseGetCheckMptPhOrNot extends ResponseCommon {

    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("otp_message")
    @Expose
    private String otp_message;

    public String getTransactionId() {
        return transactionId;
    }

    public String getOtp_message() {
        return otp_message;
    }
}
