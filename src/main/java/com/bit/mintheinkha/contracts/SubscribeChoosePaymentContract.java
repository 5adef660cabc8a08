/*
 * Loads payment options with a raw RequestBody and checks a subscription with a typed
 * CheckSubscriptionRequest, each against a url the caller gives.
 */
package com.bit.mintheinkha.contracts;

import com.bit.mintheinkha.models.CheckSubscriptionRequest;
import com.bit.mintheinkha.models.subscription.CheckSubscriptionResponse;
import com.bit.mintheinkha.models.subscription.SubscriptionPaymentResponse;

import okhttp3.RequestBody;

public interface SubscribeChoosePaymentContract {
    interface SubscriptionPaymentPresenter{
        void getPaymentList(String url, RequestBody requestBody);
        void checkSubscription(String url, CheckSubscriptionRequest checkSubscriptionRequests);
    }
    interface SubscriptionPaymentView{
        /**
         * One message callback serves both calls, so the view cannot tell from it which request
         * failed.
         */
        void onLoadFailed(String message);
        void onLoadPaymentsSuccess(SubscriptionPaymentResponse subscriptionPaymentResponse);
        void onCheckSubscriptionSuccess(CheckSubscriptionResponse checkSubscriptionResponse);
    }
}
