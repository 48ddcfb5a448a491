/*
 * Holds an array of case records from a history response, returned by getBean as the instance
 * itself.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class PayloadSRHistoryRes implements BaseGsonBean {

    public Case[] getCase() {
        return caseHistory;
    }

    public void setCase(Case[] caseHistory) {
        this.caseHistory = caseHistory;
    }

    @SerializedName("case")
    private Case[] caseHistory;

    @Override
    public String toString() {
        return "PayloadSRHistoryRes{" +
                "caseHistory=" + Arrays.toString(caseHistory) +
                '}';
    }

    @Override
    public Object getBean() {
        return this;
    }
}
