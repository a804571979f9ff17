/*
 * Checks the splash screen. It saves the province list fetched from the stub server under
 * address_provinces in shared preferences, starts nothing before three seconds of main-looper
 * time, then opens the home screen and finishes.
 */
package com.calvatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calvatro.Await;
import com.calvatro.activity.home.HomeActivity;
import com.calvatro.bean.RequestAddressBean;
import com.calvatro.db.SharedPreferencesDAO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	@Test
	public void splashPrefetchesProvincesThenOpensHomeAfterThreeSeconds() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		final SharedPreferencesDAO prefs = SharedPreferencesDAO.getInstance(start);
		Await.until(() -> prefs.getObject("address_provinces") != null);
		@SuppressWarnings("unchecked")
		List<RequestAddressBean.Data> provinces = (List<RequestAddressBean.Data>) prefs.getObject("address_provinces");
		assertEquals("上海", provinces.get(0).name);
		// Asserted before the clock moves: the prefetch alone must not start the home screen.
		assertNull(shadowOf(start).getNextStartedActivity());

		// Runs the tasks due within the next 3 s on the paused main looper, which includes the
		// delayed start of home.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(HomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());
	}
}
