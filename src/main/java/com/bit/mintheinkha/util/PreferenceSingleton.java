package com.bit.mintheinkha.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's own store beside the "pref" file: login state ("logintype", "fbloginobj"), the last
 * config reply ("congobj", "lastconfigtime") and the notification settings. Objects are kept as
 * JSON. Missing strings read as "", missing numbers and flags as 0 or false.
 */
public class PreferenceSingleton {

    public static final String PREF_NAME = "preference_singleton";
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private PreferenceSingleton(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Every instance reads and writes the same file, so a new one per call is cheap and never
     * holds on to an old context.
     */
    public static PreferenceSingleton newInstance(Context context) {
        return new PreferenceSingleton(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public <T> T getObject(String key, Class<T> classOfT) {
        return gson.fromJson(preferences.getString(key, null), classOfT);
    }

    public void putObject(String key, Object object) {
        preferences.edit().putString(key, gson.toJson(object)).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
