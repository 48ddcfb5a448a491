/*
 * Carries a token and a payload string. token can only be set, while payload can be set and read
 * back, and getBean() returns this instance.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data implements BaseGsonBean {

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("payload")
    @Expose
    private String payload;

    public void setToken(String token) {
        this.token = token;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
