/*
 * Request body carrying a device id, contact details and a list of string values with a type. All
 * fields are write-only setters, and Gson reads them back through reflection.
 */
package com.cyberix.mconnect.notifcation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanDetailsRequest {

    /**
     * deviceId is a primitive int, so it is always written, as 0 when never set. The string fields
     * differ: default Gson skips them while they are null.
     */
    @SerializedName("deviceId")
    @Expose
    private int deviceId;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("customerId")
    @Expose
    private String customerId;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("values")
    @Expose
    private List<String> values;
    @SerializedName("type")
    @Expose
    private String type;

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public void setType(String type) {
        this.type = type;
    }
}
