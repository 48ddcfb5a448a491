/*
 * Carries one account-information response: a rate value as text, an array of account records and
 * one extended object, returned by getBean as the instance itself.
 */
package com.cyberix.mconnect.service.gson;

import java.util.Arrays;

public class PayloadLanAccntInfoRes implements BaseGsonBean{
    private String roiValue;
    /**
     * The C-style brackets declare the same array type as AccountInfoObj[].
     */
    private AccountInfoObj accountInfoObj[];
    private Flexi_extended flexi_extended;

    public String getRoiValue() {
        return roiValue;
    }

    public void setRoiValue(String roiValue) {
        this.roiValue = roiValue;
    }

    public AccountInfoObj[] getAccountInfoObj() {
        return accountInfoObj;
    }

    public void setAccountInfoObj(AccountInfoObj[] accountInfoObj) {
        this.accountInfoObj = accountInfoObj;
    }

    public Flexi_extended getFlexi_extended() {
        return flexi_extended;
    }

    public void setFlexi_extended(Flexi_extended flexi_extended) {
        this.flexi_extended = flexi_extended;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each element, for example "[a, b]", and prints "null" when the
        // array is null.
        return "PayloadLanAccntInfoRes{" +
                "accountInfoObj=" + Arrays.toString(accountInfoObj) +
                ", flexi_extended=" + flexi_extended +
                ", roiValue='" + roiValue + '\'' +
                '}';
    }

    @Override
    public Object getBean() {
        return this;
    }
}
