/*
 * Lets each implementing class hand back a value of type T through getBean.
 */
package com.cyberix.mconnect.service.gson;

public interface BaseGsonBean<T> {
    T getBean();
}
