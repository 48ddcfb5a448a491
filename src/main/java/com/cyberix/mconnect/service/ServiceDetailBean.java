/*
 * Bundles the details of one service call: a URL, an int method type, a JSONObject, a payload
 * string, a service name and a cache flag. The constructor sets all of them, and setPayload can
 * later replace the payload.
 */
package com.cyberix.mconnect.service;

import org.json.JSONObject;

public class ServiceDetailBean {

    /**
     * url, payload and serviceName are public as well as exposed by getters. Any code holding the
     * bean can change them directly, overriding the values the constructor set.
     */
    public String url;
    private int requestMethodType;
    private JSONObject code;
    public String payload;
    public String serviceName;
    private boolean cache;

    public ServiceDetailBean(String url, int requestMethodType, JSONObject code, String payload, String serviceName, boolean cache) {
        this.url = url;
        this.requestMethodType = requestMethodType;
        this.code = code;
        this.payload = payload;
        this.serviceName = serviceName;
        this.cache = cache;
    }

    public String getUrl() {
        return url;
    }

    public int getRequestMethodType() {
        return requestMethodType;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean isCache() {
        return cache;
    }
}
