/*
 * Contract for list row models: getBean returns the row object itself.
 */
package com.cyberix.mconnect.list.bean;

public interface BaseListBean {
    Object getBean();
}
