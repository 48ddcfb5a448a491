/*
 * Gson request body for the update check, filled only through setters. Any field that is never set
 * stays null, and Gson leaves null fields out by default.
 */
package com.cyberix.mconnect.appUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateRequest {

    @SerializedName("appId")
    @Expose
    private String appId;
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("version")
    @Expose
    private String version;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
