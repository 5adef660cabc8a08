/*
 * The reply to orderAmulet; it keeps the ResponseCommon fields and adds none of its own.
 */
package com.bit.mintheinkha.models;

public class AmuletOrderResponse extends ResponseCommon {
}
