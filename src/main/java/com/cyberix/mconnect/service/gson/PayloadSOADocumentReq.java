/*
 * Carries a document request for one lan_id with an email and a delivery mode, all as strings.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadSOADocumentReq implements BaseGsonBean {
        private String lan_id;

    public String getLan_id() {
        return lan_id;
    }

    public void setLan_id(String lan_id) {
        this.lan_id = lan_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDelivery_mode() {
        return delivery_mode;
    }

    public void setDelivery_mode(String delivery_mode) {
        this.delivery_mode = delivery_mode;
    }

    /**
     * Declared after the accessors, these fields still map by name to the JSON keys "email" and
     * "delivery_mode".
     */
    private String email;

        private String delivery_mode;

        @Override
        public String toString() {
                return "ClassPojo [lan_id = " + lan_id + ", email = " + email + ", delivery_mode = " + delivery_mode + "]";
        }

        @Override
        public Object getBean() {
                return this;
        }
}
