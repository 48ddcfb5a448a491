/*
 * Holds a single array of State_location_map entries, with accessors, an Arrays-based toString,
 * and a getBean that returns this same instance.
 */
package com.cyberix.mconnect.service.gson;

import java.util.Arrays;

public class Cyberix implements BaseGsonBean {
	private State_location_map[] state_location_map;

	public State_location_map[] getState_location_map() {
		return state_location_map;
	}

	public void setState_location_map(State_location_map[] state_location_map) {
		this.state_location_map = state_location_map;
	}

	@Override
	public String toString() {
		// Arrays.toString prints each element through its own toString, and prints "null" when the
		// array was never set.
		return "Cyberix{" +
				"state_location_map=" + Arrays.toString(state_location_map) +
				'}';
	}

	@Override
	public Object getBean() {
		return this;
	}
}
