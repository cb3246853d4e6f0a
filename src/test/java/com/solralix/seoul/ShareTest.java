/*
 * Drives the share methods of UmengShareActivity and of UmengShareUtils, then reads back what each
 * left on the UMSocialService under this descriptor. The test relies on this descriptor returning
 * the same service the activity writes to. The activity's methods store content per platform, so
 * each check reads that platform's latest content. UmengShareUtils writes a single share media
 * object, so each of its checks follows its own call.
 */
package com.solralix.seoul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.solralix.seoul.CommonShareActivity.ClearPicCacheCallback;
import com.solralix.utils.UmengShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/**
	 * JUnit makes a new test object for each test, so each test gets its own activity, created
	 * through resume.
	 */
	private final UmengShareActivity activity = Robolectric.buildActivity(UmengShareActivity.class).setup().get();
	private final UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share");

	/**
	 * Compares text, title and target URL. An expected null text means the method set no text.
	 */
	private static void assertContent(BaseShareContent media, String text, String title, String url) {
		assertEquals(text, media.getShareContent());
		assertEquals(title, media.getTitle());
		assertEquals(url, media.getTargetUrl());
	}

	@Test
	public void eachPlatformGetsWhatItsShareMethodSets() {
		// Every platform needs an SSO handler under its own request code, because onActivityResult
		// finds the handler by that code.
		for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
			assertEquals(platform, service.getConfig().getSsoHandler(platform.getReqCode()).getPlatform());
		}
		// A WeChat picture share sets no text, keeps the title and URL, and uses the image from
		// its URL.
		activity.shareToWx(UmengShareActivity.SHARE_WX_PIC, "c", "t", "u", "img");
		assertContent(service.getShared(SHARE_MEDIA.WEIXIN), null, "t", "u");
		assertEquals("img", service.getShared(SHARE_MEDIA.WEIXIN).getShareImage().getUrl());
		// A web share with a null image falls back to the default share picture resource.
		activity.shareToWx(UmengShareActivity.SHARE_WX_WEB, "c", "t", "u", null);
		assertContent(service.getShared(SHARE_MEDIA.WEIXIN), "c", "t", "u");
		assertEquals(R.mipmap.default_share_img, service.getShared(SHARE_MEDIA.WEIXIN).getShareImage().getResId());
		// A picture share to the circle still carries the text.
		activity.shareToWxCicle(UmengShareActivity.SHARE_CICLE_PIC, "c", "t", "u", "img");
		assertContent(service.getShared(SHARE_MEDIA.WEIXIN_CIRCLE), "c", "t", "u");
		// A QQ picture share drops the text; the web share after it keeps it.
		activity.shareToQQ(UmengShareActivity.SHARE_QQ_PIC, "c", "t", "u", "img");
		assertContent(service.getShared(SHARE_MEDIA.QQ), null, "t", "u");
		activity.shareToQQ(UmengShareActivity.SHARE_QQ_WEB, "c", "t", "u", "img");
		assertContent(service.getShared(SHARE_MEDIA.QQ), "c", "t", "u");
		activity.shareToQQZone("c", "t", "u", "img");
		assertContent(service.getShared(SHARE_MEDIA.QZONE), "c", "t", "u");
		// The Sina text joins the title, a full-width comma, the text and the image URL, which
		// gives "t，cimg".
		activity.shareToSina("c", "t", "u", "img");
		assertContent(service.getShared(SHARE_MEDIA.SINA), "t，cimg", "t", "u");
	}

	@Test
	public void bitmapSharesSendTheTitleAndTellTheCallback() {
		List<String> heard = new ArrayList<String>();
		ClearPicCacheCallback callback = new ClearPicCacheCallback() {
			@Override
			public void shareStart() {
				heard.add("start");
			}

			@Override
			public void clearCallback() {
				heard.add("clear");
			}
		};
		// A 1x1 bitmap is enough, because only its identity is checked.
		Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		// With a bitmap and a callback, the text becomes the title "t" instead of "c".
		activity.shareToWx(UmengShareActivity.SHARE_WX_WEB, "c", "t", "u", bitmap, callback);
		assertContent(service.getShared(SHARE_MEDIA.WEIXIN), "t", "t", "u");
		assertSame(bitmap, service.getShared(SHARE_MEDIA.WEIXIN).getShareImage().getBitmap());
		// A null bitmap here also falls back to the default share picture.
		activity.shareToWxCicle(UmengShareActivity.SHARE_CICLE_WEB, "c", "t", "u", null, callback);
		assertContent(service.getShared(SHARE_MEDIA.WEIXIN_CIRCLE), "t", "t", "u");
		assertEquals(R.mipmap.default_share_img, service.getShared(SHARE_MEDIA.WEIXIN_CIRCLE).getShareImage().getResId());
		activity.shareToQQ(UmengShareActivity.SHARE_QQ_PIC, "c", "t", "u", bitmap, callback);
		assertContent(service.getShared(SHARE_MEDIA.QQ), "t", "t", "u");
		// A Sina share with a bitmap sets no text at all.
		activity.shareToSina(UmengShareActivity.SHARE_QQ_PIC, "c", "t", "u", bitmap, callback);
		assertContent(service.getShared(SHARE_MEDIA.SINA), null, "t", "u");
		// Each of the four shares calls start and then clear before the next share begins, so the
		// callback runs within the share call itself.
		assertEquals("[start, clear, start, clear, start, clear, start, clear]", heard.toString());
	}

	@Test
	public void ssoResultGoesToTheHandlerOfItsRequestCode() {
		Intent data = new Intent("sso");
		// The QZONE request code must lead to the QZONE handler.
		int requestCode = SHARE_MEDIA.QZONE.getReqCode();
		activity.onActivityResult(requestCode, Activity.RESULT_OK, data);
		UMSsoHandler handler = service.getConfig().getSsoHandler(requestCode);
		// The handler gets the same intent object and the result code, both unchanged.
		assertSame(data, handler.getAuthorizeData());
		assertEquals(Activity.RESULT_OK, handler.getAuthorizeResultCode());
		// Request code 1 with a cancel result must return without throwing.
		activity.onActivityResult(1, Activity.RESULT_CANCELED, data);
	}

	@Test
	public void shareUtilsLeaveTheirContentOnTheService() {
		UmengShareUtils utils = new UmengShareUtils(activity);
		// Registers WeChat and QQ on the service before any share.
		utils.prepaWeiXin();
		utils.prepareQQ();
		// A circle picture share with a null image sets no text or title, keeps the URL, and uses
		// the app icon as its image.
		utils.shareToWxCicle(UmengShareUtils.SHARE_CICLE_PIC, "c", "t", "u", null);
		assertContent(service.getShareMedia(), null, null, "u");
		assertEquals(R.drawable.icon, service.getShareMedia().getShareImage().getResId());
		// A circle web share keeps the text, title and URL.
		utils.shareToWxCicle(UmengShareUtils.SHARE_CICLE_WEB, "c", "t", "u", "img");
		assertContent(service.getShareMedia(), "c", "t", "u");
		utils.shareToWx(UmengShareUtils.SHARE_WX_PIC, "c", "t", "u", "img");
		// A WeChat picture share drops the text but keeps the title.
		assertContent(service.getShareMedia(), null, "t", "u");
		utils.shareToQQ(UmengShareUtils.SHARE_QQ_WEB, "c", "t", "u", "img");
		assertContent(service.getShareMedia(), "c", "t", "u");
		utils.shareToQQZone("c", "t", "u", "img");
		assertContent(service.getShareMedia(), "c", "t", "u");
		// The QZone share takes its image from the given URL.
		assertEquals("img", service.getShareMedia().getShareImage().getUrl());
	}
}
