package com.bit.mintheinkha.util;

import android.content.Context;

import com.bit.mintheinkha.helpers.Helpers;

public class InternetConnection {

    /**
     * True while a network is connected or connecting.
     */
    public static boolean checkConnection(Context context) {
        return Helpers.isOnline(context);
    }
}
