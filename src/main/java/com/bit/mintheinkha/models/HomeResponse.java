package com.bit.mintheinkha.models;

import android.content.Context;

import com.bit.mintheinkha.fragments.OtherFragment;

public class HomeResponse {

    /**
     * The same signing-certificate check as OtherFragment.checkAppSignature: the matching key, or
     * null.
     */
    public static String checkAppSignature(Context context) {
        return OtherFragment.checkAppSignature(context);
    }
}
