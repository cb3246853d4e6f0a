// Stand-in for the Alibaba OpenIM SDK (served by no registry here): no chat service, only what this app calls.
package com.alibaba.mobileim;

import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.tribe.YWTribeService;
import com.alibaba.mobileim.ui.TribeChattingActivity;

import java.util.HashMap;
import java.util.Map;

/** The IM kit of one user. */
public class YWIMKit {

	private static final Map<String, YWIMKit> KITS = new HashMap<String, YWIMKit>();
	private final YWTribeService tribeService = new YWTribeService();

	public static synchronized YWIMKit getIMKit(String userId) {
		YWIMKit kit = KITS.get(userId);
		if (kit == null) {
			kit = new YWIMKit();
			KITS.put(userId, kit);
		}
		return kit;
	}

	public YWTribeService getTribeService() {
		return tribeService;
	}

	public Intent getTribeChattingActivityIntent(Context context, long tribeId) {
		return new Intent(context, TribeChattingActivity.class).putExtra(TribeChattingActivity.EXTRA_TRIBE_ID, tribeId);
	}
}
