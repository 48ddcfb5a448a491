/*
 * Wraps a list of holding data entries from one response, which Gson fills through the no-arg
 * constructor.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class PayloadSecurityRes implements BaseGsonBean {

    @SerializedName("nonpPOApledgeHoldingData")
    @Expose
    private List<NonpPOApledgeHoldingDatum> nonpPOApledgeHoldingData = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public PayloadSecurityRes() {
    }

    public PayloadSecurityRes(List<NonpPOApledgeHoldingDatum> nonpPOApledgeHoldingData) {
        super();
        // Stores the given list reference, not a copy.
        this.nonpPOApledgeHoldingData = nonpPOApledgeHoldingData;
    }

    public List<NonpPOApledgeHoldingDatum> getNonpPOApledgeHoldingData() {
        return nonpPOApledgeHoldingData;
    }

    public void setNonpPOApledgeHoldingData(List<NonpPOApledgeHoldingDatum> nonpPOApledgeHoldingData) {
        this.nonpPOApledgeHoldingData = nonpPOApledgeHoldingData;
    }

    @Override
    public String toString() {
         // Prints as "PayloadSecurityRes@hash[nonpPOApledgeHoldingData=...]", with the list's own
         // toString inside.
         return new ToStringBuilder(this).append("nonpPOApledgeHoldingData", nonpPOApledgeHoldingData).toString();
    }

    @Override
    public Object getBean() {
        return this;
    }

}
