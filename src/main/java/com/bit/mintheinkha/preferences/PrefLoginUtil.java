package com.bit.mintheinkha.preferences;

import android.content.Context;

import com.bit.mintheinkha.util.Constant;

/**
 * Whether the current session came from phone login: 1 after an OTP login, 0 after logout.
 */
public class PrefLoginUtil {

    private static final String KEY_FINISH_PHONE_LOGIN = "finish_phone_login";

    public static int getFinishPhoneLogin(Context context) {
        return context.getSharedPreferences(Constant.SHARED_PRED, Context.MODE_PRIVATE).getInt(KEY_FINISH_PHONE_LOGIN, 0);
    }

    public static void setFinishPhoneLogin(Context context, int value) {
        context.getSharedPreferences(Constant.SHARED_PRED, Context.MODE_PRIVATE).edit().putInt(KEY_FINISH_PHONE_LOGIN, value).apply();
    }
}
