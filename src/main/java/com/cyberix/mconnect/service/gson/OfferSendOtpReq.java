/*
 * Request body with a single mobileNo string. Left unset, default Gson sends {}.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferSendOtpReq {

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
