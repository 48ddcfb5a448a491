package com.sydavik.utils;

import org.json.JSONObject;

/**
 * Session JSON of the payment screens (e.g. "quick_pay_list").
 */
public class SessionData {

    public static JSONObject sessionJson = new JSONObject();
}
