// Stand-in for AQuery (the served build has no ajax(url, type, callback, request) form): only what this app calls.
package com.androidquery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.Transformer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class AQuery {

	/**
	 * Ignores context, unlike AQuery, which keeps it.
	 */
	public AQuery(Context context) {
	}

	/**
	 * GETs url off the main thread and hands the body, as JSON, to request (a Transformer). Then
	 * callback gets request on the main thread, or null with the status' code when the request
	 * failed.
	 */
	public <K> AQuery ajax(final String url, Class<K> type, final AjaxCallback<K> callback, final K request) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			int code = -1;
			K result = null;
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				code = connection.getResponseCode();
				if (code == 200) {
					try (InputStream in = connection.getInputStream()) {
						((Transformer) request).parse(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
						result = request;
					}
				}
			} catch (Exception e) {
				// A failed request or body calls back with no object.
			}
			final AjaxStatus status = new AjaxStatus(code);
			final K object = result;
			main.post(() -> callback.callback(url, object, status));
		}).start();
		return this;
	}
}
