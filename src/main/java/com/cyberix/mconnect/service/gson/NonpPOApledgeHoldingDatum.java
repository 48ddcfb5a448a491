/*
 * Gson-mapped record of one holding row: loan account, input field type and value, securityKey,
 * scripName, iSINAMFI, quantities, market rate, status, remarks and a nested list of
 * PledgeFolioDetail entries. Each field's @SerializedName fixes its JSON key independently of the
 * Java name, and its @Expose matters only when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. An empty constructor serves deserialisation, and a second
 * one sets every field.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class NonpPOApledgeHoldingDatum  implements BaseGsonBean{

@SerializedName("loanAccount")
@Expose
private String loanAccount;
@SerializedName("inputFieldType")
@Expose
private String inputFieldType;
@SerializedName("inputFieldValue")
@Expose
private String inputFieldValue;
@SerializedName("securityKey")
@Expose
private String securityKey;

@SerializedName("scripName")
@Expose
private String scripName;

/**
 * The getter getISINAMFI differs in case from the field; Gson reads the field through its
 * annotation and not through the accessor, so only the annotation value decides the JSON key.
 */
@SerializedName("iSINAMFI")
@Expose
private String iSINAMFI;

/**
 * totalQty, marketRate and allowableQty stay as text; a caller combining them must parse each one
 * and handle null or blank input.
 */
@SerializedName("totalQty")
@Expose
private String totalQty;

@SerializedName("marketRate")
@Expose
private String marketRate;
@SerializedName("dPofSecurity")
@Expose
private String dPofSecurity;
@SerializedName("recordStatus")
@Expose
private String recordStatus;
@SerializedName("remarks")
@Expose
private String remarks;
@SerializedName("pledgeFolioDetails")
@Expose
private List<PledgeFolioDetail> pledgeFolioDetails = null;

/**
 * The JSON key AllowableQty is capitalised while the field is not; the annotation bridges the two,
 * so without it the field would stay unfilled under default naming.
 */
@SerializedName("AllowableQty")
@Expose
private String allowableQty;

/**
* No args constructor for use in serialization
* 
*/
public NonpPOApledgeHoldingDatum() {
}

/**
 * Assigns the parameters in declaration order, and the list is kept by reference. Because twelve
 * parameters are Strings, two swapped arguments still compile, so call sites must follow this
 * order exactly.
 */
public NonpPOApledgeHoldingDatum(String loanAccount, String inputFieldType, String inputFieldValue, String securityKey, String scripName, String iSINAMFI, String totalQty, String marketRate, String dPofSecurity, String recordStatus, String remarks, List<PledgeFolioDetail> pledgeFolioDetails, String allowableQty) {
super();
this.loanAccount = loanAccount;
this.inputFieldType = inputFieldType;
this.inputFieldValue = inputFieldValue;
this.securityKey = securityKey;
this.scripName = scripName;
this.iSINAMFI = iSINAMFI;
this.totalQty = totalQty;
this.marketRate = marketRate;
this.dPofSecurity = dPofSecurity;
this.recordStatus = recordStatus;
this.remarks = remarks;
this.pledgeFolioDetails = pledgeFolioDetails;
this.allowableQty = allowableQty;
}

public String getLoanAccount() {
return loanAccount;
}

public void setLoanAccount(String loanAccount) {
this.loanAccount = loanAccount;
}

public String getInputFieldType() {
return inputFieldType;
}

public void setInputFieldType(String inputFieldType) {
this.inputFieldType = inputFieldType;
}

public String getInputFieldValue() {
return inputFieldValue;
}

public void setInputFieldValue(String inputFieldValue) {
this.inputFieldValue = inputFieldValue;
}

public String getSecurityKey() {
return securityKey;
}

public void setSecurityKey(String securityKey) {
this.securityKey = securityKey;
}

public String getScripName() {
return scripName;
}

public void setScripName(String scripName) {
this.scripName = scripName;
}

public String getISINAMFI() {
return iSINAMFI;
}

public void setISINAMFI(String iSINAMFI) {
this.iSINAMFI = iSINAMFI;
}

public String getTotalQty() {
return totalQty;
}

public void setTotalQty(String totalQty) {
this.totalQty = totalQty;
}

public String getMarketRate() {
return marketRate;
}

public void setMarketRate(String marketRate) {
this.marketRate = marketRate;
}

public String getDPofSecurity() {
return dPofSecurity;
}

public void setDPofSecurity(String dPofSecurity) {
this.dPofSecurity = dPofSecurity;
}

public String getRecordStatus() {
return recordStatus;
}

public void setRecordStatus(String recordStatus) {
this.recordStatus = recordStatus;
}

public String getRemarks() {
return remarks;
}

public void setRemarks(String remarks) {
this.remarks = remarks;
}

public List<PledgeFolioDetail> getPledgeFolioDetails() {
return pledgeFolioDetails;
}

public void setPledgeFolioDetails(List<PledgeFolioDetail> pledgeFolioDetails) {
this.pledgeFolioDetails = pledgeFolioDetails;
}

public String getAllowableQty() {
return allowableQty;
}

public void setAllowableQty(String allowableQty) {
this.allowableQty = allowableQty;
}

@Override
public String toString() {
// ToStringBuilder in its default style prints the class name and identity hash, followed by
// field=value pairs in brackets; the nested list appears through its own toString.
return new ToStringBuilder(this).append("loanAccount", loanAccount).append("inputFieldType", inputFieldType).append("inputFieldValue", inputFieldValue).append("securityKey", securityKey).append("scripName", scripName).append("iSINAMFI", iSINAMFI).append("totalQty", totalQty).append("marketRate", marketRate).append("dPofSecurity", dPofSecurity).append("recordStatus", recordStatus).append("remarks", remarks).append("pledgeFolioDetails", pledgeFolioDetails).append("allowableQty", allowableQty).toString();
}

@Override
public Object getBean() {
	// Returns this instance itself, not a copy.
	return this;
}

}
