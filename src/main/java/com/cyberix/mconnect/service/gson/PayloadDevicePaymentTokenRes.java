/*
 * Holds a payment token response with three Strings: payment_id, token and checksumhash. token has
 * a getter but no setter, so it can only be filled by writing the field directly. getBean returns
 * this same instance.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadDevicePaymentTokenRes implements BaseGsonBean {
    private String payment_id, token;

    public String getChecksumhash() {
        return checksumhash;
    }

    public void setChecksumhash(String checksumhash) {
        this.checksumhash = checksumhash;
    }

    private String checksumhash;

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    /**
     * Prints payment_id and token only; checksumhash does not appear in this text.
     */
    @Override
    public String toString() {
        return "PayloadDevicePaymentTokenRes{" +
                "payment_id='" + payment_id + '\'' +
                ", token='" + token + '\'' +
                '}';
    }

    public String getToken() {
        return token;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
