/*
 * Carries one analytics record sent to be saved: the analytic value, its type, the customer source
 * and the customer id, all as strings.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadSaveAnalyticsReq implements BaseGsonBean {
    private String analytic;

    public String getAnalytic() {
        return analytic;
    }

    public void setAnalytic(String analytic) {
        this.analytic = analytic;
    }

    public String getAnalytics_type() {
        return analytics_type;
    }

    public void setAnalytics_type(String analytics_type) {
        this.analytics_type = analytics_type;
    }

    public String getCust_source() {
        return cust_source;
    }

    public void setCust_source(String cust_source) {
        this.cust_source = cust_source;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    /**
     * Declared below the accessors, these fields still map by name to the JSON keys
     * "analytics_type", "cust_source" and "cust_id".
     */
    private String analytics_type;
          private String cust_source;
          private String cust_id;

    @Override
        public String toString() {
                return "ClassPojo [analytic = " + analytic + ", analytics_type = " + analytics_type + ", cust_source = " + cust_source + ", cust_id = " + cust_id + "]";
        }

        @Override
        public Object getBean() {
                return this;
        }
}
