package com.cyberix.mconnect.list.bean;

public class BranchLocationListBean implements BaseListBean {
    String city;
    String pinCode;
    String address;

    public BranchLocationListBean(String city, String pinCode, String address) {
        this.city = city;
        this.pinCode = pinCode;
        this.address = address;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
