/*
 * Holds an OTP validation response: an Otp_details object plus the customer id, name, m_date and
 * pin_pattern as Strings. Accessors store and return values unchanged, and getBean returns this
 * same instance.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadDeviceValidateOTPRes implements BaseGsonBean {
    private Otp_details otp_details;

    private String cust_id;

    private String cust_name;

    private String m_date;

    private String pin_pattern;

    public String getM_date() {
        return m_date;
    }

    public void setM_date(String m_date) {
        this.m_date = m_date;
    }

    public String getPin_pattern() {
        return pin_pattern;
    }

    public void setPin_pattern(String pin_pattern) {
        this.pin_pattern = pin_pattern;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public Otp_details getOtp_details() {
        return otp_details;
    }

    public void setOtp_details(Otp_details otp_details) {
        this.otp_details = otp_details;
    }

    /**
     * Only otp_details goes into the text, printed through its own toString, or null when unset;
     * the other four fields are not printed.
     */
    @Override
    public String toString() {
        return "ClassPojo [otp_details = " + otp_details + "]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
