/*
 * Holds one state's name and its list of cities as read by Gson from the JSON keys StateName and
 * City. getBean returns the object itself to callers that work with a BaseGsonBean.
 */
package com.cyberix.mconnect.fragments.viewobject;

import com.cyberix.mconnect.service.gson.BaseGsonBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProState implements BaseGsonBean {

    @SerializedName("StateName")
    @Expose
    private String stateName;
    @SerializedName("City")
    @Expose
    private List<ProCity> city = null;

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public List<ProCity> getCity() {
        return city;
    }

    public void setCity(List<ProCity> city) {
        this.city = city;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
