/*
 * Holds a list of product mappings read from JSON under the key "productMappings".
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product implements BaseGsonBean {

    @SerializedName("productMappings")
    @Expose
    private List<ProductMapping> productMappings = null;

    public List<ProductMapping> getProductMappings() {
        return productMappings;
    }

    public void setProductMappings(List<ProductMapping> productMappings) {
        this.productMappings = productMappings;
    }

    @Override
    public Object getBean() {
        return null;
    }
}
