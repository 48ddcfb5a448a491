/*
 * Pairs two nested objects, one of type Cyberix and one of type Grihashakti, each null until set.
 * It exposes the pair through BaseGsonBean's getBean as the instance itself.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadBranchLocatorRes implements BaseGsonBean {
    
    private Cyberix cyberix;
    private Grihashakti grihashakti;

    public Cyberix getCyberix() {
        return cyberix;
    }

    public void setCyberix(Cyberix cyberix) {
        this.cyberix = cyberix;
    }

    public Grihashakti getGrihashakti() {
        return grihashakti;
    }

    public void setGrihashakti(Grihashakti grihashakti) {
        this.grihashakti = grihashakti;
    }

    @Override
    public String toString() {
        // Each nested object prints through its own toString, or as null when unset.
        return "PayloadBranchLocatorRes{" +
                "cyberix=" + cyberix +
                ", grihashakti=" + grihashakti +
                '}';
    }


    @Override
    public Object getBean() {
        return this;
    }
}
