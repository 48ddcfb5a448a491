package com.cyberix.mconnect.service.gson;

import java.util.List;

/**
 * Wraps a list of offer lead entries from one response, returned by getBean as the instance
 * itself.
 */
public class PayloadOfferLeadDetailsRes implements BaseGsonBean {

    private List<OfferLeadDetails> offerDetailList;

    public List<OfferLeadDetails> getOfferDetailList() {
        return offerDetailList;
    }

    public void setOfferDetailList(List<OfferLeadDetails> offerDetailList) {
        // Stores the list reference as given, so later changes to that list show through the
        // getter.
        this.offerDetailList = offerDetailList;
    }

    @Override
    public String toString() {
        // The label reads "OfferLeadDetails" even though the field is offerDetailList.
        return "PayloadOfferLeadDetailsRes{" +
                "OfferLeadDetails=" + offerDetailList +
                '}';
    }

    @Override
    public Object getBean() {
        return this;
    }
}
