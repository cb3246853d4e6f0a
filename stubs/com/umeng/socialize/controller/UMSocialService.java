// Stand-in for the Umeng social share SDK (served by no registry here): no network, no real share.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;

import java.util.EnumMap;
import java.util.Map;

/** Holds the media set last and, per platform, what was shared to it. */
public class UMSocialService {

	/** The code that onComplete gets when the platform has no handler. */
	public static final int NO_HANDLER = 40000;

	private final SocializeEntity entity = new SocializeEntity();
	private BaseShareContent shareMedia;
	private final Map<SHARE_MEDIA, BaseShareContent> shared = new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);

	public SocializeConfig getConfig() {
		return SocializeConfig.getSocializeConfig();
	}

	public void setShareMedia(BaseShareContent media) {
		shareMedia = media;
	}

	public BaseShareContent getShareMedia() {
		return shareMedia;
	}

	/** What was shared to the platform last, or null. */
	public BaseShareContent getShared(SHARE_MEDIA platform) {
		return shared.get(platform);
	}

	/** Shares the media set last to the platform, when that platform has a handler. */
	public void directShare(Activity activity, SHARE_MEDIA platform, SnsPostListener listener) {
		listener.onStart();
		if (getConfig().getSsoHandler(platform.getReqCode()) == null) {
			listener.onComplete(platform, NO_HANDLER, entity);
			return;
		}
		shared.put(platform, shareMedia);
		listener.onComplete(platform, 200, entity);
	}
}
