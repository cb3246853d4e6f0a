/*
 * The app's base sharing screen. Its nested callback lets a caller free a shared picture
 * afterwards.
 */
package com.solralix.seoul;

public class CommonShareActivity extends StatisticsBaseActivity {

	/** Told when a share of a cached picture starts and when it has ended, whatever its result. */
	public interface ClearPicCacheCallback {
		void shareStart();

		void clearCallback();
	}
}
