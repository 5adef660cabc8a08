package com.bit.mintheinkha.models;

/**
 * Body of NetworkDataProvider.checkingMPT, which nothing calls; it has no fields.
 */
public class RequestMPTCheck {
}
