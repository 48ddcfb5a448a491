/*
 * Write-only envelope of two opaque strings, "key" and "data", each set through its own setter;
 * one that is never set stays null.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Request {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("data")
    @Expose
    private String data;

    public void setKey(String key) {
        this.key = key;
    }

    public void setData(String data) {
        this.data = data;
    }
}
