package com.bit.mintheinkha.models;

import java.io.Serializable;

/**
 * The guide page to open, passed as the "position" extra.
 */
public class UserGuidePosition implements Serializable {

    private String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
