package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to an operator OTP request; transaction_id, idx and utilinkid go back in the verify call.
 */
public class RequestOtpResponse extends ResponseCommon {

    @SerializedName("transaction_id")
    @Expose
    private String transitionid;
    @SerializedName("idx")
    @Expose
    private String idx;
    @SerializedName("utilinkid")
    @Expose
    private String utilinkid;

    public String getTransitionid() {
        return transitionid;
    }

    public String getIdx() {
        return idx;
    }

    public String getUtilinkid() {
        return utilinkid;
    }
}
