/*
 * Empty subclass; its JSON is read into status and message only.
 */
package com.bit.mintheinkha.models;

public class ResponseGetFcnToken extends ResponseCommon {
}
