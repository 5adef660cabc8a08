/*
 * A delete reply is read only for its status and message.
 */
package com.bit.mintheinkha.models;

public class ResponseDelete extends ResponseCommon {
}
