/*
 * A screen on the app's base activity that holds the WeChat and QQ app ids and keys as public
 * constants.
 */
package com.solralix.seoul;

public class BindingActivity extends StatisticsBaseActivity {

	// Placeholders: the app's WeChat and QQ credentials are not part of this source.
	public static final String WXID = "wx-app-id";
	public static final String WXSECRET = "wx-app-secret";
	public static final String QQ_APPID = "qq-app-id";
	public static final String QQ_APPKEY = "qq-app-key";
}
