/*
 * Prepares the Umeng social SDK for sharing to WeChat friends, WeChat moments, QQ and QZone from
 * one Activity. prepaWeiXin and prepareQQ register the platform handlers with the ids and keys
 * held on BindingActivity. The shareTo methods build each platform's content object and set it on
 * the shared mController. None of these methods opens a share screen; they only register handlers
 * or set media.
 */
package com.solralix.utils;

import android.app.Activity;

import com.solralix.seoul.BindingActivity;
import com.solralix.seoul.R;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class UmengShareUtils {
	/**
	 * Activity passed to every handler and every UMImage created here.
	 */
	private Activity mContext;
	
	private UMSocialService mController;
	
	/**
	 * Mode codes compared with the mode argument: a PIC mode drops the text, and for moments the
	 * title too.
	 */
	public static final int SHARE_WX_WEB = 0;
	public static final int SHARE_WX_PIC = 1;
	public static final int SHARE_CICLE_WEB = 2;
	public static final int SHARE_CICLE_PIC = 3;
	public static final int SHARE_QQ_WEB = 5;
	public static final int SHARE_QQ_PIC = 6;
	
	public UmengShareUtils(Activity context){
		mContext = context;
		// Gets the service for the "com.umeng.share" descriptor; every share method sets its media
		// on this one object.
		mController = UMServiceFactory.getUMSocialService("com.umeng.share");
	}
	
	public void prepaWeiXin(){
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(mContext,BindingActivity.WXID,BindingActivity.WXSECRET);
		wxHandler.addToSocialSDK();
		
		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(mContext,BindingActivity.WXID,BindingActivity.WXSECRET);
		// Both handlers use the same id and secret; setToCircle(true) makes the second one target
		// moments instead of a friend chat.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();		
	}
	
	public void shareToWx(int mode,String content,String title,String url,String ImageUrl){
		// 设置微信好友分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		// Any mode except SHARE_WX_PIC, including the QQ or moments codes, counts as a web share
		// and keeps the text.
		if(mode != SHARE_WX_PIC){
			//分享文字
			weixinContent.setShareContent(content);
		}
		//设置title
		weixinContent.setTitle(title);
//		设置分享内容跳转URL
		weixinContent.setTargetUrl(url);
//		设置分享图片
		
		weixinContent.setShareImage(getImage(ImageUrl));
		mController.setShareMedia(weixinContent);
	}
	
	public void shareToWxCicle(int mode,String content,String title,String url,String ImageUrl){
		CircleShareContent circleMedia = new CircleShareContent();
		if(mode != SHARE_CICLE_PIC){
			circleMedia.setShareContent(content);
//				设置朋友圈title
			circleMedia.setTitle(title);
		}
		circleMedia.setShareImage(getImage(ImageUrl));
		circleMedia.setTargetUrl(url);
		mController.setShareMedia(circleMedia);
	}
	
	private UMImage getImage(String url){
		UMImage umImage;
		// Only null falls back to the bundled R.drawable.icon; an empty string is still passed on
		// as an image URL.
		if(url == null){
			umImage = new UMImage(mContext,R.drawable.icon);
		}else{
			umImage = new UMImage(mContext,url);
		}
		return umImage;
	}
	
	public void prepareQQ(){
		// 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(mContext,BindingActivity.QQ_APPID,BindingActivity.QQ_APPKEY);
		qqSsoHandler.addToSocialSDK();
		// 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(mContext,BindingActivity.QQ_APPID,BindingActivity.QQ_APPKEY);
		qZoneSsoHandler.addToSocialSDK();
	}
	
	public void shareToQQ(int mode,String content,String title,String url,String ImageUrl){				
		//分享到QQ
		QQShareContent qqShareContent = new QQShareContent();
		// Unlike the WX methods, text is set only for exactly SHARE_QQ_WEB; any other mode sends
		// the title, image and link without it.
		if(mode == SHARE_QQ_WEB){
			qqShareContent.setShareContent(content);
		}
		qqShareContent.setTitle(title);
		qqShareContent.setShareImage(getImage(ImageUrl));
		qqShareContent.setTargetUrl(url);
		mController.setShareMedia(qqShareContent);
	}
	
	/**
	 * Takes no mode: content, title, link and image are always set.
	 */
	public void shareToQQZone(String content,String title,String url,String ImageUrl){		
		// 分享到qq空间
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(content);		
//		设置QQ空间分享内容跳转URL
		qzone.setTargetUrl(url);		
//		设置QQ空间分享标题
		qzone.setTitle(title);		
		qzone.setShareImage(getImage(ImageUrl));
		mController.setShareMedia(qzone);
	}

}
