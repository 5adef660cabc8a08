/*
 * Gson model of one tarot card as the server sends it: an id, an image reference, a name and a
 * behavior text, mapped by their JSON keys and returned unchanged, so any of them is null when its
 * key is absent.
 */
package com.bit.mintheinkha.models.tarot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Card {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("behavior")
    @Expose
    private String behavior;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getBehavior() {
        return behavior;
    }
}
