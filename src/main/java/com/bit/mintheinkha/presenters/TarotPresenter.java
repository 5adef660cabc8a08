/*
 * Carries the tarot ask flow: loads the card deck, submits an AskQuestionRequest, and for channels
 * confirmed by OTP requests a code and then verifies it. Each call runs on the caller's URL
 * through NetworkDataProvider and reports to its own success callback or to onLoadFailed. The
 * presenter keeps no state between steps, so the view keeps the order: ask, request the code, then
 * verify.
 */
package com.bit.mintheinkha.presenters;

import android.app.Activity;

import com.bit.mintheinkha.contracts.TarotContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.AskQuestionRequest;
import com.bit.mintheinkha.models.AskQuestionResponse;
import com.bit.mintheinkha.models.OTPRequest;
import com.bit.mintheinkha.models.RequestOtpResponse;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.tarot.TarotCardResponse;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the tarot cards and sends the ask forms, with the OTP request and verify steps of the
 * OTP-confirmed payment channels.
 */
public class TarotPresenter implements TarotContract.TarotPresenter {
    public final TarotContract.TarotView view;

    public TarotPresenter(TarotContract.TarotView view) {
        this.view = view;
    }

    @Override
    public void getTarotCards(Activity activity, String url) {
        NetworkDataProvider.getInstance(activity).getTarotCards(url).enqueue(new Callback<TarotCardResponse>() {
            @Override
            public void onResponse(Call<TarotCardResponse> call, Response<TarotCardResponse> response) {
                // The view lays out the cards at once, so the list must be present.
                if (response.body() != null && response.body().getCards() != null) {
                    view.onLoadTarotCardSuccess(response.body());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<TarotCardResponse> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }

    @Override
    public void sendQuestionData(Activity activity, String url, AskQuestionRequest askQuestionRequest) {
        // The Activity only reaches NetworkDataProvider; the results go to the view.
        NetworkDataProvider.getInstance(activity).askQuestion(url, askQuestionRequest).enqueue(new Callback<AskQuestionResponse>() {
            @Override
            public void onResponse(Call<AskQuestionResponse> call, Response<AskQuestionResponse> response) {
                // The view switches on the status, so it must be present.
                if (response.body() != null && response.body().getStatus() != null) {
                    view.onAskQuestionSuccess(response.body());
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

    @Override
    public void requestOTP(Activity activity, String url, AskQuestionRequest askQuestionRequest) {
        // Takes the same AskQuestionRequest type as sendQuestionData.
        NetworkDataProvider.getInstance(activity).requestOTPForTelenor(url, askQuestionRequest).enqueue(new Callback<RequestOtpResponse>() {
            @Override
            public void onResponse(Call<RequestOtpResponse> call, Response<RequestOtpResponse> response) {
                // Any body is accepted; whether a code was actually sent is left to the view.
                if (response.body() != null) {
                    view.onRequestOtpSuccess(response.body());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<RequestOtpResponse> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }

    @Override
    public void verifyOTP(Activity activity, String url, RequestBody requestBody) {
        // Calls the same OTP verify method as RepayQuestionPresenter and
        // SubscriptionOtherPresenter; only the URL and body differ.
        NetworkDataProvider.getInstance(activity).verifyOTPForTelenor(url, requestBody).enqueue(new Callback<ResponseCommon>() {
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

    /**
     * The ask form's form of verifyOTP: the request is sent as its JSON.
     */
    public void verifyOtpForTelenor(Activity activity, String url, OTPRequest request) {
        // Gson serializes the OTPRequest's fields by name and leaves out null fields by default.
        verifyOTP(activity, url, RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request)));
    }
}
