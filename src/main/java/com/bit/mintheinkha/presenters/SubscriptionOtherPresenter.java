/*
 * Wraps three subscription calls, each on a caller-supplied URL: listing packages, subscribing
 * with a KbzSubscriptionRequest, and confirming an OTP. Each result goes to its own success
 * callback. All failures share onLoadFailed, with a generic text for a missing body or status and
 * a connection message for transport failures. The presenter keeps no state between calls, so the
 * view decides their order.
 */
package com.bit.mintheinkha.presenters;

import android.content.Context;

import com.bit.mintheinkha.contracts.SubscribeOthersContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.AskQuestionResponse;
import com.bit.mintheinkha.models.KbzSubscriptionRequest;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.subscription.SubscriptionPackageResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the subscription packages of a wallet or operator, subscribes, and verifies the OTP.
 */
public class SubscriptionOtherPresenter implements SubscribeOthersContract.SubscriptionOthersPresenter {
    public final SubscribeOthersContract.SubscriptionOthersView view;
    public final Context context;

    public SubscriptionOtherPresenter(SubscribeOthersContract.SubscriptionOthersView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getPackageList(String url, RequestBody requestBody) {
        NetworkDataProvider.getInstance(context).getSubscriptionPackageList(url, requestBody).enqueue(new Callback<SubscriptionPackageResponse>() {
            @Override
            public void onResponse(Call<SubscriptionPackageResponse> call, Response<SubscriptionPackageResponse> response) {
                // Any body is accepted; the package contents are not checked here.
                if (response.body() != null) {
                    view.onLoadPackageSuccess(response.body());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<SubscriptionPackageResponse> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }

    @Override
    public void verifyOTP(String url, RequestBody requestBody) {
        // Calls the same OTP verify method as RepayQuestionPresenter and TarotPresenter; only the
        // URL and body differ.
        NetworkDataProvider.getInstance(context).verifyOTPForTelenor(url, requestBody).enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                if (response.body() != null) {
                    view.onVerifyOtpSuccess(response.body());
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

    @Override
    public void doSubscription(String url, KbzSubscriptionRequest kbzSubscriptionRequest) {
        // The request is a KbzSubscriptionRequest, but the reply type is AskQuestionResponse,
        // shared with the ask-question flow.
        NetworkDataProvider.getInstance(context).kbzPaySubscribe(url, kbzSubscriptionRequest).enqueue(new Callback<AskQuestionResponse>() {
            @Override
            public void onResponse(Call<AskQuestionResponse> call, Response<AskQuestionResponse> response) {
                // The view switches on the status, so it must be present.
                if (response.body() != null && response.body().getStatus() != null) {
                    view.onKbzPaySubscribeSuccess(response.body());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<AskQuestionResponse> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }
}
