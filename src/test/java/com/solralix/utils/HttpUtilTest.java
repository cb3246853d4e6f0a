/*
 * Fixes the URL format of HttpUtil. The parameters platform, pname, appid and device come right
 * after any query the URL already has, and extra parameters follow, form-encoded. buildSpecialURL
 * differs only by naming the device parameter devicetoken. The tests also check that uid and token
 * are added only for a logged-in user and a matching host, and that initWebView turns on scripts,
 * DOM storage and the app cache.
 */
package com.solralix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.solralix.seoul.SolralixSeoulApplication;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboWebSettings;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

	@Test
	public void buildUrlPutsFixedParametersFirstAndEncodesValues() {
		// The device value is the id the application got at start, so the expected string is built
		// from it.
		String id = SolralixSeoulApplication.imei;
		String fixed = "platform=1&pname=com.solralix.seoul&appid=1&device=" + id;
		assertEquals("http://a/x?" + fixed, HttpUtil.buildURL(new HashMap<String, String>(), "http://a/x"));
		// A query already in the URL keeps its place, and the fixed part joins it with & instead
		// of ?.
		assertEquals("http://a/x?k=1&" + fixed, HttpUtil.buildURL(new HashMap<String, String>(), "http://a/x?k=1"));
		assertEquals("http://a/x?k=1&" + fixed.replace("device", "devicetoken"),
				HttpUtil.buildSpecialURL(new HashMap<String, String>(), "http://a/x?k=1"));
		HashMap<String, String> paras = new HashMap<String, String>();
		// A space and an & show the encoding: the space becomes + and the & becomes %26, so the
		// value cannot split the query.
		paras.put("q", "a b&c");
		assertEquals("http://a/x?" + fixed + "&q=a+b%26c", HttpUtil.buildURL(paras, "http://a/x"));
		assertEquals("http://a/x?k=1&" + fixed + "&q=a+b%26c", HttpUtil.buildURL(paras, "http://a/x?k=1"));
		assertEquals("http://a/x?k=1&" + fixed.replace("device", "devicetoken") + "&q=a+b%26c",
				HttpUtil.buildSpecialURL(paras, "http://a/x?k=1"));
		// Without a query, buildSpecialURL also starts its part with ?.
		assertEquals("http://a/x?" + fixed.replace("device", "devicetoken"),
				HttpUtil.buildSpecialURL(new HashMap<String, String>(), "http://a/x"));
	}

	@Test
	public void uidAndTokenGoOnlyToFanhubHostsForALoggedInUser() {
		// A LinkedHashMap keeps insertion order, so what the calls add is easy to read back.
		Map<String, String> paras = new LinkedHashMap<String, String>();
		// Before login nothing is added, even for the API host.
		HttpUtil.parrtenUidAndToken(paras, "http://api.fanhub.example/x");
		assertTrue(paras.isEmpty());
		// When logged out, urlPattern returns the URL unchanged.
		assertEquals("http://h5.fanhub.example/p", HttpUtil.urlPattern("http://h5.fanhub.example/p", "7", "t"));

		// Logs in by setting the fields directly. Each test's new application creates a new
		// UserInfo, so this does not carry over into other tests.
		SolralixSeoulApplication.userInfo.isLogin = 1;
		SolralixSeoulApplication.userInfo.setUid("7");
		SolralixSeoulApplication.userInfo.setToken("t");
		// Neither this https URL of the API host nor an unrelated host adds anything; only the
		// http API host below does.
		HttpUtil.parrtenUidAndToken(paras, "https://api.fanhub.example/x");
		HttpUtil.parrtenUidAndToken(paras, "http://other.example/x");
		assertTrue(paras.isEmpty());
		// An empty uid is replaced, but a token already present is kept: uid "" becomes "7" while
		// the token stays "mine".
		paras.put("uid", "");
		paras.put("token", "mine");
		HttpUtil.parrtenUidAndToken(paras, "http://api.fanhub.example/x");
		assertEquals("7", paras.get("uid"));
		assertEquals("mine", paras.get("token"));

		// Without a query, both values are appended after ?.
		assertEquals("http://h5.fanhub.example/p?uid=7&token=t", HttpUtil.urlPattern("http://h5.fanhub.example/p", "7", "t"));
		// The host match ignores case, and a URL that already has a uid gets only the token
		// appended.
		assertEquals("http://FANHUB.example/p?uid=1&token=t", HttpUtil.urlPattern("http://FANHUB.example/p?uid=1", "7", "t"));
		// A host that only ends in the same letters, with no dot before them, is left unchanged.
		assertEquals("http://xfanhub.example/p", HttpUtil.urlPattern("http://xfanhub.example/p", "7", "t"));
	}

	@Test
	public void initWebViewTurnsOnScriptsStorageAndTheAppCache() {
		WebView wb = new WebView(RuntimeEnvironment.getApplication());
		HttpUtil.initWebView(wb);
		RoboWebSettings settings = (RoboWebSettings) wb.getSettings();
		assertTrue(settings.getJavaScriptEnabled());
		assertTrue(settings.getDomStorageEnabled());
		assertTrue(settings.getAppCacheEnabled());
		// The cache path is the files folder that LocalUtil gives.
		assertEquals(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath(), settings.getAppCachePath());
	}
}
