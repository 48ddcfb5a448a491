package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadValidateCustReq {

    @SerializedName("cust_id")
    @Expose
    private String cust_id;
    // Boxed, so the key is left out unless a social lead supplied it.
    @SerializedName("contact_mech_id")
    @Expose
    private Long contact_mech_id;

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setContact_mech_id(long contact_mech_id) {
        this.contact_mech_id = contact_mech_id;
    }
}
