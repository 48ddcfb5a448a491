/*
 * Read-only mapping of two strings, device_image_path and link. Each stays null when its key is
 * missing.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenericOffer {

    @SerializedName("device_image_path")
    @Expose
    private String device_image_path;
    @SerializedName("link")
    @Expose
    private String link;

    public String getDevice_image_path() {
        return device_image_path;
    }

    public String getLink() {
        return link;
    }
}
