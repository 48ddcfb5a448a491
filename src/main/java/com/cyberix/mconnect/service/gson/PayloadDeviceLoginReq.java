/*
 * Login request payload of an id, a mode, a password and an m_date string. Three constants are
 * offered as values for mode.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadDeviceLoginReq {

    /**
     * These constants are plain strings. setMode accepts any string, so nothing ties mode to one
     * of them.
     */
    public static final String CREDENTIAL = "CREDENTIAL";
    public static final String FACEBOOK = "FACEBOOK";
    public static final String GMAIL = "GMAIL";

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("m_date")
    @Expose
    private String m_date;

    public void setId(String id) {
        this.id = id;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setM_date(String m_date) {
        this.m_date = m_date;
    }
}
