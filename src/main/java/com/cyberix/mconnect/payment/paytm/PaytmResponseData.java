/*
 * Gson model for the checksum data returned by the payment endpoint. Every value is held as a
 * String, including the amount, and each getter returns the stored value with no parsing,
 * conversion or validation. Gson fills the fields from the keys named in the annotations, so a key
 * that is missing or spelled differently in the JSON leaves that field null.
 */
package com.cyberix.mconnect.payment.paytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmResponseData {

    @SerializedName("custId")
    @Expose
    private String custId;

    /**
     * This is the only snake_case key in the class; a reply that sends "callbackUrl" instead would
     * leave this field null.
     */
    @SerializedName("callback_url")
    @Expose
    private String callbackUrl;

    @SerializedName("industryTypeId")
    @Expose
    private String industryTypeId;
    @SerializedName("mId")
    @Expose
    private String mId;
    /**
     * Gson matches key names case-sensitively, so the capital S in "checkSumHash" must match the
     * server's spelling exactly.
     */
    @SerializedName("checkSumHash")
    @Expose
    private String checkSumHash;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    /**
     * Kept as a String, so the amount keeps whatever formatting the server used, for example
     * "10.00" rather than "10"; no numeric handling is done here.
     */
    @SerializedName("txnAmount")
    @Expose
    private String txnAmount;

    @SerializedName("channelId")
    @Expose
    private String channelId;
    @SerializedName("merchantKey")
    @Expose
    private String merchantKey;

    public String getMerchantKey() {
        return merchantKey;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }

    public void setIndustryTypeId(String industryTypeId) {
        this.industryTypeId = industryTypeId;
    }

    public String getMId() {
        return mId;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCheckSumHash() {
        return checkSumHash;
    }

    public void setCheckSumHash(String checkSumHash) {
        this.checkSumHash = checkSumHash;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
}
