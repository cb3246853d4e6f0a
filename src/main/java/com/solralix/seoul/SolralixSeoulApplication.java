/*
 * Sets up shared state when the process starts. It stores the application, gets a device id,
 * creates a logged-out user, hooks the IM conversation list, and then sends the planet list
 * request.
 */
package com.solralix.seoul;

import android.app.Application;
import android.provider.Settings;

import com.alibaba.mobileim.aop.Pointcut;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.solralix.entity.UserInfo;
import com.solralix.local.Constants;
import com.solralix.request.InitRequest;
import com.solralix.utils.AliUIReset;
import com.solralix.utils.HttpUtil;

import java.util.HashMap;
import java.util.UUID;

/**
 * The app's start.
 */
public class SolralixSeoulApplication extends Application {

	public static SolralixSeoulApplication app;
	/** This device's id. */
	public static String imei;
	/** Logged out until a login sets it. */
	public static UserInfo userInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		// Other classes reach the application through these statics, so they hold values only
		// after this method has run.
		app = this;
		// This id is sent as the device parameter of every API URL that HttpUtil builds.
		imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		if (imei == null) {
			// A device without an ANDROID_ID (Robolectric's has none) gets an id for this run.
			imei = UUID.randomUUID().toString();
		}
		// A new UserInfo has isLogin 0, so requests carry no uid or token until a login sets them.
		userInfo = new UserInfo();
		// Makes AliUIReset the advice for the IM conversation list, so that list's title bar comes
		// from this app.
		Pointcut.CONVERSATION_LIST.bind(AliUIReset.class);
		// Loads the planet list into InitRequest.planetInfos.
		new AQuery(this).ajax(HttpUtil.buildURL(new HashMap<String, String>(), Constants.INIT),
				InitRequest.class, new AjaxCallback<InitRequest>(), new InitRequest());
	}
}
