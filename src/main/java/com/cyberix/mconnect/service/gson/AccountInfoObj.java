/*
 * Holds one loan account's details, mostly as strings, together with a nested Flexi_specic object
 * and an array of History entries, and returns itself through getBean. Each property has a plain
 * getter and setter with no checks or conversions, so amounts, counts and dates stay in the text
 * form they were given, and unset ones read as null. If the class is mapped with Gson's default
 * field naming, the underscore field names are the keys, so renaming a field changes which key
 * fills it.
 */
package com.cyberix.mconnect.service.gson;

import java.util.Arrays;

/**
 * Implements the raw BaseGsonBean type, so T erases to Object, and that is why getBean is declared
 * to return Object.
 */
public class AccountInfoObj implements BaseGsonBean {
    /**
     * Amount fields like this one are Strings. Any arithmetic on them needs parsing by the caller,
     * who must also handle null and non-numeric text.
     */
    private String loan_amount;
    private String last_disbursal_loan_date;
    private String bounce_charges;
    private String first_disbursal_loan_date;
    private String product_desc;
    /**
     * Counts are held as text too, so comparing them as strings puts "10" before "9"; parse them
     * before comparing.
     */
    private String pending_installments;
    /**
     * principal_outstanding and total_outstanding are stored separately. This class neither sums
     * nor cross-checks them, so each holds exactly what was supplied.
     */
    private String principal_outstanding;
    private String cheque_return_count;
    private String next_emi_duedate;
    private String emi_overdue_count;
    private String lan;
    private String total_outstanding;
    private String rc_details;
    private String loan_status;
    private String unbilled_interest;
    private String penal_interest;
    private String contract_id;
    /**
     * The tenure is text, so a value such as "36" must be parsed before any arithmetic.
     */
    private String original_tenure;

    /**
     * These accessors appear above the field they read; Java resolves fields regardless of where
     * they are declared.
     */
    public String getProduct_actual_code() {
        return product_actual_code;
    }

    public void setProduct_actual_code(String product_actual_code) {
        this.product_actual_code = product_actual_code;
    }

    /**
     * Separate from product_code and product. All three are set independently, and nothing here
     * keeps them consistent.
     */
    private String product_actual_code;

    public String getLoan_amount() {
        return loan_amount;
    }

    public void setLoan_amount(String loan_amount) {
        this.loan_amount = loan_amount;
    }



    /**
     * Dates are held as text in whatever format was supplied. Nothing here parses them, so any
     * ordering or date arithmetic is the caller's job.
     */
    public String getLast_disbursal_loan_date() {
        return last_disbursal_loan_date;
    }

    public void setLast_disbursal_loan_date(String last_disbursal_loan_date) {
        this.last_disbursal_loan_date = last_disbursal_loan_date;
    }

    public String getBounce_charges() {
        return bounce_charges;
    }

    public void setBounce_charges(String bounce_charges) {
        this.bounce_charges = bounce_charges;
    }

    public String getFirst_disbursal_loan_date() {
        return first_disbursal_loan_date;
    }

    public void setFirst_disbursal_loan_date(String first_disbursal_loan_date) {
        this.first_disbursal_loan_date = first_disbursal_loan_date;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }


    public String getPending_installments() {
        return pending_installments;
    }

    public void setPending_installments(String pending_installments) {
        this.pending_installments = pending_installments;
    }

    public String getPrincipal_outstanding() {
        return principal_outstanding;
    }

    public void setPrincipal_outstanding(String principal_outstanding) {
        this.principal_outstanding = principal_outstanding;
    }

    public String getCheque_return_count() {
        return cheque_return_count;
    }

    public void setCheque_return_count(String cheque_return_count) {
        this.cheque_return_count = cheque_return_count;
    }

    public String getNext_emi_duedate() {
        return next_emi_duedate;
    }

    public void setNext_emi_duedate(String next_emi_duedate) {
        this.next_emi_duedate = next_emi_duedate;
    }

