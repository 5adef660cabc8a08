/*
 * Adds nothing; the reply is read as plain status and message.
 */
package com.bit.mintheinkha.models;

public class ResponseDailyFortuneUnsubscribeAll extends ResponseCommon {
}
