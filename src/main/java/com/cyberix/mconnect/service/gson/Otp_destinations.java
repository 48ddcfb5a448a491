/*
 * Read-only mapping of one destination entry: a numeric id plus mobile_number and email strings.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Otp_destinations {

    /**
     * id is a long and reads 0 when its key is absent.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("mobile_number")
    @Expose
    private String mobile_number;
    @SerializedName("email")
    @Expose
    private String email;

    public long getId() {
        return id;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getEmail() {
        return email;
    }
}
