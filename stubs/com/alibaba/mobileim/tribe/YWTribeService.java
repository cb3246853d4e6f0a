// Stand-in for the Alibaba OpenIM SDK (served by no registry here): no chat service, only what this app calls.
package com.alibaba.mobileim.tribe;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The tribes that the kit's user is in: none until joinTribe. */
public class YWTribeService {

	public interface Callback {
		void onSuccess(List<Long> tribeIds);
	}

	private final List<Long> tribeIds = new ArrayList<Long>();

	public synchronized void joinTribe(long tribeId) {
		tribeIds.add(tribeId);
	}

	/** Answers later, on the main thread. */
	public synchronized void getAllTribes(final Callback callback) {
		final List<Long> answer = new ArrayList<Long>(tribeIds);
		new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(answer));
	}
}
