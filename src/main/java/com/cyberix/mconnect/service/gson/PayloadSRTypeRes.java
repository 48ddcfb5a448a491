/*
 * Response bean whose one key, "service", is an array of ServiceRequest entries. getService hands
 * out the array itself, which is null when the key is absent.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadSRTypeRes implements BaseGsonBean {

    @SerializedName("service")
    @Expose
    private ServiceRequest[] service;

    public ServiceRequest[] getService() {
        return service;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
