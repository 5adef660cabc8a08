package com.bit.mintheinkha;

/** What the Android build generates. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.bit.mintheinkha";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 589;
    public static final String VERSION_NAME = "5.8.9";
}
