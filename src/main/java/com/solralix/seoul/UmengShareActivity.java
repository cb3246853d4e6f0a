/*
 * Registers WeChat chat, WeChat Moments, QQ, QZone and Sina handlers with the Umeng social service
 * when the activity is created, then offers share methods that each build platform-specific
 * content, store it on the shared controller and post it straight to one platform. Every share
 * method follows the same path: build content, call setShareMedia, then directShare, so the media
 * set last is what gets posted. Share methods must run after onCreate, because the controller is
 * only created there. The Bitmap overloads take a callback that is told when the post starts and
 * when it completes, and onActivityResult hands single-sign-on results back to the matching
 * handler.
 */
package com.solralix.seoul;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.solralix.commontools.dLog;
import com.solralix.seoul.CommonShareActivity.ClearPicCacheCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class UmengShareActivity extends StatisticsBaseActivity {
	
	public static final String SHARE_TYPE_FROM_EXTERNAL = "share_type_from_external";

	/**
	 * Mode values for the share methods; in this class only SHARE_WX_PIC (in shareToWx) and
	 * SHARE_QQ_WEB (in shareToQQ) are ever compared.
	 */
	public static final int SHARE_WX_WEB = 0;
	public static final int SHARE_WX_PIC = 1;
	public static final int SHARE_CICLE_WEB = 2;
	public static final int SHARE_CICLE_PIC = 3;
	public static final int SHARE_QQ_WEB = 5;
	public static final int SHARE_QQ_PIC = 6;

	/**
	 * Platform type codes; nothing in this class reads them.
	 */
	public static final int TYPE_SHARE_QQ = 1;
	public static final int TYPE_SHARE_WX = 2;
	public static final int TYPE_SHARE_WX_CIRCLE = 3;
	public static final int TYPE_SHARE_QQ_ZONE = 4;

	/**
	 * Created in onCreate and shared by every share method; it holds the most recently set share
	 * media until the next share replaces it.
	 */
	private UMSocialService mController;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mController = UMServiceFactory.getUMSocialService("com.umeng.share");

		// Handlers are registered before any share call, since a direct share needs the target
		// platform's handler already added to the SDK.
		prepaWeiXin();
		prepareQQ();

		// Putting the Sina handler on the config lets onActivityResult find it later by request
		// code.
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
	}

    public void prepaWeiXin(){
		UMWXHandler wxHandler = new UMWXHandler(this, BindingActivity.WXID, BindingActivity.WXSECRET);
		wxHandler.addToSocialSDK();

		// A second handler with the same credentials but setToCircle(true) registers Moments as a
		// separate target from one-to-one chat.
		UMWXHandler wxCircleHandler = new UMWXHandler(this, BindingActivity.WXID, BindingActivity.WXSECRET);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}
	
	public void shareToWx(int mode, String content,String title,String url,String ImageUrl){
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		// With SHARE_WX_PIC (1) no body text is set, so only title, link and image go out; any
		// other mode, such as SHARE_WX_WEB (0), also sends the content.
		if (mode != SHARE_WX_PIC) {
			weixinContent.setShareContent(content);
		}
		weixinContent.setTitle(title);
		weixinContent.setTargetUrl(url);

		weixinContent.setShareImage(getImage(ImageUrl));
		mController.setShareMedia(weixinContent);

		directShare(SHARE_MEDIA.WEIXIN, null);
	}
	
	/**
	 * The mode and content arguments are not read here; the title doubles as the body text.
	 */
	public void shareToWx(int mode, String content,String title,String url,Bitmap bitmap, final ClearPicCacheCallback cleanCallback){
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(title);
		weixinContent.setTitle(title);
		weixinContent.setTargetUrl(url);

		weixinContent.setShareImage(getImage(bitmap));
		mController.setShareMedia(weixinContent);
		directShare(SHARE_MEDIA.WEIXIN, cleanCallback);
	}
	

	public void shareToWxCicle(int mode, String content, String title, String url, String ImageUrl) {
		CircleShareContent circleMedia = new CircleShareContent();

		// 设置分享内容
		circleMedia.setShareContent(content);
		// 设置朋友圈标题
		circleMedia.setTitle(title);
		// 设置分享图片

		circleMedia.setShareImage(getImage(ImageUrl));

		circleMedia.setTargetUrl(url);
		mController.setShareMedia(circleMedia);

		directShare(SHARE_MEDIA.WEIXIN_CIRCLE, null);

	}
	
	public void shareToWxCicle(int mode, String content, String title, String url, Bitmap file, final ClearPicCacheCallback cleanCallback) {
		CircleShareContent circleMedia = new CircleShareContent();

		// 设置分享内容
		circleMedia.setShareContent(title);
		// 设置朋友圈标题
		circleMedia.setTitle(title);
		// 设置分享图片
		circleMedia.setShareImage(getImage(file));
		
		circleMedia.setTargetUrl(url);
		mController.setShareMedia(circleMedia);
		directShare(SHARE_MEDIA.WEIXIN_CIRCLE, cleanCallback);

	}



	/**
	 * A null URL falls back to the bundled default image, so this never returns null and every
	 * share carries an image.
	 */
	private UMImage getImage(String ImageUrl) {
		UMImage localImage = null;
		if (ImageUrl == null) {
			localImage = new UMImage(this, R.mipmap.default_share_img);
		} else {
			localImage = new UMImage(this, ImageUrl);
		}
		return localImage;
	}
	
	private UMImage getImage(Bitmap bitmap) {
		UMImage localImage = null;
		if (bitmap == null) {
			localImage = new UMImage(this, R.mipmap.default_share_img);
		} else {
			localImage = new UMImage(this, bitmap);
		}
		return localImage;
	}

	private void prepareQQ() {
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, BindingActivity.QQ_APPID, BindingActivity.QQ_APPKEY);
		qqSsoHandler.addToSocialSDK();

		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this, BindingActivity.QQ_APPID, BindingActivity.QQ_APPKEY);
		qZoneSsoHandler.addToSocialSDK();
	}


	public void shareToQQ(int mode, String content, String title, String url, String ImageUrl) {

		QQShareContent qqShareContent = new QQShareContent();

		// Only SHARE_QQ_WEB (5) adds body text; SHARE_QQ_PIC (6) or any other mode sends just
		// title, image and link.
		if (mode == SHARE_QQ_WEB) {
			qqShareContent.setShareContent(content);
		}

		qqShareContent.setTitle(title);

		qqShareContent.setShareImage(getImage(ImageUrl));

		qqShareContent.setTargetUrl(url);
		mController.setShareMedia(qqShareContent);

		directShare(SHARE_MEDIA.QQ, null);

	}
	
	public void shareToQQ(int mode, String content, String title, String url, Bitmap bitmap, final ClearPicCacheCallback cleanCallback) {
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(title);
		qqShareContent.setTitle(title);
		qqShareContent.setShareImage(getImage(bitmap));
		qqShareContent.setTargetUrl(url);
		mController.setShareMedia(qqShareContent);
		directShare(SHARE_MEDIA.QQ, cleanCallback);
	}

	public void shareToQQZone(String content, String title, String url, String ImageUrl) {

		QZoneShareContent qzone = new QZoneShareContent();

		qzone.setShareContent(content);
		qzone.setTargetUrl(url);
		qzone.setTitle(title);
		qzone.setShareImage(getImage(ImageUrl));
		mController.setShareMedia(qzone);

		directShare(SHARE_MEDIA.QZONE, null);
	}

	public void shareToSina(String content,String title, String url, String ImageUrl){
		SinaShareContent sinaContent = new SinaShareContent();
		sinaContent.setTitle(title);
		sinaContent.setTargetUrl(url);
		// The post text joins title, a full-width comma, content and the image URL; for example
		// title "A", content "B" and URL "u" give "A，Bu".
		sinaContent.setShareContent(title + "，" + content + ImageUrl);
		UMImage image = getImage(ImageUrl);
		if (image != null) {
			sinaContent.setShareImage(image);
		}
		mController.setShareMedia(sinaContent);
		directShare(SHARE_MEDIA.SINA, null);
	}
	
	/**
	 * Mode and content are not read, and no body text is set, so Sina gets only title, link and
	 * image.
	 */
	public void shareToSina(int mode, String content, String title, String url, Bitmap bitmap, 
			final ClearPicCacheCallback cleanCallback) {
		SinaShareContent sinaContent = new SinaShareContent();
		sinaContent.setTitle(title);
		sinaContent.setTargetUrl(url);
		UMImage image = getImage(bitmap);
		if (image != null) {
			sinaContent.setShareImage(image);
		}
		mController.setShareMedia(sinaContent);
		directShare(SHARE_MEDIA.SINA, cleanCallback);
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code picks the handler registered for it; when none matches, the result came
		// from elsewhere and nothing is forwarded.
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * The callback is null for the URL-based shares. onComplete calls clearCallback whatever eCode
	 * reports, so cleanup runs after both success and failure.
	 */
	private void directShare(SHARE_MEDIA platform, final ClearPicCacheCallback cleanCallback) {
		mController.directShare(this, platform, new SocializeListeners.SnsPostListener() {

			@Override
			public void onStart() {
				dLog.i("share", "share start");

				if (cleanCallback != null) {
					cleanCallback.shareStart();
				}
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
				if (cleanCallback != null) {
					cleanCallback.clearCallback();
				}
			}
		});
	}

}
