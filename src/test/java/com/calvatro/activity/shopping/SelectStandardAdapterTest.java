/*
 * Drives the product-variant picker adapter with a series that Gson parses into SX beans. The
 * series holds attribute values with their ids, and serial products whose key strings join value
 * ids between underscores. The adapter reports the product matching the checked values as a what-1
 * message on a main-looper Handler, and the first test records each one by mpId after idling the
 * looper. Value ids double as the view ids of the value buttons, so clicks go through findViewById
 * on rows built by getView.
 */
package com.calvatro.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectStandardAdapterTest {
	/** Three attributes; each key lists its value ids in an order of its own. */
	private static final String SERIES = "{\"code\":\"0\",\"data\":{\"attributes\":["
			+ "{\"id\":1,\"name\":\"颜色\",\"values\":[{\"id\":11,\"value\":\"红\",\"checked\":true},{\"id\":12,\"value\":\"蓝\"}]},"
			+ "{\"id\":2,\"name\":\"尺码\",\"values\":[{\"id\":21,\"value\":\"S\",\"checked\":true},{\"id\":22,\"value\":\"M\"}]},"
			+ "{\"id\":3,\"name\":\"款式\",\"values\":[{\"id\":31,\"value\":\"长袖\",\"checked\":true},{\"id\":32,\"value\":\"短袖\"}]}],"
			+ "\"serialProducts\":["
			+ "{\"key\":\"_31_11_21_\",\"productSimpleVO\":{\"mpId\":1,\"stockNum\":5}},"
			+ "{\"key\":\"_22_12_32_\",\"productSimpleVO\":{\"mpId\":2,\"stockNum\":0}},"
			+ "{\"key\":\"_12_21_31_\",\"productSimpleVO\":{\"mpId\":3,\"stockNum\":2}}]}}";

	@Test
	public void checkedValuesFindTheProductWhoseKeyHoldsThemInAnyOrder() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SX.Data series = new Gson().fromJson(SERIES, SX.class).getData();
		final List<Integer> chosen = new ArrayList<Integer>();
		// Only messages with what 1 are recorded; their obj is the chosen product, so chosen lists
		// mpIds in the order the adapter reported them.
		Handler ribbon = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					chosen.add(((SX.ProductSimpleVO) msg.obj).getMpId());
				}
			}
		};
		SelectStandardAdapter<SX.Attributes> adapter = new SelectStandardAdapter<SX.Attributes>(series.getAttributes(), activity);
		adapter.setSxInfo(series.getSerialProducts(), ribbon);
		// The report from setSxInfo is posted rather than delivered inline, and idling the main
		// looper runs it. The checked values 11, 21 and 31 match key _31_11_21_ although that key
		// lists 31 first, giving mpId 1.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[1]", chosen.toString());

		// 蓝: S and 长袖 stay possible (product 3); the next attributes take their first possible value
		FrameLayout parent = new FrameLayout(activity);
		// Row 0 is the colour attribute, and its value 蓝 has view id 12. Key _12_21_31_ holds 12
		// with S and 长袖, so product 3 follows.
		adapter.getView(0, null, parent).findViewById(12).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[1, 3]", chosen.toString());

		// 蓝 M: only 短袖 has a product; 长袖 can no longer be chosen
		adapter.getView(1, null, parent).findViewById(22).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Key _22_12_32_ holds 12, 22 and 32, so product 2 is reported even though its stockNum is
		// 0.
		assertEquals("[1, 3, 2]", chosen.toString());
		View styles = adapter.getView(2, null, parent);
		assertFalse(styles.findViewById(31).isEnabled());
		assertTrue(styles.findViewById(32).isEnabled());
		// The flag text lists the checked value of each attribute, in attribute order, after 已选:.
		assertEquals("已选:蓝,M,短袖", adapter.getSelectFlag());
	}

	/** 红 (id 1) has no M (id 12): the only M is 蓝 M, whose key _2_12_ holds a 1 only inside 12. */
	@Test
	public void aValueWithNoProductForTheEarlierChoiceCannotBeChosen() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SX.Data series = new Gson().fromJson("{\"code\":\"0\",\"data\":{\"attributes\":["
				+ "{\"id\":1,\"name\":\"颜色\",\"values\":[{\"id\":1,\"value\":\"红\",\"checked\":true},{\"id\":2,\"value\":\"蓝\"}]},"
				+ "{\"id\":2,\"name\":\"尺码\",\"values\":[{\"id\":11,\"value\":\"S\",\"checked\":true},{\"id\":12,\"value\":\"M\"}]}],"
				+ "\"serialProducts\":[{\"key\":\"_1_11_\",\"productSimpleVO\":{\"mpId\":1,\"stockNum\":5}},"
				+ "{\"key\":\"_2_12_\",\"productSimpleVO\":{\"mpId\":2,\"stockNum\":5}}]}}", SX.class).getData();
		SelectStandardAdapter<SX.Attributes> adapter = new SelectStandardAdapter<SX.Attributes>(series.getAttributes(), activity);
		// A plain Handler drops whatever the adapter sends; only the enabled states matter here.
		adapter.setSxInfo(series.getSerialProducts(), new Handler(Looper.getMainLooper()));
		// Row 1 is the size attribute; its buttons' enabled flags are set while the view is built,
		// against the colour checked in row 0.
		View sizes = adapter.getView(1, null, new FrameLayout(activity));
		assertTrue(sizes.findViewById(11).isEnabled());
		assertFalse(sizes.findViewById(12).isEnabled());
	}
}
