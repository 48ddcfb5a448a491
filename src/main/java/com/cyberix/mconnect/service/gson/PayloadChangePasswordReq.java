/*
 * Request payload carrying the current and the new password as strings under currentPass and
 * newPass. There are no getters, so only serialization reads them back.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadChangePasswordReq {

    @SerializedName("currentPass")
    @Expose
    private String currentPass;
    @SerializedName("newPass")
    @Expose
    private String newPass;

    public void setCurrentPass(String currentPass) {
        this.currentPass = currentPass;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }
}
