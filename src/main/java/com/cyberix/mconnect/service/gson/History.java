/*
 * Maps one history entry of amount, date, particulars and status, each a string with a getter and
 * a setter.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class History {

    /**
     * amount and date stay strings, so no number or date parsing happens here. Sorting or summing
     * entries needs an explicit conversion first.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("particulars")
    @Expose
    private String particulars;
    /**
     * status is free text, and no set of allowed values is checked.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getParticulars() {
        return particulars;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
