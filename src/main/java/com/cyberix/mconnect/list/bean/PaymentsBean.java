package com.cyberix.mconnect.list.bean;

public class PaymentsBean implements BaseListBean {
    String content;
    int identifier;
    String id;
    String paytype;

    public PaymentsBean(String content, int identifier, String id, String paytype) {
        this.content = content;
        this.identifier = identifier;
        this.id = id;
        this.paytype = paytype;
    }

    public String getContent() {
        return content;
    }

    public int getIdentifier() {
        return identifier;
    }

    public String getId() {
        return id;
    }

    public String getPaytype() {
        return paytype;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
