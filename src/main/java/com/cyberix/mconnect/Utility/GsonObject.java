/*
 * Turns JSON text into a Gson bean, and any object into JSON text. The parse methods first build a
 * JSONObject, so any input that is not JSON object text fails, and then pass its re-serialised
 * text to Gson. On any exception they log and return null; the Activity overload logs through that
 * activity.
 */
package com.cyberix.mconnect.Utility;

import android.app.Activity;

import com.cyberix.mconnect.service.gson.BaseGsonBean;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GsonObject<T> {

    public static String toJson(Object src) {
        return new Gson().toJson(src);
    }

    public static <T extends BaseGsonBean> T getGsonObject(Activity context, String result, Class<T> bean) {
        try {

            JSONObject jsonObject = new JSONObject(result);
            Gson gson = new Gson();

            return gson.fromJson(String.valueOf(jsonObject), bean);

        } catch (Exception e) {
            CustomLogger.error(context , "Failed to parse JSON due to: 123 " + e);
            return null;
        }
    }

    public static <T extends BaseGsonBean> T getGsonObject(String result, Class<T> bean) {
        try {

            JSONObject jsonObject = new JSONObject(result);
            Gson gson = new Gson();

            return gson.fromJson(String.valueOf(jsonObject), bean);

        } catch (Exception e) {
            CustomLogger.error("Background service Failed to parse JSON due to: 123 " + e);
            return null;
        }
    }

}
