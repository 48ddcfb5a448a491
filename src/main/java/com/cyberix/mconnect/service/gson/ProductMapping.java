/*
 * Read-only bean of two JSON strings, companyName and productName, filled by Gson and read through
 * getters. Unlike the response beans, it does not implement BaseGsonBean.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductMapping {

    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("productName")
    @Expose
    private String productName;

    public String getCompanyName() {
        return companyName;
    }

    public String getProductName() {
        return productName;
    }
}
