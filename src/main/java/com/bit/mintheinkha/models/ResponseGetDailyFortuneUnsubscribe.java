/*
 * Unsubscribe reply; all it reads is the common status and message.
 */
package com.bit.mintheinkha.models;

public class ResponseGetDailyFortuneUnsubscribe extends ResponseCommon {
}