    public String getEmi_overdue_count() {
        return emi_overdue_count;
    }

    public void setEmi_overdue_count(String emi_overdue_count) {
        this.emi_overdue_count = emi_overdue_count;
    }

    public String getLan() {
        return lan;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public String getTotal_outstanding() {
        return total_outstanding;
    }

    public void setTotal_outstanding(String total_outstanding) {
        this.total_outstanding = total_outstanding;
    }


    public String getRc_details() {
        return rc_details;
    }

    public void setRc_details(String rc_details) {
        this.rc_details = rc_details;
    }

    public String getLoan_status() {
        return loan_status;
    }

    public void setLoan_status(String loan_status) {
        this.loan_status = loan_status;
    }

    public String getUnbilled_interest() {
        return unbilled_interest;
    }

    public void setUnbilled_interest(String unbilled_interest) {
        this.unbilled_interest = unbilled_interest;
    }

    public String getPenal_interest() {
        return penal_interest;
    }

    public void setPenal_interest(String penal_interest) {
        this.penal_interest = penal_interest;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getOriginal_tenure() {
        return original_tenure;
    }

    public void setOriginal_tenure(String original_tenure) {
        this.original_tenure = original_tenure;
    }

    public String getEmi_amount() {
        return emi_amount;
    }

    public void setEmi_amount(String emi_amount) {
        this.emi_amount = emi_amount;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller who changes its elements changes
     * this object. The result is null when no history was set.
     */
    public History[] getHistory() {
        return history;
    }

    /**
     * Stores the given array reference without copying it, so later changes the caller makes to
     * that array show through here too.
     */
    public void setHistory(History[] history) {
        this.history = history;
    }

    private String emi_amount;
    /**
     * The History array is null when never set. toString prints it with Arrays.toString, which
     * yields "null" in that case instead of throwing.
     */
    private History[] history;

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    private String product;


    public String getEmi_end_date() {
        return emi_end_date;
    }

    public void setEmi_end_date(String emi_end_date) {
        this.emi_end_date = emi_end_date;
    }

    private String emi_end_date;

    public String getApp_ref() {
        return app_ref;
    }

    public void setApp_ref(String app_ref) {
        this.app_ref = app_ref;
    }

    private String app_ref;

    public String getLast_emi_paid() {
        return last_emi_paid;
    }

    public void setLast_emi_paid(String last_emi_paid) {
        this.last_emi_paid = last_emi_paid;
    }

    private String last_emi_paid;

    /**
     * installments_paid_tilldate and pending_installments are independent strings; nothing checks
     * them against each other or against original_tenure.
     */
    public String getInstallments_paid_tilldate() {
        return installments_paid_tilldate;
    }

    public void setInstallments_paid_tilldate(String installments_paid_tilldate) {
        this.installments_paid_tilldate = installments_paid_tilldate;
    }

    private String installments_paid_tilldate;
    /**
     * Contact fields such as this one and mobile are plain strings with no format check.
     */
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    private String product_code;

    public String getEmi_start_date() {
        return emi_start_date;
    }

    public void setEmi_start_date(String emi_start_date) {
        this.emi_start_date = emi_start_date;
    }

    private String emi_start_date;

    public String getLoan_start_date() {
        return loan_start_date;
    }

    public void setLoan_start_date(String loan_start_date) {
        this.loan_start_date = loan_start_date;
    }

    private String loan_start_date;

    public String getLoan_end_date() {
        return loan_end_date;
    }

    public void setLoan_end_date(String loan_end_date) {
        this.loan_end_date = loan_end_date;
    }

    private String loan_end_date;

    public String getOverdue_amount() {
        return overdue_amount;
    }

    public void setOverdue_amount(String overdue_amount) {
        this.overdue_amount = overdue_amount;
    }

    private String overdue_amount;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String mobile;

    /**
     * Returns the nested Flexi_specic object by reference. It can be null, so check for null
     * before reading its fields.
     */
    public Flexi_specic getFlexi_specic() {
        return flexi_specic;
    }

    public void setFlexi_specic(Flexi_specic flexi_specic) {
        this.flexi_specic = flexi_specic;
    }

    /**
     * A nested object rather than a String; toString prints it through the object's own toString.
     */
    private Flexi_specic flexi_specic;
    private String first_emi_date;

    public String getFirst_emi_date() {
        return first_emi_date;
    }

    public void setFirst_emi_date(String first_emi_date) {
        this.first_emi_date = first_emi_date;
    }

    /**
     * all_overdue_emi, emi_overdue_count and overdue_amount are each set on their own, and none is
     * derived from the others.
     */
    public String getAll_overdue_emi() {
        return all_overdue_emi;
    }

    public void setAll_overdue_emi(String all_overdue_emi) {
        this.all_overdue_emi = all_overdue_emi;
    }

    private String all_overdue_emi;

    public String getProduct_used_for() {
        return product_used_for;
    }

    public void setProduct_used_for(String product_used_for) {
        this.product_used_for = product_used_for;
    }

    private String product_used_for;

    @Override
    public String toString() {
        // Builds a one-line dump of every field, including the History array and the nested
        // object. Each plain value is wrapped in single quotes, while history and flexi_specic use
        // their own text form. With every field unset, the output reads loan_amount='null' and so
        // on.
        return "AccountInfoObj{" +
                "loan_amount='" + loan_amount + '\'' +
                ", last_disbursal_loan_date='" + last_disbursal_loan_date + '\'' +
                ", bounce_charges='" + bounce_charges + '\'' +
                ", first_disbursal_loan_date='" + first_disbursal_loan_date + '\'' +
                ", product_desc='" + product_desc + '\'' +
                ", pending_installments='" + pending_installments + '\'' +
                ", principal_outstanding='" + principal_outstanding + '\'' +
                ", cheque_return_count='" + cheque_return_count + '\'' +
                ", next_emi_duedate='" + next_emi_duedate + '\'' +
                ", emi_overdue_count='" + emi_overdue_count + '\'' +
                ", lan='" + lan + '\'' +
                ", total_outstanding='" + total_outstanding + '\'' +
                ", rc_details='" + rc_details + '\'' +
                ", loan_status='" + loan_status + '\'' +
                ", unbilled_interest='" + unbilled_interest + '\'' +
                ", penal_interest='" + penal_interest + '\'' +
                ", contract_id='" + contract_id + '\'' +
                ", original_tenure='" + original_tenure + '\'' +
                ", emi_amount='" + emi_amount + '\'' +
                ", history=" + Arrays.toString(history) +
                ", product='" + product + '\'' +
                ", emi_end_date='" + emi_end_date + '\'' +
                ", app_ref='" + app_ref + '\'' +
                ", last_emi_paid='" + last_emi_paid + '\'' +
                ", installments_paid_tilldate='" + installments_paid_tilldate + '\'' +
                ", email='" + email + '\'' +
                ", product_code='" + product_code + '\'' +
                ", emi_start_date='" + emi_start_date + '\'' +
                ", loan_start_date='" + loan_start_date + '\'' +
                ", loan_end_date='" + loan_end_date + '\'' +
                ", overdue_amount='" + overdue_amount + '\'' +
                ", mobile='" + mobile + '\'' +
                ", flexi_specic=" + flexi_specic +
                ", product_actual_code='" + product_actual_code + '\'' +
                ", first_emi_date='" + first_emi_date + '\'' +
                ", all_overdue_emi='" + all_overdue_emi + '\'' +
                ", product_used_for='" + product_used_for + '\'' +
                '}';
    }

    @Override
    public Object getBean() {
        // Returns this object itself, so callers get the same instance the fields were set on.
        return this;
    }
}
