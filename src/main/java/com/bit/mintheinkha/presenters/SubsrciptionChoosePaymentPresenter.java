/*
 * Loads the payment channels for a subscription and checks which days the user already subscribes
 * to, each on a caller-supplied URL. Results go to separate success callbacks. Both calls share
 * onLoadFailed, with a generic text for a missing body or result array and a connection message
 * for transport failures. No state is kept between the two calls, so they can run in either order.
 */
package com.bit.mintheinkha.presenters;

import android.content.Context;

import com.bit.mintheinkha.contracts.SubscribeChoosePaymentContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.CheckSubscriptionRequest;
import com.bit.mintheinkha.models.subscription.CheckSubscriptionResponse;
import com.bit.mintheinkha.models.subscription.SubscriptionPaymentResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the subscription payment channels and the days the user already subscribes to.
 */
public class SubsrciptionChoosePaymentPresenter implements SubscribeChoosePaymentContract.SubscriptionPaymentPresenter {
    public final SubscribeChoosePaymentContract.SubscriptionPaymentView view;
    public final Context context;

    public SubsrciptionChoosePaymentPresenter(SubscribeChoosePaymentContract.SubscriptionPaymentView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getPaymentList(String url, RequestBody requestBody) {
        NetworkDataProvider.getInstance(context).getSubscriptionPaymentList(url, requestBody).enqueue(new Callback<SubscriptionPaymentResponse>() {
            @Override
            public void onResponse(Call<SubscriptionPaymentResponse> call, Response<SubscriptionPaymentResponse> response) {
                // Any body is passed on; its contents are not checked here.
                if (response.body() != null) {
                    view.onLoadPaymentsSuccess(response.body());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<SubscriptionPaymentResponse> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }

    @Override
    public void checkSubscription(String url, CheckSubscriptionRequest checkSubscriptionRequest) {
        // The CheckSubscriptionRequest is handed to NetworkDataProvider as is; this presenter adds
        // no fields.
        NetworkDataProvider.getInstance(context).checkSubscription(url, checkSubscriptionRequest).enqueue(new Callback<CheckSubscriptionResponse>() {
            @Override
            public void onResponse(Call<CheckSubscriptionResponse> call, Response<CheckSubscriptionResponse> response) {
                // The view iterates result_array, so it must be present.
                if (response.body() != null && response.body().getResultArray() != null) {
                    view.onCheckSubscriptionSuccess(response.body());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<CheckSubscriptionResponse> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }
}
