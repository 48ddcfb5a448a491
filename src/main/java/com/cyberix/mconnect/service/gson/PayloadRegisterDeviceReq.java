/*
 * Write-only request body of three string keys, "id", "auth_value" and "mode", each set through
 * its own setter. Fields never set stay null, and nothing here checks them.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadRegisterDeviceReq {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("auth_value")
    @Expose
    private String auth_value;
    @SerializedName("mode")
    @Expose
    private String mode;

    public void setId(String id) {
        this.id = id;
    }

    public void setAuth_value(String auth_value) {
        this.auth_value = auth_value;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
