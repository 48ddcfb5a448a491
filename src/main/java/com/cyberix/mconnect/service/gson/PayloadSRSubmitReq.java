/*
 * Write-only request body of five string keys, lan_id, request_id, comment, comment1 and origin,
 * each stored unchecked by its own setter. Any setter left uncalled leaves its field null.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadSRSubmitReq {

    @SerializedName("lan_id")
    @Expose
    private String lan_id;
    /**
     * Same JSON key as ServiceRequest's request_id field, which PayloadSRTypeRes returns in its
     * service array.
     */
    @SerializedName("request_id")
    @Expose
    private String request_id;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("comment1")
    @Expose
    private String comment1;
    @SerializedName("origin")
    @Expose
    private String origin;

    public void setLan_id(String lan_id) {
        this.lan_id = lan_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setComment1(String comment1) {
        this.comment1 = comment1;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
