/*
 * Write-only request body carrying a single key, "lan", set through setLan and never read back
 * here.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadSecurityReq {

    @SerializedName("lan")
    @Expose
    private String lan;

    public void setLan(String lan) {
        this.lan = lan;
    }
}
