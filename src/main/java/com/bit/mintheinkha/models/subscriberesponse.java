/*
 * No fields of its own; it reads only the common status and message.
 */
package com.bit.mintheinkha.models;

public class subscriberesponse extends ResponseCommon {
}
