// Stand-in for the Alibaba OpenIM SDK (served by no registry here): no chat service, only what this app calls.
package com.alibaba.mobileim.ui;

import android.app.Activity;

/** A tribe's chat screen; the tribe comes as the long extra EXTRA_TRIBE_ID. */
public class TribeChattingActivity extends Activity {

	public static final String EXTRA_TRIBE_ID = "tribe_id";
}
