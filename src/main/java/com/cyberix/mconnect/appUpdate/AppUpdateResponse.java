/*
 * Gson envelope of the update-check reply: a status string and the AppUpdateData payload, which is
 * null when "data" is absent.
 */
package com.cyberix.mconnect.appUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private AppUpdateData data;

    public String getStatus() {
        return status;
    }

    public AppUpdateData getData() {
        return data;
    }
}
