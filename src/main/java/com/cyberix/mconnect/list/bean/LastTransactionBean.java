package com.cyberix.mconnect.list.bean;

public class LastTransactionBean implements BaseListBean {
    String amount;
    String status;
    String particulars;
    String date;

    public LastTransactionBean(String amount, String status, String particulars, String date) {
        this.amount = amount;
        this.status = status;
        this.particulars = particulars;
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getParticulars() {
        return particulars;
    }

    public String getDate() {
        return date;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
