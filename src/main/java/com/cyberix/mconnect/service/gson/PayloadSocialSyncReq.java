/*
 * Write-only request body with the same three string keys and setters as PayloadSocialAuthReq.
 * social_dump is a plain string here, so any structured data must be turned into text before it is
 * set.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadSocialSyncReq {

    @SerializedName("social_dump")
    @Expose
    private String social_dump;
    @SerializedName("social_id")
    @Expose
    private String social_id;
    @SerializedName("social_platform")
    @Expose
    private String social_platform;

    public void setSocial_dump(String social_dump) {
        this.social_dump = social_dump;
    }

    public void setSocial_id(String social_id) {
        this.social_id = social_id;
    }

    public void setSocial_platform(String social_platform) {
        this.social_platform = social_platform;
    }
}
