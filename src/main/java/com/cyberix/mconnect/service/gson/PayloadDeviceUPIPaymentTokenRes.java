/*
 * Parses a payment token reply into the txn_id, payment_id, message and code strings. getBean()
 * returns the object itself.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadDeviceUPIPaymentTokenRes implements BaseGsonBean {

    @SerializedName("txn_id")
    @Expose
    private String txn_id;
    @SerializedName("payment_id")
    @Expose
    private String payment_id;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * code is a string, so a numeric code in the JSON is read as its text; for example, 200
     * becomes "200".
     */
    @SerializedName("code")
    @Expose
    private String code;

    public String getTxn_id() {
        return txn_id;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
