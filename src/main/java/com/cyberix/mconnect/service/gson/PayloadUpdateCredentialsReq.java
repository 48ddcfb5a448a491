/*
 * Write-only request body of cust_id, password and type strings, each stored as given. The
 * password goes into the field unchanged, so any hashing or encryption must happen before
 * setPassword is called.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadUpdateCredentialsReq {

    @SerializedName("cust_id")
    @Expose
    private String cust_id;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("type")
    @Expose
    private String type;

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(String type) {
        this.type = type;
    }
}
