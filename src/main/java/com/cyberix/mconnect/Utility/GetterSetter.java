/*
 * Keeps a response JSON string and an array of GenericOffer in static fields, so any caller can
 * store them and any other read them back. Each setter overwrites the previous value and stores
 * the array reference as given.
 */
package com.cyberix.mconnect.Utility;

import com.cyberix.mconnect.service.gson.GenericOffer;

public class GetterSetter  {

    public static String getResponseJson() {
        return responseJson;
    }

    public static void setResponseJson(String responseJson) {
        GetterSetter.responseJson = responseJson;
    }

    static String responseJson;


    public static com.cyberix.mconnect.service.gson.GenericOffer[] getGenericOffersRes() {
        return genericOffersRes;
    }

    public static void setGenericOffersRes(GenericOffer[] genericOffersRes) {
        GetterSetter.genericOffersRes = genericOffersRes;
    }

    public static GenericOffer[] genericOffersRes;
    static String markerResponse;

}
