/*
 * Request body for checkAnswer: Gson writes its one user id field under the key user_id.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckAnswer {

    @SerializedName("user_id")
    @Expose
    private String user_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
