/*
 * Write-only request body of two string keys, "payment_id" and "txt_id". The second JSON key is
 * spelled txt_id, matching its field, and each setter stores its value unchanged.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadUpiQueryRequest {

    @SerializedName("payment_id")
    @Expose
    private String payment_id;
    @SerializedName("txt_id")
    @Expose
    private String txt_id;

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public void setTxt_id(String txt_id) {
        this.txt_id = txt_id;
    }
}
