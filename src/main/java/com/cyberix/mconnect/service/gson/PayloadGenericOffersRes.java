/*
 * Wraps an array of GenericOffer entries as an offers reply, with plain accessors and getBean
 * returning the object itself.
 */
package com.cyberix.mconnect.service.gson;

import java.util.Arrays;

public class PayloadGenericOffersRes implements BaseGsonBean {
    private GenericOffer[] offer;

    public GenericOffer[] getOffer ()
    {
        return offer;
    }

    public void setOffer (GenericOffer[] offer)
    {
        this.offer = offer;
    }

    @Override
    public String toString()
    {
        // Arrays.toString lists each offer through its own toString, gives [] for an empty array
        // and null when unset.
        return "PayloadGenericOffersRes{offer=" + Arrays.toString(offer) + "}";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
