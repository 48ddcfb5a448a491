/*
 * Carries one offer record of customer, owner, bank, income and product fields, all as Strings.
 * Nothing is validated or converted: each setter stores the given reference and each getter
 * returns it. toString writes every field in declaration order as name='value', and getBean
 * returns the object itself. Under Gson's default naming the JSON keys are the field names
 * verbatim, including the o_ prefixes and comapny_name as spelled.
 */
package com.cyberix.mconnect.service.gson;

public class Flexi_specific_offer implements BaseGsonBean {
	/**
	 * currentownerid and currentownername are separate fields with no link enforced between them,
	 * so setting one leaves the other unchanged.
	 */
	private String currentownerid;
	/**
	 * Values with the o_ prefix, such as income, tenure, years and limit, are text, so 0, an empty
	 * string and null are three distinct states that callers must tell apart.
	 */
	private String o_grossincome;
	private String o_customer_type;
	/**
	 * The tenure is stored as text with no unit recorded in this class, so the unit has to come
	 * from whatever supplied the value.
	 */
	private String o_loan_tenure;
	private String product_id;
	private String o_yrsbusiness;
	/**
	 * Keeping zipcode as a String preserves any leading zeros, which a numeric type would drop.
	 */
	private String zipcode;
	private String customer_name;
	private String riskgrade;
	private String o_gender;
	private String o_prefix;
	private String tier;
	private String offer_code;
	private String o_bank_name;
	private String comapny_name;
	private String pan;
	/**
	 * productkey, product_id and productname are independent fields, and nothing here keeps them
	 * consistent with each other.
	 */
	private String productkey;
	private String o_organization_type;
	private String o_yrs_at_current_add;
	private String o_sanction_limit;
	private String currentownername;
	/**
	 * customeraccount_no is text, so leading zeros and any formatting characters are kept exactly
	 * as received.
	 */
	private String customeraccount_no;
	private String micr;
	private String o_marital_status;
	private String o_net_monthly_income;
	private String o_qualification;
	/**
	 * ifsc and micr are plain Strings with no length or format check.
	 */
	private String ifsc;
	private String productname;
	
	public String getCurrentownerid() {
		return currentownerid;
	}

	/**
	 * Accepts null and stores it, as every setter in this class does; no trimming or validation is
	 * applied.
	 */
	public void setCurrentownerid(String currentownerid) {
		this.currentownerid = currentownerid;
	}

	public String getO_grossincome() {
		return o_grossincome;
	}

	public void setO_grossincome(String o_grossincome) {
		this.o_grossincome = o_grossincome;
	}

	public String getO_customer_type() {
		return o_customer_type;
	}

	public void setO_customer_type(String o_customer_type) {
		this.o_customer_type = o_customer_type;
	}

	public String getO_loan_tenure() {
		return o_loan_tenure;
	}

