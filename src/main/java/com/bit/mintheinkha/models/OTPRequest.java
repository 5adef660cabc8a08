/*
 * Builds the verify body step by step: builder() makes a Builder around one fresh OTPRequest, each
 * setter writes one field on it and returns the Builder for chaining, and build() hands back that
 * same object.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Verifies an operator OTP payment (Telenor, Ooredoo): the ids from the OTP request, the phone and
 * the code the user typed. Built with builder().
 */
public class OTPRequest {

    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("tran_id")
    @Expose
    private String tran_id;
    @SerializedName("service")
    @Expose
    private String service;
    @SerializedName("utlink_id")
    @Expose
    private String utlink_id;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("otp_code")
    @Expose
    private String otp_code;
    @SerializedName("advertise_code")
    @Expose
    private String advertiseCode;

    /**
     * Each call gives a new Builder and so a new request; any field whose setter is never called
     * stays null.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * The Builder owns this single instance and build() returns it without copying, so calling
         * a setter after build() still changes the request already returned.
         */
        private final OTPRequest request = new OTPRequest();

        public Builder price(String price) {
            request.price = price;
            return this;
        }

        public Builder tran_id(String tran_id) {
            request.tran_id = tran_id;
            return this;
        }

        public Builder service(String service) {
            request.service = service;
            return this;
        }

        public Builder utlink_id(String utlink_id) {
            request.utlink_id = utlink_id;
            return this;
        }

        public Builder phone(String phone) {
            request.phone = phone;
            return this;
        }

        public Builder otp_code(String otp_code) {
            request.otp_code = otp_code;
            return this;
        }

        public Builder advertiseCode(String advertiseCode) {
            request.advertiseCode = advertiseCode;
            return this;
        }

        /**
         * No field is checked here, so a missing phone or code only shows up in the server's
         * reply.
         */
        public OTPRequest build() {
            return request;
        }
    }
}
