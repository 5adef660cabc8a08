package com.bit.mintheinkha.di;

import okhttp3.OkHttpClient;

/**
 * Network objects shared by the endpoint components.
 */
public interface NetComponent {

    OkHttpClient okHttpClient();
}
