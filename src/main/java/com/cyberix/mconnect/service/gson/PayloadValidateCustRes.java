/*
 * Holds an array of OTP destinations and a numeric reg_id returned when a customer is validated.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadValidateCustRes implements BaseGsonBean {
    /**
     * Gson uses the field name, so the JSON key is "otp_destination" (singular) even though the
     * accessors use the plural.
     */
    private Otp_destinations[] otp_destination;

    public Otp_destinations[] getOtp_destinations() {
        return otp_destination;
    }

    public void setOtp_destinations(Otp_destinations[] otp_destination) {
        this.otp_destination = otp_destination;
    }

    public long getReg_id() {
        return reg_id;
    }

    public void setReg_id(long reg_id) {
        this.reg_id = reg_id;
    }

    /**
     * Primitive long: it stays 0 when the JSON has no "reg_id".
     */
    private long reg_id;

    @Override
    public String toString() {
        return "ClassPojo [otp_destinations = " + otp_destination + ", reg_id = " + reg_id + "]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
