/*
 * Holds the registration-device response fields as strings: customer id and name, pin pattern,
 * m_date, password status and mPin status. Field declarations are spread between the accessors,
 * which changes nothing for Gson, since it maps declared fields by name wherever they appear.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadRegisterDeviceRes implements BaseGsonBean {
    private String cust_id;
    private String pin_pattern;
    private String m_date;

    public String getPassword_status() {
        return password_status;
    }

    public void setPassword_status(String password_status) {
        this.password_status = password_status;
    }

    private String password_status;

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

    private String cust_name;

    public String getmPin_status() {
        return mPin_status;
    }

    /**
     * This setter and setMPin_status below differ only in the case of the "m", and both write the
     * same mPin_status field.
     */
    public void setmPin_status(String mPin_status) {
        this.mPin_status = mPin_status;
    }

    public void setMPin_status(String mPin_status) {
        this.mPin_status = mPin_status;
    }

    /**
     * Gson maps this field to the JSON key "mPin_status".
     */
    private String mPin_status;

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    @Override
    public String toString() {
        return "ClassPojo [pin_pattern = " + pin_pattern + ", cust_name = " + cust_name
                + ", mPin_status = " + mPin_status + ", cust_id = " + cust_id + "]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
