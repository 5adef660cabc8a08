/*
 * Posts the repay request for a question and verifies its OTP. Both go through NetworkDataProvider
 * with caller-chosen URLs. verifyOTP builds the JSON body from plain strings and then calls
 * verifyOtp, so both entry points share one callback. Success needs a non-null body, and the repay
 * step also needs a non-null status. A missing body, a missing status and a network failure all
 * end in the same parameterless callback, so the view cannot tell them apart.
 */
package com.bit.mintheinkha.presenters;

import android.content.Context;

import com.bit.mintheinkha.contracts.RepayQuestionContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.AskQuestionResponse;
import com.bit.mintheinkha.models.ResponseCommon;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the pay-again request for an answered question and verifies its OTP. Both report failures
 * through onSendRepayQuestionFailed, the view's only failure callback.
 */
public class RepayQuestionPresenter implements RepayQuestionContract.RepayQuestionPresenter {
    public final RepayQuestionContract.RepayQuestionView view;
    public final Context context;

    public RepayQuestionPresenter(RepayQuestionContract.RepayQuestionView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void sendRepayQuestion(String url, RequestBody rb) {
        NetworkDataProvider.getInstance(context).getRepayPaymentCheck(url, rb).enqueue(new Callback<AskQuestionResponse>() {
            @Override
            public void onResponse(Call<AskQuestionResponse> call, Response<AskQuestionResponse> response) {
                // A reply with no status counts as failure, just like a missing body.
                if (response.body() != null && response.body().getStatus() != null) {
                    view.onSendRepayQuestionSuccess(response.body());
                } else {
                    view.onSendRepayQuestionFailed();
                }
            }

            @Override
            public void onFailure(Call<AskQuestionResponse> call, Throwable t) {
                view.onSendRepayQuestionFailed();
            }
        });
    }

    @Override
    public void verifyOtp(String url, RequestBody rb) {
        NetworkDataProvider.getInstance(context).verifyOTPForTelenor(url, rb).enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                // Any body is accepted; its content is left to the view.
                if (response.body() != null) {
                    view.onVerifyOtpSuccess(response.body());
                } else {
                    view.onSendRepayQuestionFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                view.onSendRepayQuestionFailed();
            }
        });
    }

    /**
     * The screen's form of verifyOtp: sends {"action": action, "otp_code": otp}.
     */
    public void verifyOTP(String url, String action, String otp) {
        JsonObject object = new JsonObject();
        object.addProperty("action", action);
        object.addProperty("otp_code", otp);
        // Example: action "pay" and otp "1234" give {"action":"pay","otp_code":"1234"}. Gson
        // escapes the strings, and a null otp becomes a JSON null.
        verifyOtp(url, RequestBody.create(MediaType.parse("application/json"), object.toString()));
    }
}
