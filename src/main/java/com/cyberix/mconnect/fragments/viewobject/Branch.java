/*
 * Gson bean for one branch location, with its address, latitude, longitude and postal pin read as
 * strings from capitalised JSON keys. getBean returns the object itself to satisfy BaseGsonBean.
 */
package com.cyberix.mconnect.fragments.viewobject;

import com.cyberix.mconnect.service.gson.BaseGsonBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Branch implements BaseGsonBean {

    @SerializedName("Address")
    @Expose
    private String address;
    /**
     * The coordinates arrive as text, so they must be parsed before numeric use, and parsing fails
     * on a missing or empty value.
     */
    @SerializedName("AddressLat")
    @Expose
    private String addressLat;
    @SerializedName("AddressLong")
    @Expose
    private String addressLong;
    @SerializedName("AddressPin")
    @Expose
    private String addressPin;

    public String getAddress() {
        return address;
    }

    public String getAddressLat() {
        return addressLat;
    }

    public String getAddressLong() {
        return addressLong;
    }

    public String getAddressPin() {
        return addressPin;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
