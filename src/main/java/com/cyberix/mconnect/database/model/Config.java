/*
 * ActiveAndroid model for the Config table: each row holds an id, a description, a refresh value
 * and a response string, all stored as indexed text columns and read back through getters.
 */
package com.cyberix.mconnect.database.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Config")
public class Config extends Model {

	@Column(name = "ConfId",index = true)
	public String confId;

	@Column(name = "ConfDescription",index = true)
	public String confDescription;
	
	@Column(name = "ConfRefreshOn",index = true)
	public String confRefreshOn;
	
	@Column(name = "ConfResponse",index = true)
	public String confResponse;

	public Config() {
		super();
	}

	/**
	 * Arguments map in order to ConfId, ConfDescription, ConfRefreshOn and ConfResponse, so
	 * details lands in confResponse.
	 */
	public Config(String id, String desc, String refreshOn, String details) {
		super();
		this.confId = id;
		this.confDescription = desc;
		this.confRefreshOn = refreshOn;
		this.confResponse = details;
	}

	public String getConfId() {
		return confId;
	}

	public String getConfDescription() {
		return confDescription;
	}

	public String getConfRefreshOn() {
		return confRefreshOn;
	}

	public String getConfResponse() {
		return confResponse;
	}

}
