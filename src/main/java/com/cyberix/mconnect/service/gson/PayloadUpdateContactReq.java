/*
 * Write-only request body of three string keys, contact_type, contact_value and origin, each
 * stored as given. Nothing here ties the value to the type, and any field not set stays null.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadUpdateContactReq {

    @SerializedName("contact_type")
    @Expose
    private String contact_type;
    @SerializedName("contact_value")
    @Expose
    private String contact_value;
    @SerializedName("origin")
    @Expose
    private String origin;

    public void setContact_type(String contact_type) {
        this.contact_type = contact_type;
    }

    public void setContact_value(String contact_value) {
        this.contact_value = contact_value;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
