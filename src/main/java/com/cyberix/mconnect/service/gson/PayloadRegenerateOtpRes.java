/*
 * Wraps the OTP details object from a regenerate-OTP response.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadRegenerateOtpRes implements BaseGsonBean {
    /**
     * Gson reads this from the JSON key "otp_details" and leaves it null if the key is absent.
     */
    private Otp_details otp_details;

    public Otp_details getOtp_details() {
        return otp_details;
    }

    public void setOtp_details(Otp_details otp_details) {
        this.otp_details = otp_details;
    }

    @Override
    public String toString() {
        return "ClassPojo [otp_details = " + otp_details + "]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
