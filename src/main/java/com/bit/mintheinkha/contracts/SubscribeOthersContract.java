/*
 * Covers package listing, OTP verification and a subscription request. The first two use
 * caller-built RequestBody objects and the last uses a KbzSubscriptionRequest.
 */
package com.bit.mintheinkha.contracts;

import com.bit.mintheinkha.models.AskQuestionResponse;
import com.bit.mintheinkha.models.KbzSubscriptionRequest;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.subscription.SubscriptionPackageResponse;

import okhttp3.RequestBody;

public interface SubscribeOthersContract {
    interface SubscriptionOthersPresenter{
        void getPackageList(String url, RequestBody requestBody);
        void verifyOTP(String url, RequestBody requestBody);
        void doSubscription(String url, KbzSubscriptionRequest kbzSubscriptionRequest);
    }
    interface SubscriptionOthersView{
        void onLoadFailed(String message);
        void onLoadPackageSuccess(SubscriptionPackageResponse subscriptionPackageResponse);
        /**
         * The subscribe result is an AskQuestionResponse and not a subscription type, and OTP
         * verification returns a plain ResponseCommon.
         */
        void onKbzPaySubscribeSuccess(AskQuestionResponse askQuestionResponse);
        void onVerifyOtpSuccess(ResponseCommon responseCommon);
    }
}
