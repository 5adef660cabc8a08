/*
 * Reads subscription info using the same CheckSubscriptionRequest type that the payment contract
 * uses, and unsubscribes by posting a PostContent.
 */
package com.bit.mintheinkha.contracts;

import com.bit.mintheinkha.models.CheckSubscriptionRequest;
import com.bit.mintheinkha.models.PostContent;
import com.bit.mintheinkha.models.ResponseGetDailyFortuneUnsubscribe;
import com.bit.mintheinkha.models.subscription.UnsubscribeResponse;

public interface UnsubscribeContract {
    interface UnsubscribePresenter{
        void getSubInfo(String url, CheckSubscriptionRequest checkSubscriptionRequest);
        void unSubscribe(String url, PostContent postContent);
    }
    interface UnsubscribeView{
        void onLoadFailed(String message);
        void onLoadSubInfoSuccess(UnsubscribeResponse unsubscribeResponse);
        /**
         * The unsubscribe result type is ResponseGetDailyFortuneUnsubscribe, not the
         * UnsubscribeResponse used for subscription info.
         */
        void onUnSubscribeSuccess(ResponseGetDailyFortuneUnsubscribe responseGetDailyFortuneUnsubscribe);
    }
}
