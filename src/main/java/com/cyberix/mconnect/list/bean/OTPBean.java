package com.cyberix.mconnect.list.bean;

public class OTPBean implements BaseListBean {
    String mobileNum;
    String email;
    long id;
    boolean selected;
    boolean viewInitiated;

    public OTPBean(String mobileNum, String email, long id) {
        this.mobileNum = mobileNum;
        this.email = email;
        this.id = id;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    // OtpList shows one line per address; a destination carries one.
    public String[] getEmail() {
        return new String[]{email};
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isViewInitiated() {
        return viewInitiated;
    }

    public void setViewInitiated(boolean viewInitiated) {
        this.viewInitiated = viewInitiated;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
