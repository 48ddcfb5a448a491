package com.cyberix.mconnect.list.bean;

public class CoBorrowerBean implements BaseListBean {
    String name;

    public CoBorrowerBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
