/*
 * Bundles customer and LAN ids, offer and account ids, an OTP id and value, and a nested
 * OfferDetails object as plain fields, and returns itself through getBean. None of the fields is
 * checked, so unset ones stay null.
 */
package com.cyberix.mconnect.service.gson;

public class CreateLeadReq implements BaseGsonBean {
    private String custId;

    private String lanId;
    /**
     * Holds the OfferDetails object by reference, so changes made to that object after it is set
     * show in this object too.
     */
    private OfferDetails hubbleData;
    private String offerId;
    private String accountId;
    /**
     * otpId and otpValue are set separately, and nothing here checks that they belong together.
     */
    private String otpId;
    private String otpValue;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getLanId() {
        return lanId;
    }

    public void setLanId(String lanId) {
        this.lanId = lanId;
    }

    public OfferDetails getHubbleData() {
        return hubbleData;
    }

    public void setHubbleData(OfferDetails hubbleData) {
        this.hubbleData = hubbleData;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getOtpId() {
        return otpId;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
    }

    public String getOtpValue() {
        return otpValue;
    }

    public void setOtpValue(String otpValue) {
        this.otpValue = otpValue;
    }

    @Override
    public String toString() {
        // Prints the fields in an order different from their declaration, starting with offerId.
        // hubbleData appears through OfferDetails' own toString, and prints as null when unset.
        return "CreateLeadReq{" +
                "offerId='" + offerId + '\'' +
                ", accountId='" + accountId + '\'' +
                ", otpId='" + otpId + '\'' +
                ", otpValue='" + otpValue + '\'' +
                ", hubbleData=" + hubbleData +
                ", custId='" + custId + '\'' +
                ", lanId='" + lanId + '\'' +
                '}';
    }

    @Override
    public Object getBean() {
        return this;
    }
}
