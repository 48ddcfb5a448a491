/*
 * Carries the sr_id string returned for an update-contact OTP request.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadUpdateContactOTPRes implements BaseGsonBean {
    private String sr_id;

    public String getSr_id() {
        return sr_id;
    }

    public void setSr_id(String sr_id) {
        this.sr_id = sr_id;
    }

    @Override
    public String toString() {
        return "ClassPojo [sr_id = " + sr_id + "]";
    }

    @Override
    public Object getBean() {
        return null;
    }
}
