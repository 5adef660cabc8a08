package com.bit.mintheinkha.delegates;

/**
 * Receives the whole text of an SMS read by the SMS Retriever.
 */
public interface OTPReceiveListener {

    void onOTPReceived(String message);
}
