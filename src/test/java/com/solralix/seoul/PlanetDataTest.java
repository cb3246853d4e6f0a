/*
 * Checks the app's start and planet requests against a local HTTP server bound to the host and
 * port of the solralix.api property. The path /init always answers with two planets, of types 5
 * and 10. Every other path answers with infoBody and records its query in infoQuery. Each test
 * gets a new application whose onCreate sends the init request again, so tests that read
 * planetInfos first wait for it. Tests share the static fields, so each one sets infoBody before
 * sending its request and reads infoQuery after.
 */
package com.solralix.seoul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.solralix.entity.DomainInfo;
import com.solralix.request.InitRequest;
import com.solralix.utils.AliUIReset;
import com.solralix.utils.DomainUtils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's requests, answered by a server on this machine at the address that Constants uses. */
@RunWith(RobolectricTestRunner.class)
public class PlanetDataTest {

	/**
	 * Started once for the whole class and stopped after the last test.
	 */
	private static HttpServer server;
	/**
	 * Body sent for any non-init request. It is volatile because the server thread reads it while
	 * the test thread writes it.
	 */
	private static volatile String infoBody;
	/**
	 * Query of the latest non-init request, written on the server thread and polled from the test
	 * thread.
	 */
	private static volatile String infoQuery;

	@BeforeClass
	public static void startServer() throws Exception {
		// Clears any list an earlier test class left in the static field, so waiting for non-null
		// sees this class's own request.
		InitRequest.planetInfos = null;
		// Throws if the property is unset, because URI.create does not accept null.
		URI api = URI.create(System.getProperty("solralix.api"));
		// A backlog of 0 lets the system choose the queue length.
		server = HttpServer.create(new InetSocketAddress(api.getHost(), api.getPort()), 0);
		server.createContext("/", exchange -> {
			// The path must match exactly; only /init gets the fixed planet list.
			boolean init = exchange.getRequestURI().getPath().equals("/init");
			// Init requests never overwrite infoQuery, so a planet request's query is kept even
			// when a later start request arrives.
			if (!init) {
				infoQuery = exchange.getRequestURI().getQuery();
			}
			String text = init ? "{\"status\":200,\"data\":{\"planets\":[{\"planetType\":5},{\"planetType\":10}]}}" : infoBody;
			byte[] body = text.getBytes(StandardCharsets.UTF_8);
			// The HTTP status is always 200, so only the JSON status decides success. The exact
			// length lets the client read the body to its end.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@AfterClass
	public static void stopServer() {
		// Zero means the server stops without waiting for exchanges still running.
		server.stop(0);
	}

	/** Runs the main looper until done holds, for at most millis. */
	private static boolean await(BooleanSupplier done, long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end;) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return done.getAsBoolean();
	}

	@Test
	public void startSetsTheAppAndLoadsThePlanetList() throws Exception {
		// Robolectric builds the application from the manifest, so the static must point at that
		// same instance.
		assertSame(RuntimeEnvironment.getApplication(), SolralixSeoulApplication.app);
		assertNotNull(SolralixSeoulApplication.imei);
		assertEquals(0, SolralixSeoulApplication.userInfo.isLogin);
		assertTrue(Pointcut.CONVERSATION_LIST.createAdvice() instanceof AliUIReset);
		// Waits for the request that onCreate sent to fill the list.
		assertTrue(await(() -> InitRequest.planetInfos != null, 5000));
		assertEquals(2, InitRequest.planetInfos.size());
		// Order is kept, so the second entry has type 10.
		assertEquals(10, InitRequest.planetInfos.get(1).getPlanetType());
	}

	@Test
	public void isHasPlanetTypeMatchesTheLoadedTypesExactly() throws Exception {
		assertTrue(await(() -> InitRequest.planetInfos != null, 5000));
		// Types are matched as strings. "5" matches, but "05" does not even though it is the same
		// number, and an empty string or null simply gives false.
		assertTrue(DomainUtils.isHasPlanetType("5"));
		assertFalse(DomainUtils.isHasPlanetType("05"));
		assertFalse(DomainUtils.isHasPlanetType("6"));
		assertFalse(DomainUtils.isHasPlanetType(""));
		assertFalse(DomainUtils.isHasPlanetType(null));
	}

	@Test
	public void getDomainInfoHandsOnTheServedPlanet() throws Exception {
		infoBody = "{\"status\":200,\"data\":{\"homelandId\":123,\"planetType\":5,\"name\":\"Mars\",\"tribeId\":9}}";
		Bundle[] got = new Bundle[1];
		// The listener stores the bundle it receives, so the wait below can tell when it has run.
		DomainUtils.getDomainInfo(RuntimeEnvironment.getApplication(), "5", "123", bundle -> got[0] = bundle);
		assertTrue(await(() -> got[0] != null, 5000));
		DomainInfo info = (DomainInfo) got[0].getSerializable(DomainUtils.DOMAIN_INFO);
		assertEquals(123, info.getHomelandId());
		assertEquals(5, info.getPlanetType());
		assertEquals("Mars", info.getName());
		assertEquals(9, info.getTribeId());
		// Each parameter is checked as a whole item by putting & at both ends of the query. For
		// example, "appid=1" cannot match inside "appid=12".
		for (String para : new String[] {"homelandid=123", "planetType=5", "platform=1", "pname=com.solralix.seoul", "appid=1",
				"device=" + SolralixSeoulApplication.imei}) {
			// The query is the failure message, so a failing run shows what was actually sent.
			assertTrue(infoQuery, ("&" + infoQuery + "&").contains("&" + para + "&"));
		}
	}

	@Test
	public void getDomainInfoSkipsTheListenerWithoutStatus200AndData() throws Exception {
		// One answer has the wrong status and one has no data object; neither may reach the
		// listener.
		for (String body : new String[] {"{\"status\":500,\"data\":{\"name\":\"Mars\"}}", "{\"status\":200}"}) {
			infoBody = body;
			// Reset so the wait below sees this round's request, not the previous one.
			infoQuery = null;
			Bundle[] got = new Bundle[1];
			DomainUtils.getDomainInfo(RuntimeEnvironment.getApplication(), "5", "1", bundle -> got[0] = bundle);
			// Waiting for the query first shows the request reached the server, so the short wait
			// below checks the listener rather than a slow network.
			assertTrue(await(() -> infoQuery != null, 5000));
			// Within 300 ms of the answer, the listener must still not have run.
			assertFalse(await(() -> got[0] != null, 300));
		}
	}

	@Test
	public void planetInfoEditActivityShowsItsPlanetsName() throws Exception {
		// This answer has no tribeId, which the screen does not need for its title.
		infoBody = "{\"status\":200,\"data\":{\"homelandId\":123,\"planetType\":10,\"name\":\"Venus\"}}";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanetInfoEditActivity.class)
				.putExtra("domainId", 123).putExtra("planetType", 10);
		// setup runs onCreate, which sends the planet request using the two int extras.
		PlanetInfoEditActivity activity = Robolectric.buildActivity(PlanetInfoEditActivity.class, intent).setup().get();
		TextView title = activity.findViewById(R.id.title_title);
		// contentEquals compares the text itself, whatever CharSequence type the TextView holds.
		assertTrue(await(() -> "Venus".contentEquals(title.getText()), 5000));
		// The domainId extra is sent as homelandid, next to planetType.
		assertTrue(infoQuery, infoQuery.contains("homelandid=123") && infoQuery.contains("planetType=10"));
	}
}
