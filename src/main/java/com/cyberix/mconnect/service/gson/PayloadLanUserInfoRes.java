/*
 * Response bean for a customer's profile: twelve string fields, each filled from the JSON key of
 * the same name and read through its own getter. There are no setters, so values arrive only
 * through Gson's reflective deserialisation. A key missing from the JSON leaves its field null.
 * getBean returns the instance itself, not a copy.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadLanUserInfoRes implements BaseGsonBean {

    @SerializedName("customer_name")
    @Expose
    private String customer_name;
    @SerializedName("cust_id")
    @Expose
    private String cust_id;
    @SerializedName("user_name")
    @Expose
    private String user_name;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Held as the raw JSON string; no date parsing happens here, so callers get whatever format
     * the server sent.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("pan")
    @Expose
    private String pan;
    @SerializedName("office_phone")
    @Expose
    private String office_phone;
    @SerializedName("residence_phone")
    @Expose
    private String residence_phone;
    /**
     * One of three phone fields, kept apart from office_phone and residence_phone; nothing here
     * picks one of them or checks its format.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("mailing_address")
    @Expose
    private String mailing_address;
    @SerializedName("alternate_address")
    @Expose
    private String alternate_address;

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getBranch() {
        return branch;
    }

    public String getEmail() {
        return email;
    }

    public String getDob() {
        return dob;
    }

    public String getPan() {
        return pan;
    }

    public String getOffice_phone() {
        return office_phone;
    }

    public String getResidence_phone() {
        return residence_phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMailing_address() {
        return mailing_address;
    }

    public String getAlternate_address() {
        return alternate_address;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
