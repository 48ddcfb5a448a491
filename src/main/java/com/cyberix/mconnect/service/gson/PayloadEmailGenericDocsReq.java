/*
 * Request payload that pairs a doc_id, the same key GenericDocs parses, with an email_id. Both can
 * only be set, and getBean() returns the instance.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadEmailGenericDocsReq implements BaseGsonBean {

    @SerializedName("doc_id")
    @Expose
    private String doc_id;
    @SerializedName("email_id")
    @Expose
    private String email_id;

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
