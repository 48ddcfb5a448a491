/*
 * Groups five lists of SpinnerData, one per category such as residence type or marital status,
 * behind getters and setters. Unlike the other classes here, it does not implement BaseGsonBean,
 * so it has no getBean. Each list is stored and returned by reference, so changes to a returned
 * list alter this object's contents.
 */
package com.cyberix.mconnect.service.gson;

import java.util.List;

public class MasterDetails  {
	private List<SpinnerData> residenceType;
	private List<SpinnerData> organizationType;
	private List<SpinnerData> applicantType;
	/**
	 * Under default naming, the spelling maritialStatus is the JSON key, so renaming the field
	 * changes which key fills this list.
	 */
	private List<SpinnerData> maritialStatus;
	private List<SpinnerData> designation;
	
	public List<SpinnerData> getOrganizationType() {
		return organizationType;
	}

	public void setOrganizationType(List<SpinnerData> organizationType) {
		this.organizationType = organizationType;
	}

	public List<SpinnerData> getApplicantType() {
		return applicantType;
	}

	public void setApplicantType(List<SpinnerData> applicantType) {
		this.applicantType = applicantType;
	}

	public List<SpinnerData> getResidenceType() {
		return residenceType;
	}

	public void setResidenceType(List<SpinnerData> residenceType) {
		this.residenceType = residenceType;
	}

	public List<SpinnerData> getMaritialStatus() {
		return maritialStatus;
	}

	public void setMaritialStatus(List<SpinnerData> maritialStatus) {
		this.maritialStatus = maritialStatus;
	}

	public List<SpinnerData> getDesignation() {
		return designation;
	}

	public void setDesignation(List<SpinnerData> designation) {
		this.designation = designation;
	}

	@Override
	public String toString() {
		return "MasterDetails{" +
				"residenceType=" + residenceType +
				", maritialStatus=" + maritialStatus +
				", designation=" + designation +
				'}';
	}
}
