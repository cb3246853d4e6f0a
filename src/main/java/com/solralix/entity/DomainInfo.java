/*
 * Holds a planet's home id, type, name and tribe id, read by fillThis from the data object of a
 * planet info answer. It is Serializable so that DomainUtils can pass it on in a Bundle under
 * DOMAIN_INFO.
 */
package com.solralix.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A planet (domain) as the planet info request gives it.
 */
public class DomainInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int homelandId;
	private int planetType;
	private String name;
	private long tribeId;

	/**
	 * A missing key leaves a number at 0. For example, an answer without tribeId gives tribeId 0.
	 */
	public void fillThis(JSONObject json) {
		homelandId = json.optInt("homelandId");
		planetType = json.optInt("planetType");
		name = json.optString("name");
		tribeId = json.optLong("tribeId");
	}

	public int getHomelandId() {
		return homelandId;
	}

	public int getPlanetType() {
		return planetType;
	}

	public String getName() {
		return name;
	}

	public long getTribeId() {
		return tribeId;
	}
}
