/*
 * Parses a reply holding an otpId string, which is null if absent. getBean() returns the object
 * itself.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferSendOtpRes implements BaseGsonBean {

    @SerializedName("otpId")
    @Expose
    private String otpId;

    public String getOtpId() {
        return otpId;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
