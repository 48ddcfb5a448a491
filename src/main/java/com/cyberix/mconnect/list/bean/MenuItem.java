/*
 * Declares no members and does not implement BaseListBean.
 */
package com.cyberix.mconnect.list.bean;

public class MenuItem {
}
