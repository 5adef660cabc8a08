/*
 * Declares nothing new; Gson fills only the inherited status and message.
 */
package com.bit.mintheinkha.models;

public class ResponseGetGoogleAdsControl extends ResponseCommon {
}
