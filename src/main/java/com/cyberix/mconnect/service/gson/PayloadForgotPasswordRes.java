/*
 * Has the same shape as the forgotten-PIN reply: an array of Otp_destinations plus a long reg_id,
 * with pass-through accessors.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadForgotPasswordRes implements BaseGsonBean {
    /**
     * The field is singular and the accessors plural; the field name is the serialized key.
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
        // Concatenating the array directly gives Java's default array text of type and identity
        // hash rather than the elements.
        return "ClassPojo [otp_destinations = "+otp_destination+", reg_id = "+reg_id+"]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
