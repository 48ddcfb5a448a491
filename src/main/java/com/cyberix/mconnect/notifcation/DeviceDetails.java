/*
 * A Gson mapping of six string fields that describe a phone, each under the JSON key given in its
 * annotation. Each field has a getter and a setter, so callers can fill the object before
 * serializing it or read it after parsing.
 */
package com.cyberix.mconnect.notifcation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field starts as null. With default Gson settings, null fields are left out of the written
 * JSON, and keys missing from parsed JSON leave their field null.
 */
public class DeviceDetails {

    @SerializedName("os")
    @Expose
    private String os;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("deviceManufacturer")
    @Expose
    private String deviceManufacturer;
    @SerializedName("deviceName")
    @Expose
    private String deviceName;
    @SerializedName("deviceSecureId")
    @Expose
    private String deviceSecureId;
    @SerializedName("imei")
    @Expose
    private String imei;

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSecureId() {
        return deviceSecureId;
    }

    public void setDeviceSecureId(String deviceSecureId) {
        this.deviceSecureId = deviceSecureId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
