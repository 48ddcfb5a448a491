/*
 * Response bean carrying one JSON key, "otp_id", read through getOtp_id; getBean returns the
 * instance itself.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadUpdateContactRes implements BaseGsonBean {

    @SerializedName("otp_id")
    @Expose
    private String otp_id;

    public String getOtp_id() {
        return otp_id;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
