/*
 * Request payload of nine fields. All are filled through setters and none is read back by a
 * getter, and only amount is numeric.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadDeviceUPIPaymentTokenReq {

    @SerializedName("lan_id")
    @Expose
    private String lan_id;
    @SerializedName("payment_gateway")
    @Expose
    private String payment_gateway;
    @SerializedName("vpa")
    @Expose
    private String vpa;
    @SerializedName("pay_type")
    @Expose
    private String pay_type;
    /**
     * amount is a boxed Double. Left null, default Gson drops the key; once set, it goes out as a
     * JSON number, for example 150.0 for 150.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * payment_id uses the same key that PayloadDeviceUPIPaymentTokenRes parses, so the value can
     * be passed across without renaming.
     */
    @SerializedName("payment_id")
    @Expose
    private String payment_id;

    public void setLan_id(String lan_id) {
        this.lan_id = lan_id;
    }

    public void setPayment_gateway(String payment_gateway) {
        this.payment_gateway = payment_gateway;
    }

    public void setVpa(String vpa) {
        this.vpa = vpa;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }
}
