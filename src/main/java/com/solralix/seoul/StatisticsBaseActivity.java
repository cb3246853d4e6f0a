package com.solralix.seoul;

import android.app.Activity;

/**
 * The base of the app's screens.
 */
public class StatisticsBaseActivity extends Activity {
}
