/*
 * Parses a reply into a nested Status, which holds an int code and a msg string, plus a data
 * string. getBean() returns the object itself.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse implements BaseGsonBean {

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * data is typed as a string. A JSON object or array under this key makes the parse fail; a
     * JSON string or number is accepted as text.
     */
    @SerializedName("data")
    @Expose
    private String data;

    public Status getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public static class Status {

        /**
         * code reads 0 when the status object lacks it, and getStatus() is null when "status"
         * itself is missing.
         */
        @SerializedName("code")
        @Expose
        private int code;
        @SerializedName("msg")
        @Expose
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    @Override
    public Object getBean() {
        return this;
    }
}
