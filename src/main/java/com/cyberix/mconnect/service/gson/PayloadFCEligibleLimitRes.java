/*
 * Response bean whose nested Payload holds one JSON key, "amt", read through getAmt. The outer
 * class declares no fields, and getBean returns the instance itself.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadFCEligibleLimitRes implements BaseGsonBean {

    public static class Payload {

        @SerializedName("amt")
        @Expose
        private String amt;

        public String getAmt() {
            return amt;
        }
    }

    @Override
    public Object getBean() {
        return this;
    }
}
