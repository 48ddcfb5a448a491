/*
 * Carries an OTP code, a numeric reg_id and a PIN string as one request body with pass-through
 * accessors.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadForgotMPinOTPReq implements BaseGsonBean {
    private String otp_code;

    /**
     * A primitive long, so an unset reg_id reads as 0 rather than null.
     */
    private long reg_id;

    private String m_pin;

    /**
     * The accessor is named Mpin while the field is m_pin. Reflection-based serialization reads
     * the field name, so renaming the field changes the key.
     */
    public String getMpin ()
    {
        return m_pin;
    }

    public void setMpin (String m_pin)
    {
        this.m_pin = m_pin;
    }


    public String getOtp_code ()
    {
        return otp_code;
    }

    public void setOtp_code (String otp_code)
    {
        this.otp_code = otp_code;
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
        // The m_pin value appears under the label password in this text.
        return "ClassPojo [otp_code = "+otp_code+", reg_id = "+reg_id+", password = "+ m_pin +"]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
