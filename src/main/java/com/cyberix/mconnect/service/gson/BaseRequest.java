/*
 * Envelope of a request: an Origin under "origin" and a Request under "request". Each is set
 * separately and written as a nested JSON object.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseRequest {

    @SerializedName("origin")
    @Expose
    private Origin origin;
    @SerializedName("request")
    @Expose
    private Request request;

    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

    public void setRequest(Request request) {
        this.request = request;
    }
}
