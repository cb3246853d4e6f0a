/*
 * Opens the IM group chat of a planet's tribe through the kit of the current uid. The kit builds
 * the chat intent from the tribe id, and the planet's id is added to it.
 */
package com.solralix.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.YWIMKit;
import com.solralix.seoul.SolralixSeoulApplication;

public class WXChatUtil {

	/** Opens the IM chat screen of the tribe, with the planet's domainId as the extra "domainId". */
	public static void openChatGroup(long tribeId, Context context, int domainId) {
		Intent intent = YWIMKit.getIMKit(SolralixSeoulApplication.userInfo.getUid())
				.getTribeChattingActivityIntent(context, tribeId);
		intent.putExtra("domainId", domainId);
		context.startActivity(intent);
	}
}
