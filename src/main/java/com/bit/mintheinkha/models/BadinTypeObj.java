/*
 * Describes one entry with idx, type and description strings, which Gson fills from JSON keys of
 * the same names under its default naming. Entries sort by type, so a list of them can be ordered
 * with Collections.sort.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BadinTypeObj implements Serializable, Comparable<BadinTypeObj> {

    @Expose
    private String idx;
    @Expose
    private String type;
    @Expose
    private String description;
    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "PriceObj{" +
                "idx='" + idx + '\'' +
                ", name='" + type + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    public BadinTypeObj(String idx, String type, String description) {
        this.idx = idx;
        this.type = type;
        this.description = description;
    }

    public BadinTypeObj() {
    }


    /**
     * Orders by String.compareTo on type alone, which compares char codes, so "B" (66) sorts
     * before "a" (97). Equal types give 0 whatever the idx, and a null type on either side throws
     * NullPointerException.
     */
    @Override
    public int compareTo(BadinTypeObj badinTypeObj) {
        return this.type.compareTo(badinTypeObj.getType());
    }
}
