/*
 * Holds a forgotten-password OTP reply: the customer name, a nested Otp_details object and
 * cust_id. Accessors pass values through unchanged and getBean returns the object itself.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadForgotPasswordOTPRes implements BaseGsonBean {
    private String cust_name;

    private Otp_details otp_details;

    /**
     * cust_id is a String here, while the neighbouring replies use a long reg_id, so the two
     * identifiers cannot be swapped without conversion.
     */
    private String cust_id;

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

    public String getCust_id ()
    {
        return cust_id;
    }

    public void setCust_id (String cust_id)
    {
        this.cust_id = cust_id;
    }

    @Override
    public String toString()
    {
        // Uses Otp_details.toString for the nested part and prints null when it is unset.
        return "ClassPojo [cust_name = "+cust_name+", otp_details = "+otp_details+", cust_id = "+cust_id+"]";
    }

    @Override
    public Object getBean() {
        return this;
    }


}
