package com.bit.mintheinkha.di;

import android.content.Context;

import com.bit.mintheinkha.Application;
import com.bit.mintheinkha.util.Constant;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the EndPointComponent for one server. The address given here is the default; the
 * "subscription_unsub_url" pref (ending in "/") overrides it.
 */
public class EndPointModule {

    private final String baseUrl;

    public EndPointModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public EndPointComponent provideEndPointComponent(OkHttpClient client) {
        String url = Application.getContext().getSharedPreferences(Constant.SHARED_PRED, Context.MODE_PRIVATE)
                .getString("subscription_unsub_url", baseUrl);
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(EndPointComponent.class);
    }
}
