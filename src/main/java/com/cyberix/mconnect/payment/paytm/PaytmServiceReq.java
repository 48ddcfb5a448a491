/*
 * Request body holding a single "platform" string. Left unset, default Gson writes it as {}.
 */
package com.cyberix.mconnect.payment.paytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmServiceReq {

    @SerializedName("platform")
    @Expose
    private String platform;

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
