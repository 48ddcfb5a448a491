/*
 * Parses a reply made of a status string and an UpdateTransactionData under "data". Either getter
 * returns null when its key is missing.
 */
package com.cyberix.mconnect.payment.paytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmUpdateTransactionResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private UpdateTransactionData data;

    public String getStatus() {
        return status;
    }

    public UpdateTransactionData getData() {
        return data;
    }
}
