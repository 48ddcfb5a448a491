/*
 * Response bean with no fields; getBean returns the instance itself.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadUPIQueryPaymentResponse implements BaseGsonBean {

    @Override
    public Object getBean() {
        return this;
    }
}
