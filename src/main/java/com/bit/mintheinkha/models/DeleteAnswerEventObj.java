/*
 * A plain holder for one question_id string, with no Gson annotations.
 */
package com.bit.mintheinkha.models;

public class DeleteAnswerEventObj {
    String question_id;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
