/*
 * Parses replies with an int statusCode, a description and an untyped data element. data is kept
 * as a JsonElement, so it can hold an object, an array or a primitive for the caller to interpret.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenericResponse {

    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("data")
    @Expose
    private JsonElement data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getDescription() {
        return description;
    }

    public JsonElement getData() {
        return data;
    }
}
