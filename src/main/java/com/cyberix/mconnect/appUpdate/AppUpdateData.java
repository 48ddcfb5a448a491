/*
 * Gson model of the update-check data. It holds whether an update exists, its type, message, store
 * link and change log, the interval before it is offered again, and a downtime flag with its
 * message. Each Boolean getter returns null when its key is missing from the JSON, and unboxing
 * that null throws NullPointerException.
 */
package com.cyberix.mconnect.appUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppUpdateData {

    /**
     * Boxed, so a missing key gives null rather than false.
     */
    @SerializedName("updateAvailable")
    @Expose
    private Boolean updateAvailable;
    @SerializedName("updateType")
    @Expose
    private String updateType;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("appUrl")
    @Expose
    private String appUrl;
    @SerializedName("changeLog")
    @Expose
    private List<String> changeLog;
    @SerializedName("interval")
    @Expose
    private Interval interval;
    /**
     * Also boxed; it is null when the server omits "down".
     */
    @SerializedName("down")
    @Expose
    private Boolean down;
    @SerializedName("downTimeMessage")
    @Expose
    private String downTimeMessage;

    public Boolean getUpdateAvailable() {
        return updateAvailable;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getMessage() {
        return message;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public List<String> getChangeLog() {
        return changeLog;
    }

    public Interval getInterval() {
        return interval;
    }

    public Boolean getDown() {
        return down;
    }

    public String getDownTimeMessage() {
        return downTimeMessage;
    }

    /**
     * Days to wait before a "normal" update is offered again.
     */
    public static class Interval {

        /**
         * The value sits under its own "interval" key, so the JSON reads
         * {"interval":{"interval":n}}; a missing inner value gives 0.
         */
        @SerializedName("interval")
        @Expose
        private long interval;

        public long getInterval() {
            return interval;
        }
    }
}
