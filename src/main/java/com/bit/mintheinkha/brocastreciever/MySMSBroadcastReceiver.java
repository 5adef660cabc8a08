package com.bit.mintheinkha.brocastreciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bit.mintheinkha.delegates.OTPReceiveListener;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS Retriever broadcast and hands the whole message text to the listener set last;
 * each OTP screen cuts its code out of that text itself.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {

    private static OTPReceiveListener otpReceiver;

    public static void setOtpReceiver(OTPReceiveListener receiver) {
        otpReceiver = receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || intent.getExtras() == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
            if (otpReceiver != null && message != null) {
                otpReceiver.onOTPReceived(message);
            }
        }
    }
}
