/*
 * Parses a reply whose "data" object carries an integer deviceId, read as getData().getDeviceId().
 * getData() returns null when the key is missing, and a missing deviceId reads as 0.
 */
package com.cyberix.mconnect.notifcation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendTokenResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("deviceId")
        @Expose
        private int deviceId;

        public int getDeviceId() {
            return deviceId;
        }
    }
}
