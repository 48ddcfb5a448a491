/*
 * Carries origin, otp_id and otp_value for an update-contact OTP request. Unlike its neighbours it
 * doesn't implement BaseGsonBean, so it has no getBean.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadUpdateContactOTPReq {
    private String origin;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOtp_id() {
        return otp_id;
    }

    public void setOtp_id(String otp_id) {
        this.otp_id = otp_id;
    }

    public String getOtp_value() {
        return otp_value;
    }

    public void setOtp_value(String otp_value) {
        this.otp_value = otp_value;
    }

    /**
     * Gson maps these by field name to "otp_id" and "otp_value", whatever their place in the
     * class.
     */
    private String otp_id;
    private String otp_value;

    @Override
    public String toString() {
        return "ClassPojo [otp_id = " + otp_id + ", otp_value = " + otp_value + "]";
    }

}
