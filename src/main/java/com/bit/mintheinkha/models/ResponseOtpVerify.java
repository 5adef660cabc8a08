/*
 * Verify reply with no extra fields; status and message come from the parent.
 */
package com.bit.mintheinkha.models;

public class ResponseOtpVerify extends ResponseCommon {
}
