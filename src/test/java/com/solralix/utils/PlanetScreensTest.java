/*
 * Checks how planet links and card clicks become screens. DomainUtils parses a link back into type
 * and id. clickCard opens a StubActivity fragment for types 1 to 9, opens the tribe chat or
 * PlanetInfoEditActivity for type 10, and shows a toast for any other type. The IM conversation
 * list gets its title bar from AliUIReset. Every click starts from a plain activity, and
 * Robolectric records the started intent instead of running it.
 */
package com.solralix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;
import com.alibaba.mobileim.ui.TribeChattingActivity;
import com.solralix.fragment.ArticleListFragment;
import com.solralix.fragment.BickerCardListFragment;
import com.solralix.fragment.GifCardListFragment;
import com.solralix.fragment.GuessCardFragment;
import com.solralix.fragment.PictureCardFragment;
import com.solralix.fragment.VideoCardListFragment;
import com.solralix.fragment.VoiceCardListFragment;
import com.solralix.fragment.VoteCardListFragment;
import com.solralix.seoul.PlanetInfoEditActivity;
import com.solralix.seoul.R;
import com.solralix.seoul.SolralixSeoulApplication;
import com.solralix.seoul.StubActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlanetScreensTest {

	/**
	 * Any activity can be the context that clickCard starts from; each test gets a new one.
	 */
	private final Activity from = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Clicks a card with id 123 and tribe 77, then runs work posted to the main thread, where the
	 * tribe answer arrives. It returns the intent that was started, or null if none was.
	 */
	private Intent clickCard(int planetType, DomainUtils.clickPerListener listener) {
		DomainUtils.clickCard(from, planetType, 123, listener, 77);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(from).getNextStartedActivity();
	}

	@Test
	public void planetLinksParseBackToTypeAndId() {
		// A link built from type 5 and id 123 must be a domain URL and give both values back as
		// strings.
		String url = HttpUtil.CreateCodeUrl("5", "123");
		assertTrue(DomainUtils.isDomainUrl(url));
		assertEquals("5", DomainUtils.getPlanetType(url));
		assertEquals("123", DomainUtils.getDomainId(url));
		// A link of another shape, an empty string and null are all rejected, and both parts come
		// back null instead of throwing.
		for (String other : new String[] {"https://h5.fanhub.example/m1/share/planet_5_homeland_123/s.html", "", null}) {
			assertFalse(DomainUtils.isDomainUrl(other));
			assertNull(DomainUtils.getPlanetType(other));
			assertNull(DomainUtils.getDomainId(other));
		}
		// Only the http and https schemes count, and null gives false.
		assertTrue(DomainUtils.isHttpUrl("http://a") && DomainUtils.isHttpUrl("https://a"));
		assertFalse(DomainUtils.isHttpUrl("ftp://a") || DomainUtils.isHttpUrl(null));
	}

	@Test
	public void typesOneToNineOpenTheirFragmentInStubActivity() {
		// The array is indexed by type minus one; types 1 and 2 both open PictureCardFragment.
		Class<?>[] fragments = {PictureCardFragment.class, PictureCardFragment.class, ArticleListFragment.class,
				VoiceCardListFragment.class, VideoCardListFragment.class, VoteCardListFragment.class,
				GifCardListFragment.class, BickerCardListFragment.class, GuessCardFragment.class};
		List<Integer> perTypes = new ArrayList<Integer>();
		Intent intent = null;
		for (int type = 1; type <= 9; type++) {
			final int clicked = type;
			intent = clickCard(type, () -> perTypes.add(clicked));
			assertEquals(StubActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(fragments[type - 1], intent.getSerializableExtra("fragment"));
			// The planet's id and type travel in the bundle that becomes the fragment's arguments.
			assertEquals(123, intent.getBundleExtra("bundle").getInt("key_homeland_id"));
			assertEquals(type, intent.getBundleExtra("bundle").getInt("key_planet_type"));
		}
		// The listener runs only for types 1 and 2, in click order.
		assertEquals("[1, 2]", perTypes.toString());
		// Starting StubActivity with the last intent, for type 9, adds the fragment it names with
		// the bundle as its arguments.
		StubActivity stub = Robolectric.buildActivity(StubActivity.class, intent).setup().get();
		Fragment shown = stub.getSupportFragmentManager().findFragmentById(android.R.id.content);
		assertEquals(GuessCardFragment.class, shown.getClass());
		assertEquals(9, shown.getArguments().getInt("key_planet_type"));
	}

	@Test
	public void chatPlanetOpensTheTribeChatOnlyForAMember() {
		// A type 10 click while logged out opens PlanetInfoEditActivity, with the id and type as
		// int extras.
		Intent intent = clickCard(10, null);
		assertEquals(PlanetInfoEditActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(123, intent.getIntExtra("domainId", 0));
		assertEquals(10, intent.getIntExtra("planetType", 0));

		// Logged in but not yet a member of tribe 77, the click still opens the info screen.
		SolralixSeoulApplication.userInfo.isLogin = 1;
		SolralixSeoulApplication.userInfo.setUid("chat-user");
		assertEquals(PlanetInfoEditActivity.class.getName(), clickCard(10, null).getComponent().getClassName());
		// Joins tribe 77 under the same uid, so the next membership check finds it.
		YWIMKit.getIMKit("chat-user").getTribeService().joinTribe(77);
		intent = clickCard(10, null);
		// A member goes to the tribe chat, which gets tribe 77 from the kit and the planet's id as
		// domainId.
		assertEquals(TribeChattingActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(77, intent.getLongExtra(TribeChattingActivity.EXTRA_TRIBE_ID, 0));
		assertEquals(123, intent.getIntExtra("domainId", 0));

		// Type 11 starts nothing and shows this toast instead.
		assertNull(clickCard(11, null));
		assertEquals("亲,当前版本不支持此星球", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void conversationListTitleShowsOnlyTheMessageText() throws Exception {
		// Without a bundle extra, StubActivity still creates the fragment and passes it null
		// arguments.
		Intent intent = new Intent(from, StubActivity.class).putExtra("fragment", ArticleListFragment.class);
		StubActivity host = Robolectric.buildActivity(StubActivity.class, intent).setup().get();
		Fragment fragment = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
		// The advice comes from the pointcut that the application bound at start.
		IMConversationListUI ui = (IMConversationListUI) Pointcut.CONVERSATION_LIST.createAdvice();
		View title = ui.getCustomConversationListTitle(fragment, host, LayoutInflater.from(host));
		// The title shows only the message text, and both side buttons are hidden.
		assertEquals("消息", ((TextView) title.findViewById(R.id.title_title)).getText().toString());
		assertEquals(View.GONE, title.findViewById(R.id.title_back).getVisibility());
		assertEquals(View.GONE, title.findViewById(R.id.title_other).getVisibility());
	}
}
