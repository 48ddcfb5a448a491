/*
 * Three-string request holder (leadSourceId, offerId, hubbleId) with accessors, a toString that
 * prints hubbleId first, and a getBean that returns this instance.
 */
package com.cyberix.mconnect.service.gson;

/**
 * 
 * Gson POJO class that represents the gson request input for status check
 * 
 */
public class HubbleStatusReq  implements BaseGsonBean {
	/**
	 * None of the three ids is checked as required, so an unset one stays null and prints as
	 * 'null' in toString.
	 */
	private String leadSourceId;
	private String offerId;
	private String hubbleId;

	public String getLeadSourceId() {
		return leadSourceId;
	}

	public void setLeadSourceId(String leadSourceId) {
		this.leadSourceId = leadSourceId;
	}

	public String getOfferId() {
		return offerId;
	}

	public void setOfferId(String offerId) {
		this.offerId = offerId;
	}

	public String getHubbleId() {
		return hubbleId;
	}

	public void setHubbleId(String hubbleId) {
		this.hubbleId = hubbleId;
	}

	@Override
	public String toString() {
		return "HubbleStatusReq{" +
				"hubbleId='" + hubbleId + '\'' +
				", offerId='" + offerId + '\'' +
				", leadSourceId='" + leadSourceId + '\'' +
				'}';
	}
	
	@Override
	public Object getBean() {
		return this;
	}	
}
