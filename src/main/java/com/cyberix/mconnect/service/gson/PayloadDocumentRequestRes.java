/*
 * Parses a reply holding one doc_id string, which is null when absent. getBean() returns the
 * object itself.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadDocumentRequestRes implements BaseGsonBean {

    @SerializedName("doc_id")
    @Expose
    private String doc_id;

    public String getDoc_id() {
        return doc_id;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
