/*
 * Model for one home-page slider item (image, type, id, url) that Gson fills from JSON and that
 * can be passed between Android components as a Parcelable or a Serializable. The Parcel
 * constructor and writeToParcel must handle the four strings in the same order. Equality and
 * hashing use only type and image, while ordering uses only image.
 */
package com.bit.mintheinkha.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import java.io.Serializable;

public class HomePageSlider implements Serializable, Parcelable ,Comparable<HomePageSlider> {

    /**
     * Android rebuilds instances from a Parcel through this creator, which forwards to the Parcel
     * constructor below.
     */
    public static final Parcelable.Creator<HomePageSlider> CREATOR = new Parcelable.Creator<HomePageSlider>() {
        public HomePageSlider createFromParcel(Parcel source) {
            return new HomePageSlider(source);
        }
        public HomePageSlider[] newArray(int size) {
            return new HomePageSlider[size];
        }
    };


    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("url")
    @Expose
    private String url;

    public HomePageSlider(String image, String type, String id, String url) {
        this.image = image;
        this.type = type;
        this.id = id;
        this.url = url;
    }

    public String getImage() {
        // Null is returned as "", and the same holds for getType and getId, so callers of these
        // three never get null.
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        // TextUtils.isEmpty treats both null and "" as empty, and either one yields the fixed
        // fallback address instead.
        if (TextUtils.isEmpty(url)){
            return "https://www.google.com";
        }else {
            return url;
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order image, type, id, url must match the read order in
        // HomePageSlider(Parcel). If the two differ, the values land in the wrong fields after
        // unparceling.
        dest.writeString(image);
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(url);
    }

    @Override
    public int compareTo(HomePageSlider obj) {
        // Reads this object's raw image field, not getImage(), so a null image here throws
        // NullPointerException. The other object's null image is read as "" through its getter.
        return image.compareTo(obj.getImage());
    }



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HomePageSlider that = (HomePageSlider) o;
        // id and url take no part in equality, so two sliders with the same type and image are
        // equal even if their links differ. hashCode uses the same two fields to stay consistent.
        return Objects.equals(type, that.type) && Objects.equals(image, that.image);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, image);
    }


    public HomePageSlider(Parcel in){
        this.image = in.readString();
        this.type = in.readString();
        this.id = in.readString();
        this.url = in.readString();

    }



}
