/*
 * Parses share links into a planet type and a homeland id, checks a type against the list
 * InitRequest has loaded, and sends a card tap to the matching screen. clickCard maps planet type
 * codes 1 to 10 to a fragment hosted in StubActivity. For code 10 it checks chat membership
 * through LoginHelper instead, and any other code shows a toast. getDomainInfo fetches planet
 * details with AQuery and returns a DomainInfo in a Bundle under DOMAIN_INFO. All members are
 * static, and the shared state read here is InitRequest.planetInfos and the login flag on
 * SolralixSeoulApplication.userInfo.
 */
package com.solralix.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.solralix.entity.DomainInfo;
import com.solralix.entity.PlanetInfo;
import com.solralix.fragment.ArticleListFragment;
import com.solralix.fragment.BickerCardListFragment;
import com.solralix.fragment.GifCardListFragment;
import com.solralix.fragment.GuessCardFragment;
import com.solralix.fragment.PictureCardFragment;
import com.solralix.fragment.VideoCardListFragment;
import com.solralix.fragment.VoiceCardListFragment;
import com.solralix.fragment.VoteCardListFragment;
import com.solralix.local.Constants;
import com.solralix.request.BaseJsonRequest;
import com.solralix.request.InitRequest;
import com.solralix.seoul.SolralixSeoulApplication;
import com.solralix.seoul.PlanetInfoEditActivity;
import com.solralix.seoul.StubActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class DomainUtils {

	/**
	 * Markers searched for in a share link: getPlanetType reads between planetStr and
	 * "_homeland_", and getDomainId reads between homeStr and htmlStr.
	 */
	private static String planetStr = "planet_";
	private static String homeStr = "homeland_";
	private static String htmlStr = "/s.html";
	/**
	 * isDomainUrl accepts a link only if it starts with this prefix; the field is public and not
	 * final, so changing it changes which links are accepted.
	 */
	public static String DOMAIN_HEAD = "http://h5.fanhub.example";
	/**
	 * Bundle key under which getDomainInfo delivers the DomainInfo; callers must read it back with
	 * the same key.
	 */
	public static String DOMAIN_INFO = "domain_info";
	
	/**
	 * 判断是否是一个合法的域名链接
	 * @param domainUrl
	 * @return
	 */
	public static boolean isDomainUrl(String domainUrl){
		// All checks are plain, case-sensitive string tests: a link passes if it starts with
		// DOMAIN_HEAD and contains both markers anywhere, in any order.
		return domainUrl != null && domainUrl.length() > 0
				&& domainUrl.startsWith(DOMAIN_HEAD)
				&& domainUrl.contains(planetStr) && domainUrl.contains(homeStr);
	}

	/**
	 * 判断获取星球类型
	 * @param domainUrl
	 * @return
	 */
	public static String getPlanetType(String domainUrl) {
		String result = null;
		// Returns null for any link that fails isDomainUrl. For a link ending
		// "planet_7_homeland_40/s.html" the type starts after "planet_" and stops before
		// "_homeland_", giving "7".
		if(isDomainUrl(domainUrl)){
			int planetIndex = domainUrl.indexOf(planetStr);
			int domainIndex = domainUrl.indexOf("_" + homeStr);
			result = domainUrl.substring(planetIndex + planetStr.length(), domainIndex);
		}
		return result;
	}

	/**
	 * 获取域名的homeldandid
	 * @param domainUrl
	 * @return
	 */
	public static String getDomainId(String domainUrl) {
		String result = null;
		if(isDomainUrl(domainUrl)){
			int domainIndex = domainUrl.indexOf(homeStr);
			int htmlIndex = domainUrl.indexOf(htmlStr);
			// The id is the text between "homeland_" and "/s.html". For
			// ".../planet_5_homeland_123/s.html" this returns "123"; without "/s.html" it stays null.
			if(htmlIndex > domainIndex){
				result = domainUrl.substring(domainIndex + homeStr.length(), htmlIndex);
			}
		}
		return result;
	}

	/**
	 * 判断是否含有此星球
	 * @param planetType
	 * @return
	 */
	public static boolean isHasPlanetType(String planetType) {
		// Linear scan of InitRequest.planetInfos; each entry's type is turned into text so it
		// compares with the string from getPlanetType, e.g. "5" matches an entry whose
		// getPlanetType() gives 5. A null or empty type, or a list not yet loaded, gives false.
		if(planetType != null && planetType.length() > 0 && InitRequest.planetInfos != null 
				&& InitRequest.planetInfos.size() > 0){
			for(int i = 0; i < InitRequest.planetInfos.size() ; i ++){
				PlanetInfo planetInfo = InitRequest.planetInfos.get(i);
				if(planetType.equals(String.valueOf(planetInfo.getPlanetType()))){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 以Url格的方式判断
	 * @param domainUrl
	 * @return
	 */
	public static boolean isHttpUrl(String domainUrl) {
		return domainUrl != null && domainUrl.length() > 0
				&& (domainUrl.startsWith("http://") || domainUrl.startsWith("https://"));
	}

	/**
	 * Hook that clickCard calls just before starting the screen, only for planet types 1 and 2.
	 */
	public interface clickPerListener{
		public void clickPer();
	}
	
	/**
	 * 通过planetType点击卡片
	 * 1 文字星球
	 * 2 图片星球
	 * 3 WeMix
	 * 4 声星球
	 * 5 视频星球
	 * 6 投票星球
	 * 7 GIF星球
	 * 8 斗嘴
	 * 9 猜猜猜
	 * 10 聊天
	 * @param mContext
	 * @param planetType
	 * @param domainId
	 */
	public static void clickCard(Context mContext, int planetType, int domainId, clickPerListener listener, long tribeId){
		// This one Bundle carries key_homeland_id and key_planet_type to the fragment;
		// StubActivity gets it under the "bundle" extra and the fragment class, a Serializable,
		// under "fragment". tribeId is read only by case 10.
		Bundle bundle = new Bundle();
		switch (planetType) {
		// Types 1 and 2 open the same PictureCardFragment, and only the planet type in the Bundle
		// tells them apart.
		case 1 : //文字星球UI和图片星球UI合并
			Intent TextIntent = new Intent(mContext, StubActivity.class);
			bundle.putInt("key_homeland_id", domainId);
			bundle.putInt("key_planet_type", planetType);
			if(listener != null){
				listener.clickPer();
			}
			TextIntent.putExtra("bundle", bundle);
			TextIntent.putExtra("fragment", PictureCardFragment.class);
			mContext.startActivity(TextIntent);
			break;
		case 2: //图片 
			Intent PicIntent = new Intent(mContext, StubActivity.class);
			bundle.putInt("key_homeland_id", domainId);
			bundle.putInt("key_planet_type", planetType);
			if(listener != null){
				listener.clickPer();
			}
			PicIntent.putExtra("bundle", bundle);
			PicIntent.putExtra("fragment", PictureCardFragment.class);
			mContext.startActivity(PicIntent);
			break;
		case 3 : //Wemix
			bundle.putInt("key_homeland_id", domainId);
			bundle.putInt("key_planet_type", planetType);
			Intent MixIntent = new Intent(mContext, StubActivity.class);
			MixIntent.putExtra("bundle", bundle);
			MixIntent.putExtra("fragment", ArticleListFragment.class);
			mContext.startActivity(MixIntent);
			break;
		case 4 : //声
			bundle.putInt("key_homeland_id", domainId);
			bundle.putInt("key_planet_type", planetType);
			Intent VoiceIntent = new Intent(mContext, StubActivity.class);
			VoiceIntent.putExtra("bundle", bundle);
			VoiceIntent.putExtra("fragment", VoiceCardListFragment.class);
			mContext.startActivity(VoiceIntent);
			break;
		case 5 : //视频
			bundle.putInt("key_homeland_id", domainId);
			bundle.putInt("key_planet_type", planetType);
			Intent videoIntent = new Intent(mContext, StubActivity.class);
			videoIntent.putExtra("bundle", bundle);
			videoIntent.putExtra("fragment", VideoCardListFragment.class);
			mContext.startActivity(videoIntent);
			break;
		case 6 : //投票
			bundle.putInt("key_homeland_id", domainId);
			bundle.putInt("key_planet_type", planetType);
			Intent voteIntent = new Intent(mContext, StubActivity.class);
			voteIntent.putExtra("bundle", bundle);
			voteIntent.putExtra("fragment", VoteCardListFragment.class);
			mContext.startActivity(voteIntent);
			break;
		case 7 : //gif
			bundle.putInt("key_homeland_id", domainId);
			bundle.putInt("key_planet_type", planetType);
			Intent gifIntent = new Intent(mContext, StubActivity.class);
			gifIntent.putExtra("bundle", bundle);
			gifIntent.putExtra("fragment", GifCardListFragment.class);
			mContext.startActivity(gifIntent);
			break;
		case 8 : //斗嘴
			bundle.putInt("key_homeland_id", domainId);
			bundle.putInt("key_planet_type", planetType);
			Intent bickerIntent = new Intent(mContext, StubActivity.class);
			bickerIntent.putExtra("bundle", bundle);
			bickerIntent.putExtra("fragment", BickerCardListFragment.class);
			mContext.startActivity(bickerIntent);
			break;
		case 9 : //猜猜猜
			bundle.putInt("key_homeland_id", domainId);
			bundle.putInt("key_planet_type", planetType);
			Intent guessIntent = new Intent(mContext, StubActivity.class);
			guessIntent.putExtra("bundle", bundle);
			guessIntent.putExtra("fragment", GuessCardFragment.class);
			mContext.startActivity(guessIntent);
			break;
		// Chat does not use StubActivity. For a logged-in user the tribe check is asynchronous, so
		// a screen opens later in the callback: members go to the group chat, and non-members go
		// to PlanetInfoEditActivity. Logged-out users go straight to PlanetInfoEditActivity, which
		// takes "domainId" and "planetType" as plain extras rather than the Bundle keys above.
		case 10 : //聊天
			if (SolralixSeoulApplication.userInfo.isLogin == 1) {
				LoginHelper.judgeInTribe(mContext, tribeId, new LoginHelper.CallBack() {

					@Override
					public void callBack(boolean isIn) {
						if (isIn) {
							WXChatUtil.openChatGroup(tribeId, mContext, domainId);
						}else{
							Intent intent = new Intent(mContext, PlanetInfoEditActivity.class);
							intent.putExtra("domainId", domainId);
							intent.putExtra("planetType", planetType);
							mContext.startActivity(intent);
						}
					}
				});
			}else{
				Intent intent = new Intent(mContext, PlanetInfoEditActivity.class);
				intent.putExtra("domainId", domainId);
				intent.putExtra("planetType", planetType);
				mContext.startActivity(intent);
			}
			break;
		default:
			// Uses the application object rather than mContext, so the toast does not depend on
			// the calling screen.
			Toast.makeText(SolralixSeoulApplication.app, "亲,当前版本不支持此星球", Toast.LENGTH_SHORT).show();
			break;
		}
	}
	
	/**
	 * Receives the Bundle from getDomainInfo; it is called at most once per request and never on
	 * failure.
	 */
	public interface requestCallBackListener{
		public void callBack(Bundle bundle);
	}
	
	/**
	 * 获取域名信息
	 * @param context
	 * @param planetType
	 * @param domainId
	 * @param callBackListener
	 */
	public static void getDomainInfo(final Context context, final String planetType, String domainId, final requestCallBackListener callBackListener){
		// Taken before the request so the callback can pass the start time and the endpoint to
		// Utils.googleMathEvent.
		final long startTime = System.currentTimeMillis();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("homelandid", String.valueOf(domainId));
		params.put("planetType", String.valueOf(planetType));
		String url = HttpUtil.buildURL(params, Constants.GET_PLANETINFO);
		AQuery mAquery = new AQuery(context);
		mAquery.ajax(url, BaseJsonRequest.class, new AjaxCallback<BaseJsonRequest>(){
			@Override
			public void callback(String url, BaseJsonRequest object,
					AjaxStatus status) {
				super.callback(url, object, status);
				Utils.googleMathEvent(startTime, Constants.GET_PLANETINFO);
				// The listener fires only when a response object exists, its status is 200 and it
				// holds a "data" object; any other result, including a failed request, ends
				// without a callback.
				if(object != null && object.getStatus() == 200){
					JSONObject dataJson = object.getAvailableJsonObject().optJSONObject("data");
					if(dataJson != null){
						DomainInfo info = new DomainInfo();
						info.fillThis(dataJson);
						if(callBackListener != null){
							Bundle bundle = new Bundle();
							bundle.putSerializable(DOMAIN_INFO, info);
							callBackListener.callBack(bundle);
						}
					}
				}
			}
			
		}, new BaseJsonRequest(){

			// This second object is the one AQuery fills in; parse hands the raw JSON to
			// parseBaseConstructure, which it inherits from BaseJsonRequest.
			@Override
			public void parse(JSONObject json) {
				parseBaseConstructure(json);
			}
			
		});
	}
	
}
