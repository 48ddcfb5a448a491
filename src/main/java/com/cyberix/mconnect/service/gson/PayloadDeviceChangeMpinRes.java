/*
 * Holds two String values from a PIN change response, m_date and pin_pattern; getBean returns this
 * same instance.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadDeviceChangeMpinRes implements BaseGsonBean {
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly without the accessors.
     */
    String m_date;
    String pin_pattern;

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

    @Override
    public Object getBean() {
        return this;
    }
}
