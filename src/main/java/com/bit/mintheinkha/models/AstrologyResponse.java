/*
 * Gson model for a list reply: a status and message, payment id and text, an operator and
 * he_msisdn value, and the list of Astrology entries. Each field maps to the key in its
 * annotation, and getters and setters simply read and write them.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AstrologyResponse {

@SerializedName("status")
@Expose
private Integer status;
@SerializedName("message")
@Expose
private String message;
@SerializedName("payment_id")
@Expose
private String payment_id;
@SerializedName("payment_text")
@Expose
private String payment_text;
@SerializedName("operator")
@Expose
private String operator;
/**
 * he_msisdn keeps its wire name as the Java field name; it is a plain String with no parsing.
 */
@SerializedName("he_msisdn")
@Expose
private String he_msisdn;
/**
 * Parsed from result_array; starts null and stays null if that key is missing, so callers must
 * check before looping. Each element is a full Astrology object.
 */
@SerializedName("result_array")
@Expose
private List<Astrology> resultArray = null;

public Integer getStatus() {
return status;
}

public void setStatus(Integer status) {
this.status = status;
}

public String getMessage() {
return message;
}

public void setMessage(String message) {
this.message = message;
}

public List<Astrology> getResultArray() {
return resultArray;
}

public void setResultArray(List<Astrology> resultArray) {
this.resultArray = resultArray;
}

    public String getPayment_id() {
        return payment_id;
    }

    public String getPayment_text() {
        return payment_text;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public void setPayment_text(String payment_text) {
        this.payment_text = payment_text;
    }

    public String getOperator() {
        return this.operator;
    }

    public String getHe_msisdn() {
        return this.he_msisdn;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setHe_msisdn(String he_msisdn) {
        this.he_msisdn = he_msisdn;
    }
}
