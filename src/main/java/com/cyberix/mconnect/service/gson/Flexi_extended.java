/*
 * Holds extended product and bank-account strings, plus three totals with the _Las suffix, each
 * with a plain getter and setter, and returns itself through getBean. Nothing is parsed or
 * checked, so every value keeps the text form it was given, and unset ones read as null.
 */
package com.cyberix.mconnect.service.gson;

/**
 * Implements the raw BaseGsonBean type, so getBean returns Object.
 */
public class Flexi_extended implements BaseGsonBean {
    /**
     * product_flexi_credit and product_flexi_lap are separate strings, and nothing here stops
     * both, or neither, from being set.
     */
    private String product_flexi_credit;
    private String product_flexi_lap;
    /**
     * The disbursal and repayment accounts are stored as independent pairs of account number and
     * branch name, and the class never compares them.
     */
    private String customer_disburse_bankaccno;
    private String customer_disburse_bankbranchname;
    private String customer_repayment_bankaccno;

    public String getProduct_flexi_credit() {
        return product_flexi_credit;
    }

    public void setProduct_flexi_credit(String product_flexi_credit) {
        this.product_flexi_credit = product_flexi_credit;
    }

    public String getProduct_flexi_lap() {
        return product_flexi_lap;
    }

    public void setProduct_flexi_lap(String product_flexi_lap) {
        this.product_flexi_lap = product_flexi_lap;
    }

    public String getCustomer_disburse_bankaccno() {
        return customer_disburse_bankaccno;
    }

    public void setCustomer_disburse_bankaccno(String customer_disburse_bankaccno) {
        this.customer_disburse_bankaccno = customer_disburse_bankaccno;
    }

    public String getCustomer_disburse_bankbranchname() {
        return customer_disburse_bankbranchname;
    }

    public void setCustomer_disburse_bankbranchname(String customer_disburse_bankbranchname) {
        this.customer_disburse_bankbranchname = customer_disburse_bankbranchname;
    }

    public String getCustomer_repayment_bankaccno() {
        return customer_repayment_bankaccno;
    }

    public void setCustomer_repayment_bankaccno(String customer_repayment_bankaccno) {
        this.customer_repayment_bankaccno = customer_repayment_bankaccno;
    }

    public String getCustomer_repay_bankbranchname() {
        return customer_repay_bankbranchname;
    }

    public void setCustomer_repay_bankbranchname(String customer_repay_bankbranchname) {
        this.customer_repay_bankbranchname = customer_repay_bankbranchname;
    }

    public String getStatus_active_id() {
        return status_active_id;
    }

    public void setStatus_active_id(String status_active_id) {
        this.status_active_id = status_active_id;
    }

    /**
     * These two fields are declared after the accessors that use them; declaration order does not
     * change behaviour.
     */
    private String customer_repay_bankbranchname;
    private String status_active_id;

    @Override
    public String toString() {
        // Prints the seven fields declared above it; the three _Las totals declared below are not
        // part of this text.
        return "Flexi_extended{" +
                "product_flexi_credit='" + product_flexi_credit + '\'' +
                ", product_flexi_lap='" + product_flexi_lap + '\'' +
                ", customer_disburse_bankaccno='" + customer_disburse_bankaccno + '\'' +
                ", customer_disburse_bankbranchname='" + customer_disburse_bankbranchname + '\'' +
                ", customer_repayment_bankaccno='" + customer_repayment_bankaccno + '\'' +
                ", customer_repay_bankbranchname='" + customer_repay_bankbranchname + '\'' +
                ", status_active_id='" + status_active_id + '\'' +
                '}';
    }

    /**
     * Unlike its two siblings, this field name starts with a capital P, yet its accessors follow
     * the same pattern. Under default field naming, its key would be PrincipalTotal_Las.
     */
    private String PrincipalTotal_Las;
    private String sanctionTotal_Las;
    private String overdueTotal_Las;

    public String getPrincipalTotal_Las() {
        return PrincipalTotal_Las;
    }

    public void setPrincipalTotal_Las(String principalTotal_Las) {
        // No this. prefix is needed here, because the field's capital P sets it apart from the
        // parameter's lower-case p.
        PrincipalTotal_Las = principalTotal_Las;
    }

    public String getSanctionTotal_Las() {
        return sanctionTotal_Las;
    }

    public void setSanctionTotal_Las(String sanctionTotal_Las) {
        this.sanctionTotal_Las = sanctionTotal_Las;
    }

    public String getOverdueTotal_Las() {
        return overdueTotal_Las;
    }

    public void setOverdueTotal_Las(String overdueTotal_Las) {
        this.overdueTotal_Las = overdueTotal_Las;
    }

    @Override
    public Object getBean() {
        // Returns this instance itself.
        return this;
    }
}
