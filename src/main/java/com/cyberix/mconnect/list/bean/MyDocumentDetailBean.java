package com.cyberix.mconnect.list.bean;

public class MyDocumentDetailBean implements BaseListBean {
    String content;
    String subType;
    String requestId;
    String subject;
    boolean docViewable;

    public MyDocumentDetailBean(String content, String subType, String requestId, String subject, boolean docViewable) {
        this.content = content;
        this.subType = subType;
        this.requestId = requestId;
        this.subject = subject;
        this.docViewable = docViewable;
    }

    public String getContent() {
        return content;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSubject() {
        return subject;
    }

    public boolean isDocViewable() {
        return docViewable;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
