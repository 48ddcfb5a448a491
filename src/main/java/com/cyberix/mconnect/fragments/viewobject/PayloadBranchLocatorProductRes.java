/*
 * Gson response bean holding a list of ProductBranch items read from the JSON key "Product"; the
 * list stays null when the key is absent, and getBean returns the bean itself.
 */
package com.cyberix.mconnect.fragments.viewobject;

import com.cyberix.mconnect.service.gson.BaseGsonBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayloadBranchLocatorProductRes implements BaseGsonBean {
    @Expose
    @SerializedName("Product")
    private List<ProductBranch> product = null;

    public List<ProductBranch> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBranch> product) {
        this.product = product;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
