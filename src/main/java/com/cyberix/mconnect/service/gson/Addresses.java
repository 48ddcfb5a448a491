/*
 * Maps one address entry as strings under Address, AddressLat, AddressLong and AddressPin. The
 * class has no getters or setters, so Gson fills and writes the fields by reflection.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Keys as in fragments.viewobject.Branch, which re-reads these entries.
public class Addresses {

    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("AddressLat")
    @Expose
    private String addressLat;
    @SerializedName("AddressLong")
    @Expose
    private String addressLong;
    @SerializedName("AddressPin")
    @Expose
    private String addressPin;
}
