/*
 * Builds Retrofit service proxies that parse JSON with Gson, return RxJava 3 types, and send HTTP
 * Basic credentials made from two values Util derives from the Context. Both overloads share the
 * static OkHttp and Retrofit builders and build a new client and Retrofit on each call. They
 * differ only in where the base URL comes from.
 */
package com.bit.mintheinkha.network;

import android.content.Context;

import com.bit.mintheinkha.util.Constant;
import com.bit.mintheinkha.util.Util;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitServiceFactory {

    public static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    public static Retrofit.Builder builder = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create());

    public static <T> T createService(Context context, Class<T> serviceClass, String new_base_link) {
        // Credentials.basic encodes the pair as "Basic " followed by the Base64 of
        // "user:password".
        String basic = Credentials.basic(Util.getUdid(context), Util.getshaKey(context));
        httpClient.addInterceptor(new AuthInterceptor(basic));
        OkHttpClient client = httpClient.build();
        // A slash is appended because Retrofit rejects a base URL whose path does not end in "/".
        Retrofit retrofit = builder.client(client)
                .baseUrl(new_base_link + "/")
                .build();
        return retrofit.create(serviceClass);
    }

    public static <T> T createService(Context context, Class<T> serviceClass) {
        String basic = Credentials.basic(Util.getUdid(context), Util.getshaKey(context));
        httpClient.addInterceptor(new AuthInterceptor(basic));
        OkHttpClient client = httpClient.build();
        // The base URL is the "base_url" string in the app's private preferences, with a built-in
        // default when none is stored.
        Retrofit retrofit = builder.client(client)
                .baseUrl(context.getSharedPreferences(Constant.SHARED_PRED, Context.MODE_PRIVATE)
                        .getString("base_url", "https://api.service.example/central_v2/"))
                .build();
        return retrofit.create(serviceClass);
    }
}
