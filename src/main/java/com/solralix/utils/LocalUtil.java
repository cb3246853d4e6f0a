/*
 * Gives the absolute path of the app's private files folder. HttpUtil uses this path as the web
 * view's app cache path.
 */
package com.solralix.utils;

import android.content.Context;

/**
 * Where the app keeps its files.
 */
public class LocalUtil {

	/** The app's own files folder. */
	public static String getBaseFilePath(Context context) {
		return context.getFilesDir().getAbsolutePath();
	}
}
