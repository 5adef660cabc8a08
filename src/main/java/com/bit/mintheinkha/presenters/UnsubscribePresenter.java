/*
 * Backs the unsubscribe screen by sending two asynchronous Retrofit requests through the shared
 * NetworkDataProvider and passing each outcome to the view. getSubInfo loads the subscription
 * details, and unSubscribe posts one unsubscribe request. callAPI builds that post from values in
 * the "pref" file and picks the endpoint by provider before handing it to unSubscribe. In both
 * requests, a reply without a body and a transport failure each end in onLoadFailed with a fixed
 * message, so the view gets exactly one callback per request.
 */
package com.bit.mintheinkha.presenters;

import android.content.Context;
import android.content.SharedPreferences;

import com.bit.mintheinkha.contracts.UnsubscribeContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.CheckSubscriptionRequest;
import com.bit.mintheinkha.models.PostContent;
import com.bit.mintheinkha.models.ResponseGetDailyFortuneUnsubscribe;
import com.bit.mintheinkha.models.subscription.UnsubscribeResponse;
import com.bit.mintheinkha.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the user's subscribed days and unsubscribes one of them.
 */
public class UnsubscribePresenter implements UnsubscribeContract.UnsubscribePresenter {
    public final UnsubscribeContract.UnsubscribeView view;
    public final Context context;

    public UnsubscribePresenter(UnsubscribeContract.UnsubscribeView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getSubInfo(String url, CheckSubscriptionRequest checkSubscriptionRequest) {
        NetworkDataProvider.getInstance(context).getSubInfo(url, checkSubscriptionRequest).enqueue(new Callback<UnsubscribeResponse>() {
            @Override
            public void onResponse(Call<UnsubscribeResponse> call, Response<UnsubscribeResponse> response) {
                // Retrofit leaves the body null for non-2xx replies and for empty ones, so server
                // errors come here rather than to onFailure.
                if (response.body() != null) {
                    view.onLoadSubInfoSuccess(response.body());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<UnsubscribeResponse> call, Throwable t) {
                // Reached when no usable reply arrives, such as a network error or a body Gson
                // cannot convert, so the message blames the connection either way.
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }

    @Override
    public void unSubscribe(String url, PostContent postContent) {
        NetworkDataProvider.getInstance(context).getDailyFortuneUnsubscribe(url, postContent).enqueue(new Callback<ResponseGetDailyFortuneUnsubscribe>() {
            @Override
            public void onResponse(Call<ResponseGetDailyFortuneUnsubscribe> call, Response<ResponseGetDailyFortuneUnsubscribe> response) {
                if (response.body() != null) {
                    view.onUnSubscribeSuccess(response.body());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetDailyFortuneUnsubscribe> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }

    /**
     * Unsubscribes one day for the given provider with the same endpoint choice and request as
     * UnsubscribeFragment.unSubcribe. type and subscriptionType are not part of that request.
     */
    public void callAPI(String provider, int type, String subscriptionType, Integer day) {
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        String url;
        // A provider of "telenor", "Atom" or "u9", compared case-insensitively, uses the
        // "kbz_unsub" endpoint, and any other name, such as "mpt", uses "unsubscribe". A null
        // provider throws here.
        if (provider.equalsIgnoreCase("telenor") || provider.equalsIgnoreCase("Atom") || provider.equalsIgnoreCase("u9")) {
            url = pref.getString("kbz_unsub", "https://api.vendor.example/kbz_subscription/unsubscribe");
        } else {
            url = pref.getString("unsubscribe", "https://api.vendor.example/mpt_subscription/unsubscribe");
        }
        PostContent content = new PostContent();
        content.setUdid(Util.getUdid(context));
        // Exactly one of the two id fields gets the stored "userid", chosen by login type, and the
        // other is sent blank. A missing "userid" is sent as "".
        if (pref.getString("logintype", "").equalsIgnoreCase("facebook")) {
            content.setFbId(pref.getString("userid", ""));
            content.setGplusId("");
        } else {
            content.setFbId("");
            content.setGplusId(pref.getString("userid", ""));
        }
        content.setVersionCode(589);
        content.setVersionName("5.8.9");
        // The day goes into the post unchanged, even when it is null.
        content.setDay(day);
        unSubscribe(url, content);
    }
}
