/*
 * Logs how long a request took. For example, a startTime 1000 ms ago logs the url followed by
 * "took 1000 ms".
 */
package com.solralix.utils;

import com.solralix.commontools.dLog;

public class Utils {

	/**
	 * Records how long the request to url took since startTime. There is no analytics service, so
	 * it goes to the log.
	 */
	public static void googleMathEvent(long startTime, String url) {
		dLog.i("timing", url + " took " + (System.currentTimeMillis() - startTime) + " ms");
	}
}
