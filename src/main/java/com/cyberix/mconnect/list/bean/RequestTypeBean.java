/*
 * Row model for a service request type list that keeps the type label, its id and the
 * ServiceRequest it was built from.
 */
package com.cyberix.mconnect.list.bean;

import com.cyberix.mconnect.service.gson.ServiceRequest;

public class RequestTypeBean implements BaseListBean {
    String requestType;
    String requestId;
    /**
     * Stored whole at construction and exposed through getSr, so a selected row leads straight
     * back to its request.
     */
    ServiceRequest sr;


    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public RequestTypeBean(String requestType, String requestId, ServiceRequest sr) {
        this.requestType = requestType;
        this.requestId = requestId;
        this.sr=sr;
    }

    public ServiceRequest getSr() {
        return sr;
    }

    public void setSr(ServiceRequest sr) {
        this.sr = sr;
    }

    /**
     * Leaves sr out of the text, so logs show only the label and id.
     */
    @Override
    public String toString() {
        return "RequestTypeBean{" +
                "requestType='" + requestType + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }

    @Override
    public Object getBean() {
        return this;
    }
}
