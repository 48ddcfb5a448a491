/*
 * Reports a payment outcome as four strings: message, responseCode, orderId and responseType. Each
 * is set by a setter, and none has a getter.
 */
package com.cyberix.mconnect.payment.paytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmUpdateTransactionRequest {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * responseCode is a string field, so a numeric code has to be turned into text before it is
     * set.
     */
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("responseType")
    @Expose
    private String responseType;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }
}
