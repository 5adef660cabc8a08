package com.bit.mintheinkha.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The splash ad: a HomePageSlider (image, and the type, id and url a tap opens) with its own
 * CREATOR, so it comes back as a SplashObj from the "splash_ads" extra.
 */
public class SplashObj extends HomePageSlider {

    public static final Parcelable.Creator<SplashObj> CREATOR = new Parcelable.Creator<SplashObj>() {
        public SplashObj createFromParcel(Parcel source) {
            return new SplashObj(source);
        }

        public SplashObj[] newArray(int size) {
            return new SplashObj[size];
        }
    };

    public SplashObj(String image, String type, String id, String url) {
        super(image, type, id, url);
    }

    public SplashObj(Parcel in) {
        super(in);
    }
}
