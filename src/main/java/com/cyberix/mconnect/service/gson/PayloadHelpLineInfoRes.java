/*
 * Holds the helpline entries of one response as an array, returned through getBean as the instance
 * itself.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadHelpLineInfoRes implements BaseGsonBean {
    /**
     * Gson fills this from the JSON key "helpline", which comes from the field name, not from the
     * accessors.
     */
    private Helpline[] helpline;

    public Helpline[] getHelpline() {
        return helpline;
    }

    public void setHelpline(Helpline[] helpline) {
        this.helpline = helpline;
    }

    @Override
    public String toString() {
        return "ClassPojo [helpline = " + helpline + "]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
