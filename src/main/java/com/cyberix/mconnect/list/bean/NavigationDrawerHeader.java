package com.cyberix.mconnect.list.bean;

import java.util.ArrayList;

public class NavigationDrawerHeader {
    String title;
    String icon;
    ArrayList<NavigationDrawerItem> items = new ArrayList<>();

    public NavigationDrawerHeader(String title, String icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public void addItem(NavigationDrawerItem item) {
        items.add(item);
    }

    public NavigationDrawerItem getItem(int position) {
        return items.get(position);
    }

    public int getItemSize() {
        return items.size();
    }
}
