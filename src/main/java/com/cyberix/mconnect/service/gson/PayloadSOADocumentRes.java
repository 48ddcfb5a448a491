/*
 * Response bean holding one JSON key, "transaction_id", read through getTransaction_id; a missing
 * key reads as null, and getBean returns the instance itself.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadSOADocumentRes implements BaseGsonBean {

    @SerializedName("transaction_id")
    @Expose
    private String transaction_id;

    public String getTransaction_id() {
        return transaction_id;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
