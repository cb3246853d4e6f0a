/*
 * Passes each info and debug message to the Android log, with its tag and text unchanged.
 */
package com.solralix.commontools;

import android.util.Log;

/**
 * The app's log, onto android.util.Log.
 */
public class dLog {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
