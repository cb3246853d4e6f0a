/*
 * Builds query-string URLs for the app's API and sets up WebViews. buildURL and buildSpecialURL
 * put the fixed platform, package, app id and device fields before the caller's parameters. They
 * differ only in the device key name, and buildSpecialURL also logs the result. parrtenUidAndToken
 * and urlPattern add the logged-in user's uid and token: the first to a parameter map for the API
 * host, the second directly into a URL on the app's own domain. CreateCodeUrl builds the share
 * link that DomainUtils parses.
 */
package com.solralix.utils;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.solralix.commontools.dLog;
import com.solralix.local.Constants;
import com.solralix.seoul.SolralixSeoulApplication;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * 封装一些http操作
 */
public class HttpUtil {

	public static String buildURL(HashMap<String, String> paras, String site){
		StringBuilder sb = new StringBuilder();
		sb.append(site);
		// With no extra parameters the fixed ones end the URL, after "&" when the site has a query.
		if(paras.isEmpty()){
			sb.append(site.indexOf("?")>0 ? "&platform=1" : "?platform=1")
			.append("&pname=").append(Constants.PNAME)
			.append("&appid=").append(Constants.PID)
			.append("&device=").append(SolralixSeoulApplication.imei);
			return sb.toString();
		}
		// A "?" at position 0 is not counted as an existing query. Example: site "/list" with
		// {q="a b"} gives "/list?platform=1&pname=…&appid=…&device=…&q=a+b".
		if(site.indexOf("?")>0){
			sb.append("&platform=1&");
		}else{
			sb.append("?platform=1&");
		}

		sb
		.append("pname=").append(Constants.PNAME).append("&")
		.append("appid=").append(Constants.PID).append("&")
		.append("device=").append(SolralixSeoulApplication.imei).append("&");
		// Values are UTF-8 form-encoded, so a space becomes "+"; keys are appended as given, and
		// their order follows HashMap iteration, not insertion. "&" goes only between entries, so
		// the URL never ends with one.
		Iterator<Map.Entry<String, String>> iter = paras.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, String> para = iter.next();
			sb.append(para.getKey()).append("=");
			try {
				sb.append(URLEncoder.encode(para.getValue(),"utf-8"));
			} catch (Exception e) {
				// If encoding throws, the raw value is used so the rest of the URL is still built.
				sb.append(para.getValue());
			}
			if(iter.hasNext()){
				sb.append("&");
			}
		}
		
		return sb.toString();
	}
	
	
	/**
	 * Same as buildURL, except the device id goes under "devicetoken" and the finished URL is
	 * logged.
	 */
	public static String buildSpecialURL(HashMap<String, String> paras, String site){
		StringBuilder sb = new StringBuilder();
		sb.append(site);
		if(paras.isEmpty()){
			sb.append(site.indexOf("?")>0 ? "&platform=1" : "?platform=1")
			.append("&pname=").append(Constants.PNAME)
			.append("&appid=").append(Constants.PID)
			.append("&devicetoken=").append(SolralixSeoulApplication.imei);
			return sb.toString();
		}
		if(site.indexOf("?")>0){
			sb.append("&platform=1&");
		}else{
			sb.append("?platform=1&");
		}

		sb
		.append("pname=").append(Constants.PNAME).append("&")
		.append("appid=").append(Constants.PID).append("&")
		.append("devicetoken=").append(SolralixSeoulApplication.imei).append("&");
		Iterator<Map.Entry<String, String>> iter = paras.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, String> para = iter.next();
			sb.append(para.getKey()).append("=");
			try {
				sb.append(URLEncoder.encode(para.getValue(),"utf-8"));
			} catch (Exception e) {
				sb.append(para.getValue());
			}
			if(iter.hasNext()){
				sb.append("&");
			}
		}
		dLog.d("url=",sb.toString());
		return sb.toString();
	}
	
	public static void parrtenUidAndToken(Map<String, String>paras,String site){
		if(paras == null){
			paras = new HashMap<String, String>();
		}
		Uri siteUri = Uri.parse(site);
		// Acts only for plain http on the API host named here and a logged-in user. An existing
		// non-empty uid or token is kept, and an empty one is replaced from userInfo.
		if("http".equals(siteUri.getScheme()) && "api.fanhub.example".equals(siteUri.getHost())
				&& SolralixSeoulApplication.userInfo.isLogin == 1){
			if(!paras.containsKey("uid")){
				paras.put("uid",SolralixSeoulApplication.userInfo.getUid());
			}else{
				String uidValue = paras.get("uid");
				if(TextUtils.isEmpty(uidValue)){
					paras.remove("uid");
					paras.put("uid", SolralixSeoulApplication.userInfo.getUid());
				}
			}
			if(!paras.containsKey("token")){
				paras.put("token",SolralixSeoulApplication.userInfo.getToken());
			}else{
				String tokenValue = paras.get("token");
				if(TextUtils.isEmpty(tokenValue)){
					paras.remove("token");
					paras.put("token", SolralixSeoulApplication.userInfo.getToken());
				}
			}
		}
	}
	
	private static boolean isFanhubHost(String url){
		String host = Uri.parse(url).getHost();
		if(host == null){
			return false;
		}
		host = host.toLowerCase(Locale.US);
		// Case-insensitive match of the base domain or any subdomain; the leading dot stops a host
		// with extra letters before the base name from matching.
		return host.equals("fanhub.example") || host.endsWith(".fanhub.example");
	}

	public static String urlPattern(String url,String uid,String token){
		if(isFanhubHost(url)){
			int isLogin = SolralixSeoulApplication.userInfo.isLogin;
			try{
				if(isLogin == 1){
					try{
						// Example for a logged-in user: "/p" becomes "/p?uid=U&token=T", and
						// "/p?x=1" becomes "/p?x=1&uid=U&token=T". The checks search the whole
						// URL, so any "uid=" or "token=" text already present stops that value
						// being added.
						if(!url.contains("?")){
							url = url+"?uid="+uid+"&token="+token;
						}else{
							if(!url.contains("uid=")){
								url = url+"&uid="+uid;
							}
							if(!url.contains("token=")){
								url = url+"&token="+token;
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}catch(Throwable e){
			}
		}
		return url;
	}
	@SuppressLint("SetJavaScriptEnabled")
	public static void initWebView(WebView wb){
		// Turns on JavaScript, plugins and DOM storage, and sets an app cache under LocalUtil's
		// base file path with the default cache mode.
		wb.getSettings().setPluginState(WebSettings.PluginState.ON);
		wb.getSettings().setJavaScriptEnabled(true);
		wb.getSettings().setAppCacheEnabled(true);
		wb.getSettings().setAppCachePath(LocalUtil.getBaseFilePath(SolralixSeoulApplication.app));
		wb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		wb.getSettings().setDomStorageEnabled(true);
	}
	
	public static String CreateCodeUrl(String planetType, String homeland){
		String url = "http://h5.fanhub.example/m1/share/planet_$planet_homeland_$homeland/s.html";
		// Example: ("5", "123") gives a link ending "planet_5_homeland_123/s.html", the shape that
		// DomainUtils.getPlanetType and getDomainId read back.
		return url.replace("$planet", planetType).replace("$homeland", homeland);
	}
}
