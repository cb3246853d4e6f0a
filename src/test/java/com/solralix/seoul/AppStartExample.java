/*
 * Shows a full start of the app. Robolectric creates the application, which logs its device id,
 * and then a share screen is built. A planet link made by HttpUtil is parsed back by DomainUtils
 * and clicked, and the test prints the screen that click would start.
 */
package com.solralix.seoul;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solralix.utils.DomainUtils;
import com.solralix.utils.HttpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its Android host here (mvn -q test -Dtest=AppStartExample):
 * Robolectric makes SolralixSeoulApplication from the manifest; this launches UmengShareActivity
 * and opens a planet link from it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartExample {

	@Test
	public void start() {
		System.out.println("application: " + SolralixSeoulApplication.app.getClass().getName()
				+ ", device " + SolralixSeoulApplication.imei);
		UmengShareActivity share = Robolectric.buildActivity(UmengShareActivity.class).setup().get();
		System.out.println("started: " + share.getClass().getName());
		// Builds a planet link for type 5 and id 123, which the next lines parse back into
		// numbers.
		String link = HttpUtil.CreateCodeUrl("5", "123");
		// Clicks with no listener and tribe 0. Type 5 starts StubActivity showing
		// VideoCardListFragment.
		DomainUtils.clickCard(share, Integer.parseInt(DomainUtils.getPlanetType(link)),
				Integer.parseInt(DomainUtils.getDomainId(link)), null, 0);
		// Under Robolectric the started intent is only recorded, so it is read back here rather
		// than launched.
		Intent next = shadowOf(share).getNextStartedActivity();
		System.out.println("link " + link + " started: " + next.getComponent().getClassName()
				+ " showing " + next.getSerializableExtra("fragment"));
	}
}
