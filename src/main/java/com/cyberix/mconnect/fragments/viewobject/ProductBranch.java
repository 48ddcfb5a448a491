/*
 * Carries a product's name and its list of states, read by Gson from the keys ProductName and
 * States. Each state in turn holds its cities, which gives a tree of product, then states, then
 * cities. getBean returns this same object.
 */
package com.cyberix.mconnect.fragments.viewobject;

import com.cyberix.mconnect.service.gson.BaseGsonBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductBranch implements BaseGsonBean {

    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("States")
    @Expose
    private List<ProState> states = null;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<ProState> getStates() {
        return states;
    }

    public void setStates(List<ProState> states) {
        this.states = states;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
