/*
 * Describes one pledged folio line: an input value, a security key, a scrip name, the iSINAMFI
 * code, the quantity, folio number, dPID, client id and pledger name. Gson fills it through the
 * no-arg constructor, while the nine-argument constructor sets every field in declaration order.
 * All values stay strings, so the quantity is never parsed or checked here.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class PledgeFolioDetail implements BaseGsonBean {

    @SerializedName("inputFieldValue")
    @Expose
    private String inputFieldValue;
    @SerializedName("securityKey")
    @Expose
    private String securityKey;
    @SerializedName("scripName")
    @Expose
    private String scripName;
    @SerializedName("iSINAMFI")
    @Expose
    private String iSINAMFI;
    /**
     * Kept as text, so a value such as "10" or "10.5" passes through unchanged.
     */
    @SerializedName("pledgeQty")
    @Expose
    private String pledgeQty;
    @SerializedName("pledgeFolioNo")
    @Expose
    private String pledgeFolioNo;
    @SerializedName("dPID")
    @Expose
    private String dPID;
    @SerializedName("clientID")
    @Expose
    private String clientID;
    @SerializedName("pledgerName")
    @Expose
    private String pledgerName;

    /**
     * No args constructor for use in serialization
     *
     */
    public PledgeFolioDetail() {
    }

    /**
     * Arguments follow field order, so swapping two adjacent String arguments (for example
     * pledgeFolioNo and dPID) still compiles but stores each in the wrong field.
     */
    public PledgeFolioDetail(String inputFieldValue, String securityKey, String scripName, String iSINAMFI, String pledgeQty, String pledgeFolioNo, String dPID, String clientID, String pledgerName) {
        super();
        this.inputFieldValue = inputFieldValue;
        this.securityKey = securityKey;
        this.scripName = scripName;
        this.iSINAMFI = iSINAMFI;
        this.pledgeQty = pledgeQty;
        this.pledgeFolioNo = pledgeFolioNo;
        this.dPID = dPID;
        this.clientID = clientID;
        this.pledgerName = pledgerName;
    }

   public String getInputFieldValue() {
        return inputFieldValue;
    }

    public void setInputFieldValue(String inputFieldValue) {
        this.inputFieldValue = inputFieldValue;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    public String getScripName() {
        return scripName;
    }

    public void setScripName(String scripName) {
        this.scripName = scripName;
    }

    /**
     * The accessor capitalizes the second letter of iSINAMFI. Gson ignores accessors, so the JSON
     * key stays "iSINAMFI".
     */
    public String getISINAMFI() {
        return iSINAMFI;
    }

    public void setISINAMFI(String iSINAMFI) {
        this.iSINAMFI = iSINAMFI;
    }

    public String getPledgeQty() {
        return pledgeQty;
    }

    public void setPledgeQty(String pledgeQty) {
        this.pledgeQty = pledgeQty;
    }

    public String getPledgeFolioNo() {
        return pledgeFolioNo;
    }

    public void setPledgeFolioNo(String pledgeFolioNo) {
        this.pledgeFolioNo = pledgeFolioNo;
    }

    /**
     * As with getISINAMFI, the key stays "dPID", set by the annotation on the field.
     */
    public String getDPID() {
        return dPID;
    }

    public void setDPID(String dPID) {
        this.dPID = dPID;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getPledgerName() {
        return pledgerName;
    }

    public void setPledgerName(String pledgerName) {
        this.pledgerName = pledgerName;
    }

    @Override
    public String toString() {
         // ToStringBuilder lists all nine fields in declaration order inside
         // "PledgeFolioDetail@hash[...]".
         return new ToStringBuilder(this).append("inputFieldValue", inputFieldValue).append("securityKey", securityKey).append("scripName", scripName).append("iSINAMFI", iSINAMFI).append("pledgeQty", pledgeQty).append("pledgeFolioNo", pledgeFolioNo).append("dPID", dPID).append("clientID", clientID).append("pledgerName", pledgerName).toString();
    }

    @Override
    public Object getBean() {
        return this;
    }

}
