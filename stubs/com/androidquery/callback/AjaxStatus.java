// Stand-in for AQuery (the served build has no ajax(url, type, callback, request) form): only what this app calls.
package com.androidquery.callback;

public class AjaxStatus {

	private final int code;

	/** The HTTP status, or -1 when no answer came. */
	public AjaxStatus(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
