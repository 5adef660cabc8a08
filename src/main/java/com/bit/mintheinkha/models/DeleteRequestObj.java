/*
 * Forms a delete request with user_id and question_id keys for Gson to serialise.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteRequestObj {
    @Expose
    @SerializedName("user_id")
    String user_id;
    @Expose
    @SerializedName("question_id")
    String question_id;

    /**
     * Leaves both fields null; Gson also uses this no-arg constructor when reading.
     */
    public DeleteRequestObj() {
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Sets only user_id; question_id stays null until setQuestion_id is called.
     */
    public DeleteRequestObj(String user_id) {
        this.user_id = user_id;

    }
}
