/*
 * Write-only request body carrying one key, "transaction_id", the same key name that
 * PayloadSOADocumentRes reads from its response.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadSOADocumentStatusReq {

    @SerializedName("transaction_id")
    @Expose
    private String transaction_id;

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }
}
