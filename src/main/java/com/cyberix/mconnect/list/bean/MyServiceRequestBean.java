package com.cyberix.mconnect.list.bean;

public class MyServiceRequestBean implements BaseListBean {
    String requestNumber;
    String requestType;
    String requestSubject;
    String closeDate;
    String originName;
    String startDate;
    String status;
    String lan;

    public MyServiceRequestBean(String requestNumber, String requestType, String requestSubject, String closeDate,
                                String originName, String startDate, String status, String lan) {
        this.requestNumber = requestNumber;
        this.requestType = requestType;
        this.requestSubject = requestSubject;
        this.closeDate = closeDate;
        this.originName = originName;
        this.startDate = startDate;
        this.status = status;
        this.lan = lan;
    }

    public String getRequestNumber() {
        return requestNumber;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getRequestSubject() {
        return requestSubject;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public String getOriginName() {
        return originName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getLan() {
        return lan;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
