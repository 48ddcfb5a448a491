/*
 * Write-only request body pairing a "custid" string with a "survey" array of Survey answers;
 * setSurvey keeps the caller's array reference, not a copy.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadSurveyReq {

    @SerializedName("custid")
    @Expose
    private String custid;
    @SerializedName("survey")
    @Expose
    private Survey[] survey;

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public void setSurvey(Survey[] survey) {
        this.survey = survey;
    }
}
