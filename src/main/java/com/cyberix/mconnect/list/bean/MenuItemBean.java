package com.cyberix.mconnect.list.bean;

public class MenuItemBean implements BaseListBean {
    String content;
    String iconCode;
    int position;

    public MenuItemBean(String content, String iconCode, int position) {
        this.content = content;
        this.iconCode = iconCode;
        this.position = position;
    }

    public String getContent() {
        return content;
    }

    public String getIconCode() {
        return iconCode;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