	public void setO_loan_tenure(String o_loan_tenure) {
		this.o_loan_tenure = o_loan_tenure;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getO_yrsbusiness() {
		return o_yrsbusiness;
	}

	public void setO_yrsbusiness(String o_yrsbusiness) {
		this.o_yrsbusiness = o_yrsbusiness;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public String getRiskgrade() {
		return riskgrade;
	}

	public void setRiskgrade(String riskgrade) {
		this.riskgrade = riskgrade;
	}

	public String getO_gender() {
		return o_gender;
	}

	public void setO_gender(String o_gender) {
		this.o_gender = o_gender;
	}

	public String getO_prefix() {
		return o_prefix;
	}

	public void setO_prefix(String o_prefix) {
		this.o_prefix = o_prefix;
	}

	public String getTier() {
		return tier;
	}

	public void setTier(String tier) {
		this.tier = tier;
	}

	public String getOffer_code() {
		return offer_code;
	}

	public void setOffer_code(String offer_code) {
		this.offer_code = offer_code;
	}

	public String getO_bank_name() {
		return o_bank_name;
	}

	public void setO_bank_name(String o_bank_name) {
		this.o_bank_name = o_bank_name;
	}

	public String getComapny_name() {
		return comapny_name;
	}

	public void setComapny_name(String comapny_name) {
		this.comapny_name = comapny_name;
	}

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public String getProductkey() {
		return productkey;
	}

	public void setProductkey(String productkey) {
		this.productkey = productkey;
	}

	public String getO_organization_type() {
		return o_organization_type;
	}

	public void setO_organization_type(String o_organization_type) {
		this.o_organization_type = o_organization_type;
	}

	public String getO_yrs_at_current_add() {
		return o_yrs_at_current_add;
	}

	public void setO_yrs_at_current_add(String o_yrs_at_current_add) {
		this.o_yrs_at_current_add = o_yrs_at_current_add;
	}

	public String getO_sanction_limit() {
		return o_sanction_limit;
	}

	public void setO_sanction_limit(String o_sanction_limit) {
		this.o_sanction_limit = o_sanction_limit;
	}

	public String getCurrentownername() {
		return currentownername;
	}

	public void setCurrentownername(String currentownername) {
		this.currentownername = currentownername;
	}

	public String getCustomeraccount_no() {
		return customeraccount_no;
	}

	public void setCustomeraccount_no(String customeraccount_no) {
		this.customeraccount_no = customeraccount_no;
	}

	public String getMicr() {
		return micr;
	}

	public void setMicr(String micr) {
		this.micr = micr;
	}

	public String getO_marital_status() {
		return o_marital_status;
	}

	public void setO_marital_status(String o_marital_status) {
		this.o_marital_status = o_marital_status;
	}

	public String getO_net_monthly_income() {
		return o_net_monthly_income;
	}

	public void setO_net_monthly_income(String o_net_monthly_income) {
		this.o_net_monthly_income = o_net_monthly_income;
	}

	public String getO_qualification() {
		return o_qualification;
	}

	public void setO_qualification(String o_qualification) {
		this.o_qualification = o_qualification;
	}

	public String getIfsc() {
		return ifsc;
	}

	public void setIfsc(String ifsc) {
		this.ifsc = ifsc;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	@Override
	public String toString() {
		// Concatenation turns each null field into the text null between quotes, and every field
		// value, including pan and customeraccount_no, appears in the resulting string.
		return "Flexi_specific_offer{" +
				"currentownerid='" + currentownerid + '\'' +
				", o_grossincome='" + o_grossincome + '\'' +
				", o_customer_type='" + o_customer_type + '\'' +
				", o_loan_tenure='" + o_loan_tenure + '\'' +
				", product_id='" + product_id + '\'' +
				", o_yrsbusiness='" + o_yrsbusiness + '\'' +
				", zipcode='" + zipcode + '\'' +
				", customer_name='" + customer_name + '\'' +
				", riskgrade='" + riskgrade + '\'' +
				", o_gender='" + o_gender + '\'' +
				", o_prefix='" + o_prefix + '\'' +
				", tier='" + tier + '\'' +
				", offer_code='" + offer_code + '\'' +
				", o_bank_name='" + o_bank_name + '\'' +
				", comapny_name='" + comapny_name + '\'' +
				", pan='" + pan + '\'' +
				", productkey='" + productkey + '\'' +
				", o_organization_type='" + o_organization_type + '\'' +
				", o_yrs_at_current_add='" + o_yrs_at_current_add + '\'' +
				", o_sanction_limit='" + o_sanction_limit + '\'' +
				", currentownername='" + currentownername + '\'' +
				", customeraccount_no='" + customeraccount_no + '\'' +
				", micr='" + micr + '\'' +
				", o_marital_status='" + o_marital_status + '\'' +
				", o_net_monthly_income='" + o_net_monthly_income + '\'' +
				", o_qualification='" + o_qualification + '\'' +
				", ifsc='" + ifsc + '\'' +
				", productname='" + productname + '\'' +
				'}';
	}

	@Override
	public Object getBean() {
		// Returns this same instance, so the caller and this object share state.
		return this;
	}
}
