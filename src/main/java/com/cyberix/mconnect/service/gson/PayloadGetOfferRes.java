/*
 * Holds one offer response pairing master details with offer details, and is usable both as a Gson
 * bean and through Java serialization. Java serialization of an instance succeeds only if the
 * referenced non-null detail objects are serializable too.
 */
package com.cyberix.mconnect.service.gson;

import java.io.Serializable;

public class PayloadGetOfferRes implements BaseGsonBean, Serializable {

    private MasterDetails masterDetails;
    private OfferDetails  offerDetails;

    public MasterDetails getMasterDetails() {
        return masterDetails;
    }

    public void setMasterDetails(MasterDetails masterDetails) {
        this.masterDetails = masterDetails;
    }

    public OfferDetails getOfferDetails() {
        return offerDetails;
    }

    public void setOfferDetails(OfferDetails offerDetails) {
        this.offerDetails = offerDetails;
    }

    @Override
    public String toString() {
        // Prints the offer details before the master details.
        return "PayloadGetOfferRes{" +
                "offerDetails=" + offerDetails +
                ", masterDetails=" + masterDetails +
                '}';
    }

    @Override
    public Object getBean() {
        // The object itself is the bean, so callers get this same instance back.
        return this;
    }
}
