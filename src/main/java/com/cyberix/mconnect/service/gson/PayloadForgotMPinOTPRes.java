/*
 * Holds a forgotten-PIN OTP reply: the customer name, a nested Otp_details object, mPin_status,
 * password_status, m_date and pin_pattern. All values are kept as set, with accessors that do no
 * conversion and a getBean that returns the object itself.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadForgotMPinOTPRes implements BaseGsonBean {
    private String cust_name;

    private Otp_details otp_details;

    /**
     * The accessors getmPin_status and setmPin_status follow the field's lower-case m exactly. The
     * field name, not the accessor, is what reflection-based serialization would read.
     */
    private String mPin_status;

    private String password_status;

    /**
     * The date is kept as a String, so any comparison or formatting has to parse it first.
     */
    private String m_date;

    private String pin_pattern;

    public String getPin_pattern() {
        return pin_pattern;
    }

    public void setPin_pattern(String pin_pattern) {
        this.pin_pattern = pin_pattern;
    }

    public String getmPin_status ()
    {
        return mPin_status;
    }

    public void setmPin_status (String mPin_status)
    {
        this.mPin_status = mPin_status;
    }

    public String getPassword_status ()
    {
        return password_status;
    }

    public void setPassword_status (String password_status)
    {
        this.password_status = password_status;
    }

    public String getM_date ()
    {
        return m_date;
    }

    public void setM_date (String m_date)
    {
        this.m_date = m_date;
    }

    public String getCust_name ()
    {
        return cust_name;
    }

    public void setCust_name (String cust_name)
    {
        this.cust_name = cust_name;
    }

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
        // Only cust_name and otp_details are written out. The status, date and pattern fields must
        // be read through their getters when inspecting this object.
        return "ClassPojo [cust_name = "+cust_name+", otp_details = "+otp_details+" ]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
