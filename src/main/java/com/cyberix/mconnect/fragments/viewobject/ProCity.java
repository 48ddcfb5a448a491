/*
 * Gson bean for one city and its Branch entries. getBranch returns null rather than an empty list
 * when "Branch" is absent.
 */
package com.cyberix.mconnect.fragments.viewobject;

import com.cyberix.mconnect.service.gson.BaseGsonBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProCity implements BaseGsonBean {

    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("Branch")
    @Expose
    private List<Branch> branch;

    public String getCityName() {
        return cityName;
    }

    public List<Branch> getBranch() {
        return branch;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
