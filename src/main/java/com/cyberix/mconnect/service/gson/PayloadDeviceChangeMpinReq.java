/*
 * Carries the current and the new mPin as two Strings for a PIN change request; getBean returns
 * this same instance.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadDeviceChangeMpinReq implements BaseGsonBean {
    private String current_mPin;

    private String new_mPin;

    public String getCurrent_mPin() {
        return current_mPin;
    }

    public void setCurrent_mPin(String current_mPin) {
        this.current_mPin = current_mPin;
    }

    public String getNew_mPin() {
        return new_mPin;
    }

    public void setNew_mPin(String new_mPin) {
        this.new_mPin = new_mPin;
    }

    /**
     * Prints both stored values under the label ClassPojo, for example ClassPojo [current_mPin =
     * a, new_mPin = b].
     */
    @Override
    public String toString() {
        return "ClassPojo [current_mPin = " + current_mPin + ", new_mPin = " + new_mPin + "]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
