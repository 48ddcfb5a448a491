/*
 * Carries the two numeric ids sent to request a fresh OTP.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadRegenerateOtpReq implements BaseGsonBean {
    /**
     * Both fields are primitive longs, so a key missing from the JSON leaves the value at 0, not
     * null.
     */
    private long combi_id;
          private long reg_id;

    public long getCombi_id() {
        return combi_id;
    }

    public void setCombi_id(long combi_id) {
        this.combi_id = combi_id;
    }

    public long getReg_id() {
        return reg_id;
    }

    public void setReg_id(long reg_id) {
        this.reg_id = reg_id;
    }

    @Override
    public String toString() {
        return "ClassPojo [combi_id = " + combi_id + ", reg_id = " + reg_id + "]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
