/*
 * Base of the API's answer parsers. A subclass's parse first calls parseBaseConstructure, which
 * keeps the whole object and reads status, and then reads its own fields.
 */
package com.solralix.request;

import com.androidquery.callback.Transformer;

import org.json.JSONObject;

/**
 * A JSON response of the API. Every response shares the envelope {"status": int, "data": {...}}.
 */
public abstract class BaseJsonRequest implements Transformer {

	private int status;
	private JSONObject availableJsonObject;

	public abstract void parse(JSONObject json);

	public void parseBaseConstructure(JSONObject json) {
		availableJsonObject = json;
		// A missing status reads as 0, so a check against 200 fails.
		status = json.optInt("status");
	}

	public int getStatus() {
		return status;
	}

	public JSONObject getAvailableJsonObject() {
		return availableJsonObject;
	}
}
