/*
 * Holds the login flag and the user's uid and token. HttpUtil adds these to requests, and the IM
 * kit is picked by the uid.
 */
package com.solralix.entity;

/**
 * The user of the app. isLogin is 1 once a login has set the user, 0 before.
 */
public class UserInfo {

	public int isLogin;
	private String uid;
	private String token;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
