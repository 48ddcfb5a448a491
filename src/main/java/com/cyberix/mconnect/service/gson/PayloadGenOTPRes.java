/*
 * Wraps a single Otp_details object as an OTP generation reply. toString defers to
 * Otp_details.toString and prints null when none is set.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadGenOTPRes implements BaseGsonBean {
    private Otp_details otp_details;

    public Otp_details getOtp_details ()
    {
        return otp_details;
    }

    public void setOtp_details (Otp_details otp_details)
    {
        this.otp_details = otp_details;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [otp_details = "+otp_details+"]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
