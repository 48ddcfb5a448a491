/*
 * Carries one flag from a version update response, and getBean returns this same instance.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadDeviceUpdateVersionRes implements BaseGsonBean {
    /**
     * A primitive boolean defaults to false, so a response that never sets it reads as not
     * updated.
     */
    private boolean is_updated;

    public boolean getIs_updated() {
        return is_updated;
    }

    public void setIs_updated(boolean is_updated) {
        this.is_updated = is_updated;
    }

    @Override
    public String toString() {
        return "ClassPojo [is_updated = " + is_updated + "]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
