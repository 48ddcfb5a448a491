/*
 * Request body carrying one string under "identity". Left unset, default Gson sends {}.
 */
package com.cyberix.mconnect.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JWTRequest {

    @SerializedName("identity")
    @Expose
    private String identity;

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
