/*
 * Empty subclass of the common reply: status and message, nothing more.
 */
package com.bit.mintheinkha.models;

public class SendData extends ResponseCommon {
}
