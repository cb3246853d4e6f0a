/*
 * Builds every API URL from one host, so the system property moves all requests together. The host
 * is read once, when this class first loads. PNAME and PID go into each request as pname and
 * appid.
 */
package com.solralix.local;

/**
 * The app's name and id as the API knows them, and the API's URLs.
 */
public class Constants {

	public static final String PNAME = "com.solralix.seoul";
	public static final String PID = "1";

	/**
	 * The API host. The system property "solralix.api", set before the application starts, points
	 * it at another server (tests and runs use one on this machine).
	 */
	public static final String API_HOST = System.getProperty("solralix.api", "http://api.fanhub.example");

	/** The app's start: the planet list. */
	public static final String INIT = API_HOST + "/init";
	public static final String GET_PLANETINFO = API_HOST + "/planet/info";
}
