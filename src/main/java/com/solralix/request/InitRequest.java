/*
 * Parses the start answer into PlanetInfo objects and publishes them in the static planetInfos,
 * which the rest of the app reads to learn which planet types exist.
 */
package com.solralix.request;

import com.solralix.entity.PlanetInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's start request: {"status": 200, "data": {"planets": [{"planetType": 5}, ...]}}.
 */
public class InitRequest extends BaseJsonRequest {

	/** The planets that the app knows, null until the request has answered. */
	public static List<PlanetInfo> planetInfos;

	@Override
	public void parse(JSONObject json) {
		parseBaseConstructure(json);
		JSONObject data = json.optJSONObject("data");
		JSONArray planets = data == null ? null : data.optJSONArray("planets");
		// The list is replaced only when the status is 200 and a planets array is present. Any
		// other answer leaves the earlier list, or null, in place.
		if (getStatus() == 200 && planets != null) {
			List<PlanetInfo> infos = new ArrayList<PlanetInfo>();
			for (int i = 0; i < planets.length(); i++) {
				PlanetInfo info = new PlanetInfo();
				info.fillThis(planets.optJSONObject(i));
				infos.add(info);
			}
			// Set only after the loop, so the field goes from null straight to the full list. For
			// example, entries of types 5 and 10 give a list of size 2.
			planetInfos = infos;
		}
	}
}
