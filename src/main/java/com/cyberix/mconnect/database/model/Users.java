/*
 * ActiveAndroid model for the Users table holding a customer's id, name, PIN values, pattern,
 * registration date, two flags and another date, all as indexed columns. Fields are public, so the
 * getters and setters are only one way of reaching them and do not guard the values. Changes reach
 * the table through ActiveAndroid's save() on the instance.
 */
package com.cyberix.mconnect.database.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Users")
public class Users extends Model {

	@Column(name = "CustId", index = true)
	public String custId;

	@Column(name = "CustName", index = true)
	public String custName;

	@Column(name = "CustPin", index = true)
	public String custPin;

	@Column(name = "Pattern", index = true)
	public String pattern;

	@Column(index = true, name = "RegistrationDate")
	public String registrationDate;

	/**
	 * Boxed Boolean, so an unset or null column reads back as null rather than false; callers must
	 * check before unboxing.
	 */
	@Column(index = true, name = "mPinExist")
	public Boolean mPinExist;

	/**
	 * Same null rule as mPinExist.
	 */
	@Column(index = true, name = "passwordExist")
	public Boolean passwordExist;

	@Column(index = true, name = "mDate")
	public String mDate;

	@Column(index = true, name = "userPIN")
	public String userPIN;

	public String getUserPIN() {
		return userPIN;
	}

	public void setUserPIN(String userPIN) {
		this.userPIN = userPIN;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public Boolean getmPinExist() {
		return mPinExist;
	}

	public void setmPinExist(Boolean mPinExist) {
		this.mPinExist = mPinExist;
	}

	public Boolean getPasswordExist() {
		return passwordExist;
	}

	public void setPasswordExist(Boolean passwordExist) {
		this.passwordExist = passwordExist;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public void setCustPin(String custPin) {
		this.custPin = custPin;
	}

	public void setRegistrationDate(String registrationDate) {
		this.registrationDate = registrationDate;
	}

	public String getmDate() {
		return mDate;
	}

	public void setmDate(String mDate) {
		this.mDate = mDate;
	}

	/**
	 * No-argument constructor ActiveAndroid uses when it builds Users rows from query results;
	 * Model's constructor still runs implicitly.
	 */
	public Users() {
	}

	/**
	 * Takes nine values in column order; the two Boolean flags may be null and are stored as
	 * given.
	 */
	public Users(String custId, String custName, String custPin, String pattern, String registrationDate,
			Boolean mPinExist, Boolean passwordExist, String mDate, String userPIN) {
		super();

		this.custId = custId;
		this.custName = custName;
		this.custPin = custPin;
		this.pattern = pattern;
		this.registrationDate = registrationDate;
		this.mPinExist = mPinExist;
		this.passwordExist = passwordExist;
		this.mDate = mDate;
		this.userPIN = userPIN;
	}

	public String getCustId() {
		return custId;
	}

	public String getCustName() {
		return custName;
	}

	public String getCustPin() {
		return custPin;
	}

	public String getRegistrationDate() {
		return registrationDate;
	}

}
