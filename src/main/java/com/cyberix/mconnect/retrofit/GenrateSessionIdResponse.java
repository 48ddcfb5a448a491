/*
 * Parses a reply with an integer statusCode, a string data and a requestId. statusCode reads 0
 * when its key is absent, so a real 0 cannot be told apart from a missing code.
 */
package com.cyberix.mconnect.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenrateSessionIdResponse {

    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("requestId")
    @Expose
    private String requestId;

    public int getStatusCode() {
        return statusCode;
    }

    public String getData() {
        return data;
    }

    public String getRequestId() {
        return requestId;
    }
}
