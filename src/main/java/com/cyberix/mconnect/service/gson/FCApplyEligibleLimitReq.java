/*
 * Has no fields; getBean only returns this instance itself.
 */
package com.cyberix.mconnect.service.gson;

public class FCApplyEligibleLimitReq implements BaseGsonBean{

    @Override
    public Object getBean() {
        return this;
    }
}
