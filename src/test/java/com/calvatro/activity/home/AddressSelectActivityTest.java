/*
 * Tests the province picker against the stub server. The first test opens it from the home title,
 * waits for 3 hot and 10 listed provinces, picks the third hot one and hands the result to home by
 * hand. The second feeds a fake location, taps the located province, then picks from the whole
 * list. Each pick is checked by its result and by the provinceId saved through OdyApp.
 */
package com.calvatro.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.calvatro.Await;
import com.calvatro.app.OdyApp;
import com.calvatro.yh.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddressSelectActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	@After
	public void noLocation() {
		// The location setter is static, so it is reset after each test to keep one test's
		// location out of the next.
		LocationManagerProxy.setLocation(null);
	}

	/** The home title opens the hot and all provinces; a hot one goes through getArea and comes back to the title. */
	@Test
	public void aHotProvinceChosenFromTheHomeTitleComesBackToIt() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.address).performClick();
		ShadowActivity.IntentForResult open = shadowOf(home).getNextStartedActivityForResult();
		// Built from the exact intent home asked for, so the picker gets the province the home
		// title showed.
		AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class, open.intent).setup().get();
		assertEquals("收货省份-上海", ((TextView) select.findViewById(R.id.title)).getText().toString());
		ListView hot = select.findViewById(R.id.hot_list);
		ListView all = select.findViewById(R.id.all_list);
		Await.until(() -> hot.getAdapter().getCount() == 3);
		assertEquals(10, all.getAdapter().getCount());

		// Position 2 is the third hot row. This pick finishes only after a later step, so
		// finishing is awaited rather than asserted.
		hot.performItemClick(null, 2, 2);
		Await.until(select::isFinishing);
		assertEquals("16", OdyApp.getValueByKey("provinceId", null));
		// Robolectric does not deliver results between separately built activities, so the
		// picker's code and intent are handed to home here.
		shadowOf(home).receiveResult(open.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		assertEquals("广东", ((TextView) home.findViewById(R.id.address)).getText().toString());
	}

	/** The located province is matched through getArea; a province of the whole list is taken as it is. */
	@Test
	public void theLocatedProvinceGoesThroughGetAreaAndOneOfAllIsTakenAsItIs() {
		LocationManagerProxy.setLocation(new AMapLocation("中国", "江苏省", "南京市", "玄武区"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressSelectActivity.class).putExtra("address", "上海");
		AddressSelectActivity located = Robolectric.buildActivity(AddressSelectActivity.class, intent).setup().get();
		TextView loc = located.findViewById(R.id.loc_txt);
		Await.until(() -> "江苏省".equals(loc.getText().toString()));
		loc.performClick();
		Await.until(located::isFinishing);
		// The located pick returns result code 4 and the short name 江苏 rather than the located
		// 江苏省.
		assertEquals(4, shadowOf(located).getResultCode());
		assertEquals("江苏", shadowOf(located).getResultIntent().getStringExtra("address"));
		assertEquals("14", OdyApp.getValueByKey("provinceId", null));

		AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class, intent).setup().get();
		ListView all = select.findViewById(R.id.all_list);
		Await.until(() -> all.getAdapter().getCount() == 10);
		// Row 7 of all provinces; this pick finishes at once, so isFinishing is asserted without a
		// wait.
		all.performItemClick(null, 7, 7);
		assertTrue(select.isFinishing());
		assertEquals("安徽", shadowOf(select).getResultIntent().getStringExtra("address"));
		assertEquals("17", OdyApp.getValueByKey("provinceId", null));
	}
}
