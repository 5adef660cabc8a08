package com.bit.mintheinkha.adapters;

import com.bit.mintheinkha.models.subscription.ResultArray;

/**
 * Receives the payment option whose image was tapped.
 */
public interface SubscriptionPaymentAdapter$OnClickPaymentListener {
        void onClickPayment(ResultArray resultArray);
    }
