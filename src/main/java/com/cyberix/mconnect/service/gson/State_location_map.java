/*
 * Response bean pairing a state name with a Cities array. getCities hands out the array reference
 * itself, which is null when the "cities" key is absent.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class State_location_map implements BaseGsonBean {

    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("cities")
    @Expose
    private Cities[] cities;

    public String getState() {
        return state;
    }

    public Cities[] getCities() {
        return cities;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
