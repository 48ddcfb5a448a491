/*
 * Plain Gson model for one entry of the "paytmDetails" list. It carries the transaction and
 * callback URLs, the gateway type and the merchant id as strings, with no checks or logic; values
 * are set only by Gson or by the setters.
 */
package com.cyberix.mconnect.payment.paytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmDetail {

    /**
     * These keys are camelCase and match the field names, unlike PaytmResponseData, which reads
     * its callback URL from "callback_url".
     */
    @SerializedName("transactionUrl")
    @Expose
    private String transactionUrl;
    @SerializedName("gatewayType")
    @Expose
    private String gatewayType;
    @SerializedName("merchantId")
    @Expose
    private String merchantId;
    @SerializedName("callbackUrl")
    @Expose
    private String callbackUrl;

    public String getTransactionUrl() {
        return transactionUrl;
    }

    public void setTransactionUrl(String transactionUrl) {
        this.transactionUrl = transactionUrl;
    }

    public String getGatewayType() {
        return gatewayType;
    }

    public void setGatewayType(String gatewayType) {
        this.gatewayType = gatewayType;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

}
