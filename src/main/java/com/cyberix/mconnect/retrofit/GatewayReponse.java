/*
 * Parses a reply whose only field is a string under "data". The field is null when the key is
 * missing.
 */
package com.cyberix.mconnect.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GatewayReponse {

    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
