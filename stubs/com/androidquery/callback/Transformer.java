// Stand-in for AQuery (the served build has no ajax(url, type, callback, request) form): only what this app calls.
package com.androidquery.callback;

import org.json.JSONObject;

/** A request object that reads a JSON response body. */
public interface Transformer {

	void parse(JSONObject json);
}
