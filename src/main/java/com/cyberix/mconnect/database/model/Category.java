/*
 * ActiveAndroid model for the Categories table holding a single indexed Name column.
 */
package com.cyberix.mconnect.database.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Categories")
public class Category extends Model {

	@Column(index = true, name = "Name")
	public String name;

	public Category(String name, int type) {
		super();
		this.name = name;
	}

	/**
	 * No-argument constructor ActiveAndroid uses when it builds rows from query results.
	 */
	public Category() {
		super();
	}
	
	public String getName() {
		return name;
	}


}
