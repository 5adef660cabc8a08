package com.bit.mintheinkha.models;

/**
 * EventBus event posted when the success dialog is closed.
 */
public class AlermSelect {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
