/*
 * Holds the type of one planet, read from one entry of the start answer's planet list. A missing
 * key reads as 0.
 */
package com.solralix.entity;

import org.json.JSONObject;

/**
 * A planet of the list that the app loads at its start.
 */
public class PlanetInfo {

	private int planetType;

	public void fillThis(JSONObject json) {
		planetType = json.optInt("planetType");
	}

	public int getPlanetType() {
		return planetType;
	}
}
