/*
 * A plain holder filled through setters; no constructor takes values, so every field starts null.
 */
package com.bit.mintheinkha.models;

/**
 * EventBus event: the payment channel the user picked.
 */
public class PaymentSelect {

    private String id;
    private String paymentname;
    private String message;
    private String operator;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaymentname() {
        return paymentname;
    }

    public void setPaymentname(String paymentname) {
        this.paymentname = paymentname;
    }

    /**
     * Message and operator have setters only; nothing in this class reads them back.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
