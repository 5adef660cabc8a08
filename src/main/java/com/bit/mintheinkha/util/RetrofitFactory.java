package com.bit.mintheinkha.util;

import android.content.Context;

import com.bit.mintheinkha.Application;
import com.bit.mintheinkha.network.AuthInterceptor;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit that NetworkDataProvider creates its ApiInterface from. Most endpoints pass
 * a full URL, so the base matters only for the relative ones; it is the "base_url" pref (ending in
 * "/"), by default the central server.
 */
public class RetrofitFactory {

    public static final String BASE_URL = "https://api.service.example/central_v2/";

    public static Retrofit connector() {
        Context context = Application.getContext();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(Credentials.basic(Util.getUdid(context), Util.getshaKey(context))))
                .build();
        return new Retrofit.Builder()
                .baseUrl(context.getSharedPreferences(Constant.SHARED_PRED, Context.MODE_PRIVATE).getString("base_url", BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
