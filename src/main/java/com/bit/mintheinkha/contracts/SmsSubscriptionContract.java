/*
 * One call sends a typed SmsSubscriptionRequest to a url. The view gets a ResponseCommon on
 * success or a failure message.
 */
package com.bit.mintheinkha.contracts;

import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.SmsSubscriptionRequest;

public interface SmsSubscriptionContract {
    interface SmsSubscriptionPresenter{
        void getSmsSubscription(String url, SmsSubscriptionRequest smsSubscriptionRequest);
    }
    interface SmsSubscriptionView{
        void onLoadFailed(String message);
        void onSmsSubscriptionSuccess(ResponseCommon responseCommon);
    }
}
