/*
 * A type with no fields whose getBean() returns the instance itself.
 */
package com.cyberix.mconnect.service.gson;

public class HubbleStatusRes implements BaseGsonBean {

    @Override
    public Object getBean() {
        return this;
    }
}
