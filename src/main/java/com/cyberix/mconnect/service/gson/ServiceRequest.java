/*
 * Read-only bean of eight string fields describing one service-request type, filled by Gson from
 * the matching JSON keys and read through its getters. It arrives as an element of
 * PayloadSRTypeRes's service array and does not implement BaseGsonBean itself. Any key missing
 * from the JSON leaves its field null.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceRequest {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("sub_type")
    @Expose
    private String sub_type;
    @SerializedName("request_id")
    @Expose
    private String request_id;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * Kept as a raw string from the JSON; nothing here parses or resolves it.
     */
    @SerializedName("page_map")
    @Expose
    private String page_map;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("sub_category")
    @Expose
    private String sub_category;
    @SerializedName("sub_category_1")
    @Expose
    private String sub_category_1;

    public String getType() {
        return type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getSubject() {
        return subject;
    }

    public String getPage_map() {
        return page_map;
    }

    public String getCategory() {
        return category;
    }

    public String getSub_category() {
        return sub_category;
    }

    public String getSub_category_1() {
        return sub_category_1;
    }
}
