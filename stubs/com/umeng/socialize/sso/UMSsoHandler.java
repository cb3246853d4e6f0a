// Stand-in for the Umeng social share SDK (served by no registry here): no network, no real share.
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

/** A platform's sign-in handler. It keeps the last result handed to it. */
public abstract class UMSsoHandler {

	private Intent authorizeData;
	private int authorizeResultCode;

	public abstract SHARE_MEDIA getPlatform();

	public int getRequestCode() {
		return getPlatform().getReqCode();
	}

	/** Registers this handler for its platform. */
	public void addToSocialSDK() {
		SocializeConfig.getSocializeConfig().setSsoHandler(this);
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		authorizeResultCode = resultCode;
		authorizeData = data;
	}

	public int getAuthorizeResultCode() {
		return authorizeResultCode;
	}

	public Intent getAuthorizeData() {
		return authorizeData;
	}
}
