/*
 * Request body with an applicationId and a secretKey. The key here is "applicationId", whereas
 * GatewayRequest uses "application_id" for the same kind of value.
 */
package com.cyberix.mconnect.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenrateSessionIdRequest {

    @SerializedName("applicationId")
    @Expose
    private String applicationId;
    @SerializedName("secretKey")
    @Expose
    private String secretKey;

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
