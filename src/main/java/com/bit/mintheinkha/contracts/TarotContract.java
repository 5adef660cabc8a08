/*
 * Loads tarot cards, sends a question, requests an OTP and verifies it, and each presenter call
 * needs an Activity and a url. The same AskQuestionRequest type feeds both sendQuestionData and
 * requestOTP, while verifyOTP sends a raw RequestBody.
 */
package com.bit.mintheinkha.contracts;

import android.app.Activity;

import com.bit.mintheinkha.models.AskQuestionRequest;
import com.bit.mintheinkha.models.AskQuestionResponse;
import com.bit.mintheinkha.models.RequestOtpResponse;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.tarot.TarotCardResponse;

import okhttp3.RequestBody;

public interface TarotContract {
    interface TarotView{
        void onLoadFailed(String message);
        void onLoadTarotCardSuccess(TarotCardResponse tarotCardResponse);
        void onAskQuestionSuccess(AskQuestionResponse askQuestionResponse);
        /**
         * requestOTP answers with a RequestOtpResponse and verifyOTP with a ResponseCommon, so the
         * two steps have distinct result types.
         */
        void onRequestOtpSuccess(RequestOtpResponse requestOtpResponse);
        void onVerifyOtpSuccess(ResponseCommon responseCommon);
    }
    interface TarotPresenter{
        void getTarotCards(Activity activity, String url);
        void sendQuestionData(Activity activity, String url, AskQuestionRequest askQuestionRequest);
        void requestOTP(Activity activity, String url, AskQuestionRequest askQuestionRequest);
        void verifyOTP(Activity activity, String url, RequestBody requestBody);
    }
}
