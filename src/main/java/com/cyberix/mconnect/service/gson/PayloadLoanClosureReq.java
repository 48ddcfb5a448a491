/*
 * Carries the single lan_id value sent in a loan-closure request, returned by getBean as the
 * instance itself.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadLoanClosureReq implements BaseGsonBean {
    private String lan_id;

    public String getLan_id() {
        return lan_id;
    }

    public void setLan_id(String lan_id) {
        this.lan_id = lan_id;
    }

    @Override
    public String toString() {
        return "PayloadLoanClosureReq{" +
                "lan_id='" + lan_id + '\'' +
                '}';
    }

    @Override
    public Object getBean() {
        return this;
    }
}
