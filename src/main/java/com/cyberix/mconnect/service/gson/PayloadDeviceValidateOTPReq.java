/*
 * Holds the values for an OTP validation request: a login id, an OTP code, a numeric reg_id and
 * m_pin. getBean returns this same instance.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadDeviceValidateOTPReq implements BaseGsonBean {

    private String login_id;

    private String otp_code;

    /**
     * A primitive long defaults to 0 when never set, so a 0 here cannot be told apart from a
     * missing value.
     */
    private long reg_id;

    private String m_pin;

    public String getLogin_id() {
        return login_id;
    }

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }

    public String getOtp_code() {
        return otp_code;
    }

    public void setOtp_code(String otp_code) {
        this.otp_code = otp_code;
    }

    public long getReg_id() {
        return reg_id;
    }

    public void setReg_id(long reg_id) {
        this.reg_id = reg_id;
    }

    public String getM_pin() {
        return m_pin;
    }

    public void setM_pin(String m_pin) {
        this.m_pin = m_pin;
    }

    /**
     * The m_pin value appears in this text under the label password, not under its field name.
     */
    @Override
    public String toString() {
        return "ClassPojo [login_id = " + login_id + ", otp_code = " + otp_code + ", reg_id = " + reg_id + ", password = " + m_pin + "]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
