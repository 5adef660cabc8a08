/*
 * Uses just the shared status and message, with nothing added.
 */
package com.bit.mintheinkha.models;

public class ResponseGetAlreadySubscriptionHeApi extends ResponseCommon {
}
