/*
 * Reads the OTP confirm reply as the common status and message only.
 */
package com.bit.mintheinkha.models;

public class ResponseGetSubscriptionConfirmOtp extends ResponseCommon {
}
