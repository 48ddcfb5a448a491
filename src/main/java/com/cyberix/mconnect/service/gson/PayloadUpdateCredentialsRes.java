/*
 * Carries the m_date and pin_pattern strings returned after credentials are updated.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadUpdateCredentialsRes implements BaseGsonBean {
          /**
           * Gson maps these to JSON keys of the same names.
           */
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

    @Override
    public String toString() {
        return "ClassPojo [pin_pattern = " + pin_pattern + "]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
