/*
 * Write-only request body with one key, "custId", in camel case unlike the snake-case keys of its
 * neighbours.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadOfferLeadDetailsReq {

    @SerializedName("custId")
    @Expose
    private String custId;

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
