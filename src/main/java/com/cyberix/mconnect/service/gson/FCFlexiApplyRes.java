/*
 * Has no fields of its own, so parsing into it keeps nothing. Payload is a separate nested type
 * holding item_key, not a field, and must be parsed on its own.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FCFlexiApplyRes implements BaseGsonBean {

    public static class Payload {

        @SerializedName("item_key")
        @Expose
        private String item_key;

        public String getItem_key() {
            return item_key;
        }
    }

    @Override
    public Object getBean() {
        return this;
    }
}
