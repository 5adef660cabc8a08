/*
 * Gson model for the server's answer to a question submission. It holds a status, message and idx,
 * plus the payment-related values a flow may need: sender number, two OTP texts, transaction and
 * order ids, a signature, a prepay id, order info, SMS text and URLs. Only getters exist, so
 * instances are filled solely by deserialization.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AskQuestionResponse {

@SerializedName("code")
@Expose
private String code;
@SerializedName("sendernumber")
@Expose
private String sendernumber;
/**
 * Java name otp_text maps to the key otp_text_one, while otp_text_two keeps its key; getOtp_text
 * therefore returns the first OTP text.
 */
@SerializedName("otp_text_one")
@Expose
private String otp_text;
@SerializedName("otp_text_two")
@Expose
private String otp_text_two;
@SerializedName("idx")
@Expose
private String idx;
@SerializedName("status")
@Expose
private Integer status;
@SerializedName("message")
@Expose
private String message;
/**
 * transitionid is bound to the key transaction_id; getTransitionid returns that value.
 */
@SerializedName("transaction_id")
@Expose
private String transitionid;
@Expose
@SerializedName("url")
private String url;
@SerializedName("merch_order_id")
private String merch_order_id;
@SerializedName("sign")
private String sign;
@SerializedName("prepay_id")
private String prepayId;
@SerializedName("OrderInfo")
private String OrderInfo;

@SerializedName("sms_text")
private String smsText;

@SerializedName("kbz_url")
private String kbz_url;
/**
 * txn_id is a separate key from transaction_id above, so the two getters can return different
 * values.
 */
@SerializedName("txn_id")
private String txnId;

public String getKbz_url() {
    return kbz_url;
}

public String getTxnId() {
    return txnId;
}

public String getSmsText() {
    return smsText;
}

public String getOrderInfo() {
    return OrderInfo;
}

public String getPrepayId() {
        return prepayId;
    }

public String getSign() {
        return sign;
    }
public String getMerch_order_id() {
        return merch_order_id;
    }

public String getCode() {
    return code;
}

public String getSendernumber() {
    return sendernumber;
}

public String getOtp_text() {
    return otp_text;
}

public String getOtp_text_two() {
    return otp_text_two;
}

public String getTransitionid() {
    return transitionid;
}

public String getIdx() {
    return idx;
}

public Integer getStatus() {
    return status;
}

public String getMessage() {
    return message;
}

    public String getUrl() {
        return url;
    }
}
