package com.bit.mintheinkha.preferences;

import android.content.Context;

import com.bit.mintheinkha.util.Constant;

/**
 * Flags from the config reply (stored by Util.getConfig): "1" tells the app to fetch the question
 * prices or types again instead of using the copies in the local database.
 */
public class PrefUtil {

    public static boolean getPriceControlFlag(Context context) {
        return "1".equals(context.getSharedPreferences(Constant.SHARED_PRED, Context.MODE_PRIVATE).getString("price_control", "0"));
    }

    public static boolean getTypeControlFlag(Context context) {
        return "1".equals(context.getSharedPreferences(Constant.SHARED_PRED, Context.MODE_PRIVATE).getString("type_control", "0"));
    }
}
