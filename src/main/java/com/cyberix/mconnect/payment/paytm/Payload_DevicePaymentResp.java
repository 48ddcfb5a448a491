/*
 * Gson bean for a device payment response. Gson fills the payment id and the nested token from the
 * "payment_id" and "token" keys, and getBean hands the same object back to code that works through
 * BaseGsonBean.
 */
package com.cyberix.mconnect.payment.paytm;

import com.cyberix.mconnect.service.gson.BaseGsonBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload_DevicePaymentResp implements BaseGsonBean {

    @SerializedName("payment_id")
    @Expose
    private Long paymentId;
    @SerializedName("token")
    @Expose
    private DevicePaymentRespToken token;

    public Long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Long paymentId) {
        this.paymentId = paymentId;
    }

    public DevicePaymentRespToken getToken() {
        return token;
    }

    public void setToken(DevicePaymentRespToken token) {
        this.token = token;
    }

    @Override
    public Object getBean() {
        // Returns the outer instance itself rather than a copy, so changes made through the
        // returned object show up here too.
        return Payload_DevicePaymentResp.this;
    }

}
