/*
 * Maps a city name and its array of Addresses entries under the keys "CityName" and "Branch".
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Keys as in ProCity: BranchLocatorDialog hands a Cities on as ProCity JSON.
public class Cities {

    @SerializedName("CityName")
    @Expose
    private String city;
    @SerializedName("Branch")
    @Expose
    private Addresses[] addresses;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Addresses[] getAddresses() {
        return addresses;
    }

    /**
     * setAddresses stores the array reference it is given. A missing "Branch" key leaves
     * getAddresses() returning null, not an empty array.
     */
    public void setAddresses(Addresses[] addresses) {
        this.addresses = addresses;
    }
}
