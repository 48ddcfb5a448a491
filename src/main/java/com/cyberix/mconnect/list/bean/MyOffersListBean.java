package com.cyberix.mconnect.list.bean;

public class MyOffersListBean implements BaseListBean {
    String offer_title;
    String product_name;
    String amount;
    String valid_from;
    String valid_till;
    String offer_desc;

    public MyOffersListBean(String offer_title, String product_name, String amount, String valid_from, String valid_till, String offer_desc) {
        this.offer_title = offer_title;
        this.product_name = product_name;
        this.amount = amount;
        this.valid_from = valid_from;
        this.valid_till = valid_till;
        this.offer_desc = offer_desc;
    }

    public String getOffer_title() {
        return offer_title;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getValid_from() {
        return valid_from;
    }

    public String getValid_till() {
        return valid_till;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
