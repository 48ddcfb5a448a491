/*
 * Gson bean whose only content is the list read from the "paytmDetails" key; getBean returns this
 * same instance for code that handles it through BaseGsonBean.
 */
package com.cyberix.mconnect.payment.paytm;

import com.cyberix.mconnect.service.gson.BaseGsonBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload_PaytmDetails implements BaseGsonBean {

    @SerializedName("paytmDetails")
    @Expose
    private List<PaytmDetail> paytmDetails = null;

    public List<PaytmDetail> getPaytmDetails() {
        return paytmDetails;
    }

    public void setPaytmDetails(List<PaytmDetail> paytmDetails) {
        this.paytmDetails = paytmDetails;
    }

    @Override
    public Object getBean() {
        return Payload_PaytmDetails.this;
    }
}
