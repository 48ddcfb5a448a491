/*
 * Describes the sending device as seven string fields, set one by one. PaytmRequest nests this
 * object under its "device" key.
 */
package com.cyberix.mconnect.payment.paytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmDeviceDetailRequest {

    /**
     * Shares every key of DeviceDetails and adds deviceId. It has setters only, so it is built to
     * be sent, not read. Here deviceId goes out as a JSON string, whereas LanDetailsRequest sends
     * its deviceId as a number.
     */
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("deviceManufacturer")
    @Expose
    private String deviceManufacturer;
    @SerializedName("deviceName")
    @Expose
    private String deviceName;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("deviceSecureId")
    @Expose
    private String deviceSecureId;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("os")
    @Expose
    private String os;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setDeviceSecureId(String deviceSecureId) {
        this.deviceSecureId = deviceSecureId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
