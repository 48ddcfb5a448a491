/*
 * Mutable holder for a set of limit, interest, charge and date values plus identifiers, every one
 * kept as a String, so no number or date is parsed or checked here. Getters and setters only pass
 * references through, toString builds a name='value' dump, and getBean hands back this same
 * object. Under Gson's default naming each JSON key must match a field name exactly, including the
 * capitalised PenalPlusBounce.
 */
package com.cyberix.mconnect.service.gson;

public class Flexi_specic implements BaseGsonBean {
	/**
	 * The upper-case first letter is part of the key under identity naming, so renaming this field
	 * to lower case would change which JSON key fills it.
	 */
	private String PenalPlusBounce;
	private String leadid;
	/**
	 * Limit and interest values arrive as text; a caller doing arithmetic must parse them and
	 * handle null or non-numeric content itself.
	 */
	private String available_limit;
	private String utilized_limit;
	private String sanction_create_date;
	private String sanction_ref_no;
	private String interest_due;
	private String sanction_limit;
	private String interest_overdue;
	private String penal_charge_due;
	private String other_charges_due;
	private String roi;
	private String app_id;
	private String expiry_date;
	/**
	 * Like sanction_create_date and expiry_date, this is held as raw text with no date format
	 * enforced by this class.
	 */
	private String mifin_business_date;
	
	public String getPenalPlusBounce() {
		return PenalPlusBounce;
	}

	/**
	 * The parameter differs from the field only in case, so the plain assignment reaches the field
	 * without needing this.
	 */
	public void setPenalPlusBounce(String penalPlusBounce) {
		PenalPlusBounce = penalPlusBounce;
	}

	public String getMifin_business_date() {
		return mifin_business_date;
	}

	public void setMifin_business_date(String mifin_business_date) {
		this.mifin_business_date = mifin_business_date;
	}

	public String getAvailable_limit() {
		return available_limit;
	}

	public void setAvailable_limit(String available_limit) {
		this.available_limit = available_limit;
	}

	public String getUtilized_limit() {
		return utilized_limit;
	}

	public void setUtilized_limit(String utilized_limit) {
		this.utilized_limit = utilized_limit;
	}

	public String getSanction_create_date() {
		return sanction_create_date;
	}

	public void setSanction_create_date(String sanction_create_date) {
		this.sanction_create_date = sanction_create_date;
	}

	public String getSanction_ref_no() {
		return sanction_ref_no;
	}

	public void setSanction_ref_no(String sanction_ref_no) {
		this.sanction_ref_no = sanction_ref_no;
	}

	public String getInterest_due() {
		return interest_due;
	}

	public void setInterest_due(String interest_due) {
		this.interest_due = interest_due;
	}

	public String getSanction_limit() {
		return sanction_limit;
	}

	public void setSanction_limit(String sanction_limit) {
		this.sanction_limit = sanction_limit;
	}

	public String getLeadid() {
		return leadid;
	}

	public void setLeadid(String leadid) {
		this.leadid = leadid;
	}

	public String getInterest_overdue() {
		return interest_overdue;
	}

	public void setInterest_overdue(String interest_overdue) {
		this.interest_overdue = interest_overdue;
	}

	public String getPenal_charge_due() {
		return penal_charge_due;
	}

	public void setPenal_charge_due(String penal_charge_due) {
		this.penal_charge_due = penal_charge_due;
	}

	public String getOther_charges_due() {
		return other_charges_due;
	}

	public void setOther_charges_due(String other_charges_due) {
		this.other_charges_due = other_charges_due;
	}

	public String getRoi() {
		return roi;
	}

	public void setRoi(String roi) {
		this.roi = roi;
	}

	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public String getExpiry_date() {
		return expiry_date;
	}

	public void setExpiry_date(String expiry_date) {
		this.expiry_date = expiry_date;
	}

	@Override
	public String toString() {
		// String concatenation turns a null field into the text null inside the quotes, e.g.
		// roi='null', so an unset value and the literal text null look alike in the output.
		return "Flexi_specic{" +
				"mifin_business_date='" + mifin_business_date + '\'' +
				", available_limit='" + available_limit + '\'' +
				", utilized_limit='" + utilized_limit + '\'' +
				", sanction_create_date='" + sanction_create_date + '\'' +
				", sanction_ref_no='" + sanction_ref_no + '\'' +
				", interest_due='" + interest_due + '\'' +
				", sanction_limit='" + sanction_limit + '\'' +
				", leadid='" + leadid + '\'' +
				", interest_overdue='" + interest_overdue + '\'' +
				", penal_charge_due='" + penal_charge_due + '\'' +
				", other_charges_due='" + other_charges_due + '\'' +
				", roi='" + roi + '\'' +
				", app_id='" + app_id + '\'' +
				", expiry_date='" + expiry_date + '\'' +
				'}';
	}

	@Override
	public Object getBean() {
		// Returns this instance rather than a copy, so changes made through the result show up
		// here.
		return this;
	}
}
