package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One question price; the list comes in the order general, baby name, business name, good day.
 */
public class PricesObj implements Serializable {

    @SerializedName("idx")
    @Expose
    private String idx;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("amount")
    @Expose
    private String amount;

    public PricesObj(String idx, String name, String amount) {
        this.idx = idx;
        this.name = name;
        this.amount = amount;
    }

    public PricesObj() {
    }

    public String getIdx() {
        return idx;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}
