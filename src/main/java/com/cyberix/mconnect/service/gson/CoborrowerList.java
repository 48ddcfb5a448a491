/*
 * Wraps a single coborrower name, mapped to the JSON key CoborrowerName, and returns itself
 * through getBean.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class CoborrowerList implements BaseGsonBean {

    @SerializedName("CoborrowerName")
    @Expose
    private String coborrowerName;

    public CoborrowerList() {
    }

    public CoborrowerList(String coborrowerName) {
        this.coborrowerName = coborrowerName;
    }

    /**
     *
     * @return
     * The CoborrowerName
     */
    public String getCoborrowerName() {
        return coborrowerName;
    }

    /**
     *
     * @param coborrowerName
     * The CoborrowerName
     */
    public void setCoborrowerName(String coborrowerName) {
        this.coborrowerName = coborrowerName;
    }

    @Override
    public String toString() {
        // Uses ToStringBuilder's default style: the class name and identity hash, then
        // coborrowerName in brackets.
        return new ToStringBuilder(this).append("coborrowerName", coborrowerName).toString();
    }

    @Override
    public Object getBean() {
        return this;
    }
}
