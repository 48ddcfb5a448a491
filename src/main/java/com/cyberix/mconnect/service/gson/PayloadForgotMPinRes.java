/*
 * Holds a forgotten-PIN reply made of an array of Otp_destinations and a numeric reg_id, exposed
 * through pass-through accessors.
 */
package com.cyberix.mconnect.service.gson;

import java.util.Arrays;

public class PayloadForgotMPinRes implements BaseGsonBean {
    /**
     * The field is singular, otp_destination, while the accessors use the plural. The field name
     * decides the key under reflection-based serialization.
     */
    private Otp_destinations[] otp_destination;

    private long reg_id;

    public Otp_destinations[] getOtp_destinations ()
    {
        return otp_destination;
    }

    public void setOtp_destinations (Otp_destinations[] otp_destinations)
    {
        this.otp_destination = otp_destinations;
    }

    public long getReg_id ()
    {
        return reg_id;
    }

    public void setReg_id (long reg_id)
    {
        this.reg_id = reg_id;
    }

    @Override
    public String toString()
    {
        // Arrays.toString prints each destination through its own toString, or null when the array
        // is unset. reg_id prints 0 when it was never set.
        return "PayloadForgotMPinRes{otp_destination=" + Arrays.toString(otp_destination) + ", reg_id=" + reg_id + "}";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
