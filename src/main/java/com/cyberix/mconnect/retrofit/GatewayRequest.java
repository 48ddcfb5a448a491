/*
 * Request body of seven setter-filled fields: a method string, a list of header strings, the
 * payload as one string under "data", and key, application, secret and session identifiers.
 */
package com.cyberix.mconnect.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GatewayRequest {

    @SerializedName("method")
    @Expose
    private String method;
    /**
     * The headers list is stored by reference, so changes the caller makes to it before
     * serialization show up in the JSON.
     */
    @SerializedName("headers")
    @Expose
    private List<String> headers;
    @SerializedName("keyId")
    @Expose
    private String keyId;
    @SerializedName("data")
    @Expose
    private String data;
    /**
     * Only application_id uses a snake_case key; the others are camelCase. Keep each annotation
     * exact when renaming a field.
     */
    @SerializedName("application_id")
    @Expose
    private String application_id;
    @SerializedName("secretKey")
    @Expose
    private String secretKey;
    @SerializedName("sessionId")
    @Expose
    private String sessionId;

    public void setMethod(String method) {
        this.method = method;
    }

    public void setHeaders(List<String> headers) {
        this.headers = headers;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setApplication_id(String application_id) {
        this.application_id = application_id;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
