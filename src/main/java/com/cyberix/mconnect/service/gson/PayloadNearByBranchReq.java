/*
 * Write-only request body for a location lookup: latitude, longitude and cust_id are all strings,
 * so callers format the coordinates themselves. Any field not set stays null.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadNearByBranchReq {

    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("cust_id")
    @Expose
    private String cust_id;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }
}
