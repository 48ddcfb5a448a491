/*
 * Holds a relation response naming a borrower, a guarantor and a list of co-borrowers. Gson fills
 * it through the no-arg constructor, and the three-argument constructor builds one directly.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class PayloadRelationRes implements BaseGsonBean {

    @SerializedName("Borrower")
    @Expose
    private String borrower;
    @SerializedName("Gaurantor")
    @Expose
    private String gaurantor;
    @SerializedName("CoborrowerList")
    @Expose
    private List<CoborrowerList> coborrowerList = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public PayloadRelationRes() {
    }

    public PayloadRelationRes(String borrower, String gaurantor, List<CoborrowerList> coborrowerList) {
        super();
        this.borrower = borrower;
        this.gaurantor = gaurantor;
        // Keeps the caller's list reference rather than a copy.
        this.coborrowerList = coborrowerList;
    }

    public String getBorrower() {
        return borrower;
    }

    public void setBorrower(String borrower) {
        this.borrower = borrower;
    }

    public String getGaurantor() {
        return gaurantor;
    }

    public void setGaurantor(String gaurantor) {
        this.gaurantor = gaurantor;
    }

    public List<CoborrowerList> getCoborrowerList() {
        return coborrowerList;
    }

    public void setCoborrowerList(List<CoborrowerList> coborrowerList) {
        this.coborrowerList = coborrowerList;
    }

    @Override
    public String toString() {
         // ToStringBuilder gives output shaped like
         // "PayloadRelationRes@1a2b[borrower=...,gaurantor=...,coborrowerList=...]".
         return new ToStringBuilder(this).append("borrower", borrower).append("gaurantor", gaurantor).append("coborrowerList", coborrowerList).toString();
    }

    @Override
    public Object getBean() {
        return this;
    }
}
