/*
 * Builds a payment request body: customer, amount, contact, lan, latlng and application strings,
 * plus a nested PaytmDeviceDetailRequest. Each field is filled by its own setter.
 */
package com.cyberix.mconnect.payment.paytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmRequest {

    @SerializedName("custId")
    @Expose
    private String custId;
    /**
     * txnAmount is a string, so the text the caller passes is sent exactly as given. Nothing here
     * formats or checks the number.
     */
    @SerializedName("txnAmount")
    @Expose
    private String txnAmount;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("lan")
    @Expose
    private String lan;
    @SerializedName("latlng")
    @Expose
    private String latlng;
    @SerializedName("applicationId")
    @Expose
    private String applicationId;
    /**
     * Gson writes the device as its own JSON object under "device". If it is left null, default
     * Gson omits the key.
     */
    @SerializedName("device")
    @Expose
    private PaytmDeviceDetailRequest device;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setDevice(PaytmDeviceDetailRequest device) {
        this.device = device;
    }
}
