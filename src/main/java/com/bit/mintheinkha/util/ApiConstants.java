package com.bit.mintheinkha.util;

public final class ApiConstants {

    /**
     * Seconds between config fetches when the config reply gives no "config_interval".
     */
    public static final int CONFIG_INTERVAL_DEFAULT = 3600;
}
