/*
 * Request payload of seven strings: lan_id, email, name, dob, action, doc_type and app_ref. Each
 * has its own setter, and there are no getters.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadDocumentRequestReq {

    @SerializedName("lan_id")
    @Expose
    private String lan_id;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * dob is a plain string, so its date format is whatever the caller passes, and nothing here
     * checks it.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("action")
    @Expose
    private String action;
    /**
     * doc_type and action are free strings too, and this class enforces no allowed values for
     * them.
     */
    @SerializedName("doc_type")
    @Expose
    private String doc_type;
    @SerializedName("app_ref")
    @Expose
    private String app_ref;

    public void setLan_id(String lan_id) {
        this.lan_id = lan_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public void setApp_ref(String app_ref) {
        this.app_ref = app_ref;
    }
}
