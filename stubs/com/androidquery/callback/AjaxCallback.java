// Stand-in for AQuery (the served build has no ajax(url, type, callback, request) form): only what this app calls.
package com.androidquery.callback;

public class AjaxCallback<T> {

	/** Called on the main thread when the request has ended; object is null when it failed. */
	public void callback(String url, T object, AjaxStatus status) {
	}
}
