/*
 * Request holder with one hubbleId string; toString prints it in single quotes, and getBean
 * returns this object.
 */
package com.cyberix.mconnect.service.gson;

public class GetLeadIdReq implements BaseGsonBean {

	private String hubbleId; 

	public String getHubbleId() {
		return hubbleId;
	}

	public void setHubbleId(String hubbleId) {
		this.hubbleId = hubbleId;
	}

	@Override
	public String toString() {
		return "GetLeadIdReq{" +
				"hubbleId='" + hubbleId + '\'' +
				'}';
	}

	@Override
	public Object getBean() {
		return this;
	}
}
