/*
 * Has no fields either; getBean only returns this instance.
 */
package com.cyberix.mconnect.service.gson;

public class FCApplyEligibleLimitRes implements BaseGsonBean{
    @Override
    public Object getBean() {
        return this;
    }
}
