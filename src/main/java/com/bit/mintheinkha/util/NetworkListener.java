package com.bit.mintheinkha.util;

import android.content.Context;

import com.bit.mintheinkha.helpers.Helpers;

public class NetworkListener {

    /**
     * True while a network is connected or connecting.
     */
    public static boolean isOnline(Context context) {
        return Helpers.isOnline(context);
    }
}
