/*
 * Reads only result_message from the registration reply, with no status field.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseUserRegister {

    @SerializedName("result_message")
    @Expose
    private String resultMessage;

    public String getResultMessage() {
        return resultMessage;
    }
}
