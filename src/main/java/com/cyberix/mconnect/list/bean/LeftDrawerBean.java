/*
 * Row model for a left drawer entry: a display name and an optional icon code.
 */
package com.cyberix.mconnect.list.bean;

public class LeftDrawerBean implements BaseListBean {

    String name;
    String iconCode;
    public LeftDrawerBean(String name, String iconCode) {
        this.name = name;
        this.iconCode = iconCode;
    }
    public String getIconCode() {
        return iconCode;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The name-only form leaves iconCode null, so callers of getIconCode must handle null.
     */
    public LeftDrawerBean(String name) {
        this.name = name;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
