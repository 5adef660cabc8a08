/*
 * Holds one subscription package from SubscriptionPackageResponse's result_array: an id, a name,
 * an integer price and a check value, each with a getter and setter.
 */
package com.bit.mintheinkha.models.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageList {

    @SerializedName("package_id")
    @Expose
    private Integer packageId;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("price")
    @Expose
    private Integer price;
    /**
     * A mutable Integer, so code may set it after parsing. Like packageId and price, it is null
     * when the key is missing.
     */
    @SerializedName("check")
    @Expose
    private Integer check;

    public Integer getCheck() {
        return check;
    }

    public Integer getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public Integer getPrice() {
        return price;
    }

    public void setCheck(Integer check) {
        this.check = check;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

}
