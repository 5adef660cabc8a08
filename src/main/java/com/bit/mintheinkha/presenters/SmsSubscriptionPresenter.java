/*
 * Posts an SmsSubscriptionRequest to the caller's URL and reports the common reply to the view. An
 * empty body gives a generic message, and a transport failure gives a connection message.
 */
package com.bit.mintheinkha.presenters;

import android.content.Context;

import com.bit.mintheinkha.contracts.SmsSubscriptionContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.SmsSubscriptionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the chosen SMS day for the daily-fortune subscription.
 */
public class SmsSubscriptionPresenter implements SmsSubscriptionContract.SmsSubscriptionPresenter {
    public final SmsSubscriptionContract.SmsSubscriptionView view;
    public final Context context;

    public SmsSubscriptionPresenter(SmsSubscriptionContract.SmsSubscriptionView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getSmsSubscription(String url, SmsSubscriptionRequest smsSubscriptionRequest) {
        NetworkDataProvider.getInstance(context).getSmsSubscription(url, smsSubscriptionRequest).enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                // Any non-null body is passed on as success, whatever it contains.
                if (response.body() != null) {
                    view.onSmsSubscriptionSuccess(response.body());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }
}
