// Stand-in for the Umeng social share SDK (served by no registry here): no network, no real share.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA;

	/** The request code under which this platform's SSO handler is registered. */
	public int getReqCode() {
		return 5650 + ordinal();
	}
}
