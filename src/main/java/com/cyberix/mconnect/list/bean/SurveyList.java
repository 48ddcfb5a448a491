package com.cyberix.mconnect.list.bean;

public class SurveyList implements BaseListBean {
    String content;
    boolean selected;

    public SurveyList(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
