/*
 * Response bean with one JSON key, "status", kept as a raw string and read through getStatus;
 * getBean returns the instance itself.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadSOADocumentStatusRes implements BaseGsonBean {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
