package com.cyberix.mconnect.list.bean;

public class NavigationDrawerItem {
    String title;
    String icon;

    public NavigationDrawerItem(String title, String icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }
}
