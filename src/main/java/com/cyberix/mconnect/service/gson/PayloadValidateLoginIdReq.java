/*
 * Write-only request body with one key, "login_id", set through setLogin_id and never read back
 * here.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadValidateLoginIdReq {

    @SerializedName("login_id")
    @Expose
    private String login_id;

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }
}
