/*
 * Request payload naming an offer by offer_id together with an interested value. interested is a
 * string, so the caller chooses its exact text.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadApplyOfferReq {

    @SerializedName("offer_id")
    @Expose
    private String offer_id;
    @SerializedName("interested")
    @Expose
    private String interested;

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public void setInterested(String interested) {
        this.interested = interested;
    }
}
