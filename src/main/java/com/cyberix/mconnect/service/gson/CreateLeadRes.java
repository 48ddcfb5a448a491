/*
 * Holds one hubbleId string and returns itself through getBean; an unset id reads as null.
 */
package com.cyberix.mconnect.service.gson;

public class CreateLeadRes implements BaseGsonBean {
    private String hubbleId;

    public String getHubbleId() {
        return hubbleId;
    }

    public void setHubbleId(String hubbleId) {
        this.hubbleId = hubbleId;
    }

    @Override
    public String toString() {
        return "CreateLeadRes{" +
                "hubbleId='" + hubbleId + '\'' +
                '}';
    }

    @Override
    public Object getBean() {
        return this;
    }
}
