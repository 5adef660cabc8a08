/*
 * One named group of amulets: the "name" key labels the group and the "amulet" array fills a list
 * of Amulet items.
 */
package com.bit.mintheinkha.models.amulet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultArray {

    /**
     * Left null when the JSON has no "amulet" key, so code that loops over it must check for null
     * first.
     */
    @SerializedName("amulet")
    @Expose
    private List<Amulet> amulet = null;
    @SerializedName("name")
    @Expose
    private String name;

    public List<Amulet> getAmulet() {
        return amulet;
    }

    public String getName() {
        return name;
    }

    public void setAmulet(List<Amulet> amulet) {
        this.amulet = amulet;
    }

    public void setName(String name) {
        this.name = name;
    }
}
