/*
 * Describes the calling device for BaseRequest's "origin" as six strings: device_id, manufacturer,
 * model, os, os_version and platform. Each is set separately, and none has a getter.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Origin {

    /**
     * The keys here are snake_case, unlike the camelCase deviceManufacturer in DeviceDetails, so
     * the two classes produce different JSON shapes for similar data.
     */
    @SerializedName("device_id")
    @Expose
    private String device_id;
    @SerializedName("manufacturer")
    @Expose
    private String manufacturer;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("os")
    @Expose
    private String os;
    @SerializedName("os_version")
    @Expose
    private String os_version;
    @SerializedName("platform")
    @Expose
    private String platform;

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
