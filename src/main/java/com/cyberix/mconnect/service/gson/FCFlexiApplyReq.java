/*
 * Request body of three strings, reqAmt, contract_id and token, each filled by its own setter.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FCFlexiApplyReq {

    /**
     * reqAmt is a string, so the amount goes out exactly as the caller formats it.
     */
    @SerializedName("reqAmt")
    @Expose
    private String reqAmt;
    @SerializedName("contract_id")
    @Expose
    private String contract_id;
    @SerializedName("token")
    @Expose
    private String token;

    public void setReqAmt(String reqAmt) {
        this.reqAmt = reqAmt;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
