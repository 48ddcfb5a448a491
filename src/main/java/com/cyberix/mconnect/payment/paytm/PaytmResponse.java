/*
 * Parses a reply with a string status and a PaytmResponseData under "data". Both stay null when
 * their keys are absent, so getData() can return null.
 */
package com.cyberix.mconnect.payment.paytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private PaytmResponseData data;

    public String getStatus() {
        return status;
    }

    public PaytmResponseData getData() {
        return data;
    }

    public void setData(PaytmResponseData data) {
        this.data = data;
    }
}
