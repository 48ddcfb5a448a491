/*
 * Gson model of a gateway reply: an application status code and a body, both strings, read under
 * the JSON keys exactly as spelled in the annotations.
 */
package com.cyberix.mconnect.gateway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GateWayEncryptedResponse {

    @SerializedName("appllicationStatusCode")
    @Expose
    private String appllicationStatusCode;
    @SerializedName("body")
    @Expose
    private String body;

    public String getAppllicationStatusCode() {
        return appllicationStatusCode;
    }

    public String getBody() {
        return body;
    }
}
