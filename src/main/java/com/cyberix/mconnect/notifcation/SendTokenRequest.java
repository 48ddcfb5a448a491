/*
 * Holds the body of a push-token registration request for Gson: the device token, its topics, the
 * app name, an operation type and a DeviceDetails object, each written under the JSON name in its
 * SerializedName annotation.
 */
package com.cyberix.mconnect.notifcation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendTokenRequest {


    /**
     * Expose marks every field for output even when Gson is built to require the annotation; a
     * field left null is omitted under Gson's default settings.
     */
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("topics")
    @Expose
    private String topics;
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("operationType")
    @Expose
    private String operationType;
    @SerializedName("device")
    @Expose
    private DeviceDetails device;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTopics() {
        return topics;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public DeviceDetails getDevice() {
        return device;
    }

    public void setDevice(DeviceDetails device) {
        this.device = device;
    }
}
