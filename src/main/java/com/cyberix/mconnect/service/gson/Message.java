package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One outgoing entry that pairs a message string with a number string. Both are set only and
 * written by Gson, and MessageData sends these entries as an array.
 */
public class Message {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("number")
    @Expose
    private String number;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
