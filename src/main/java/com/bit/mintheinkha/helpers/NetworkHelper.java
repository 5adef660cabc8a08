/*
 * Sends the weekly request over the network. It builds an ApiInterface through
 * RetrofitServiceFactory, wraps the given JSONObject's text as a JSON request body, and calls
 * getWeeklyData with the link held in Prefs. The outcome goes to the caller's callback.
 */
package com.bit.mintheinkha.helpers;

import android.content.Context;

import com.bit.mintheinkha.network.RetrofitServiceFactory;
import com.bit.mintheinkha.preferences.Prefs;
import com.google.gson.JsonElement;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class NetworkHelper {

    public static void getWeeklyBayDin(Context context, Callback<JsonElement> callback,
                                   JSONObject req) {
        ApiInterface apiInterface = RetrofitServiceFactory
                .createService(context, ApiInterface.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), req.toString());
        Call<JsonElement> call = apiInterface.getWeeklyData(Prefs.getWeeklyLink(), body);
        // enqueue returns at once and the callback fires later with the result or failure, so
        // nothing after this line may assume a reply has arrived.
        call.enqueue(callback);
    }
	
}
