/*
 * Carries one lead row as eight string fields with plain accessors and exposes itself through
 * BaseListBean's getBean, so list code written against that interface can hold it and get the same
 * object back. No value is parsed or checked, and unset fields stay null.
 */
package com.cyberix.mconnect.service.gson;

import com.cyberix.mconnect.list.bean.BaseListBean;

public class OfferLeadDetails implements BaseListBean {
    private String statusCodeName;
    private String lan_id;
    /**
     * created_date is a string, so ordering or comparing rows by it relies on the format the
     * caller receives, since nothing here converts it.
     */
    private String created_date;
    private String cust_id;
    private String lead_id;
    private String offer_id;
    private String srId;
    private String statusCode;

    public String getStatusCodeName() {
        return statusCodeName;
    }

    public void setStatusCodeName(String statusCodeName) {
        this.statusCodeName = statusCodeName;
    }

    public String getLan_id() {
        return lan_id;
    }

    public void setLan_id(String lan_id) {
        this.lan_id = lan_id;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getLead_id() {
        return lead_id;
    }

    public void setLead_id(String lead_id) {
        this.lead_id = lead_id;
    }

    public String getOffer_id() {
        return offer_id;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public String getSrId() {
        return srId;
    }

    public void setSrId(String srId) {
        this.srId = srId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // Unset fields print as null inside the quotes, through string concatenation.
        return "OfferLeadDetails{" +
                "statusCodeName='" + statusCodeName + '\'' +
                ", lan_id='" + lan_id + '\'' +
                ", created_date='" + created_date + '\'' +
                ", cust_id='" + cust_id + '\'' +
                ", lead_id='" + lead_id + '\'' +
                ", offer_id='" + offer_id + '\'' +
                ", srId='" + srId + '\'' +
                ", statusCode='" + statusCode + '\'' +
                '}';
    }

    /**
     * Returns this instance itself, not a copy, so a caller that casts the result back and calls a
     * setter changes this very object.
     */
    @Override
    public Object getBean() {
        return this;
    }
}
