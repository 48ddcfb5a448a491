/*
 * ActiveAndroid table model that stores one service response string and its date, keyed by service
 * id; the unique index on ServiceId allows one row per id.
 */
package com.cyberix.mconnect.database.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Cache")
public class Cache extends Model {

	@Column(name = "ServiceId",index = true,unique = true)
	public String serviceId;

	@Column(name = "ServiceResponse",index = true)
	public String serviceResponse;

	@Column(name = "ServiceResponseDate",index = true)
	public String serviceResponseDate;

	/**
	 * ActiveAndroid needs this no-argument constructor to build instances when it loads rows.
	 */
	public Cache() {
		super();
	}

	public Cache(String id, String response, String date) {
		super();
		this.serviceId = id;
		this.serviceResponse = response;
		this.serviceResponseDate = date;

	}

	public String getServiceId() {
		return serviceId;
	}

	public String getServiceResponse() {
		return serviceResponse;
	}

	public String getServiceResponseDate() {
		return serviceResponseDate;
	}


}
