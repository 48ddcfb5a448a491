/*
 * Row model for a LAN account list that pairs the account label and value with a numeric id, an
 * application reference and the parsed account details, plus a flag for parent rows. Fields are
 * package-visible and mutable, and getBean returns the instance itself.
 */
package com.cyberix.mconnect.list.bean;

import com.cyberix.mconnect.service.gson.AccountInfoObj;

public class LanAccountInfoBean implements BaseListBean {
    String lanAccount;
    String lanAccountValue;
    /**
     * Boxed and preset to false, so rows built with the five-argument constructor count as
     * non-parent; setParent(null) would make getParent return null.
     */
    Boolean isParent = false;
    long lanId;
    String appRef;
    AccountInfoObj accountInfo;
    /**
     * The no-argument form leaves every reference field null, lanId at 0 and isParent false.
     */
    LanAccountInfoBean() {
    }

    public LanAccountInfoBean(String lanAccount, String lanAccountValue, long lanId, String appRef, AccountInfoObj accountInfo) {
        this.lanAccount = lanAccount;
        this.lanAccountValue = lanAccountValue;
        this.lanId = lanId;
        this.appRef = appRef;
        this.accountInfo = accountInfo;
    }

    public LanAccountInfoBean(String lanAccount, String lanAccountValue, long lanId, String appRef, AccountInfoObj accountInfo, boolean isParent) {
        this.lanAccount = lanAccount;
        this.lanAccountValue = lanAccountValue;
        this.lanId = lanId;
        this.appRef = appRef;
        this.accountInfo = accountInfo;
        this.isParent = isParent;
    }

    public AccountInfoObj getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfoObj accountInfo) {
        this.accountInfo = accountInfo;
    }

    public Boolean getParent() {
        return isParent;
    }

    public void setParent(Boolean parent) {
        isParent = parent;
    }

    public String getLanAccountValue() {
        return lanAccountValue;
    }

    public void setLanAccountValue(String lanAccountValue) {
        this.lanAccountValue = lanAccountValue;
    }
    public String getLanAccount() {
        return lanAccount;
    }

    public void setLanAccount(String lanAccount) {
        this.lanAccount = lanAccount;
    }

    public long getLanId() {
        return lanId;
    }

    public void setLanId(long lanId) {
        this.lanId = lanId;
    }

    public String getAppRef() {
        return appRef;
    }

    public void setAppRef(String appRef) {
        this.appRef = appRef;
    }

    @Override
    public String toString() {
        // Prints only the account label and id, and quotes the id even though it is a long, e.g.
        // lanId='42'.
        return "LanAccountInfoBean{" +
                "lanAccount='" + lanAccount + '\'' +
                ", lanId='" + lanId + '\'' +
                '}';
    }

    @Override
    public Object getBean() {
        return this;
    }
}
