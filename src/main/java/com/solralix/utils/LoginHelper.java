/*
 * Decides whether the user belongs to a tribe by listing all tribes of the IM account for the
 * current uid.
 */
package com.solralix.utils;

import android.content.Context;

import com.alibaba.mobileim.YWIMKit;
import com.solralix.seoul.SolralixSeoulApplication;

public class LoginHelper {

	public interface CallBack {
		void callBack(boolean isIn);
	}

	/**
	 * Asks the IM tribe service whether the logged-in user is in the tribe; the answer comes
	 * later, on the main thread.
	 */
	public static void judgeInTribe(Context context, final long tribeId, final CallBack callBack) {
		// Membership is a contains check on the returned ids. For example, tribeId 77 is found
		// only after the account has joined tribe 77.
		YWIMKit.getIMKit(SolralixSeoulApplication.userInfo.getUid()).getTribeService()
				.getAllTribes(tribeIds -> callBack.callBack(tribeIds.contains(tribeId)));
	}
}
