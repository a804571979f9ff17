package com.calvatro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calvatro.activity.home.ListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OdyAppTest {

	@Test
	public void searchLinkOpensTheListWithItsBodyAndOtherLinksOpenNothing() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		OdyApp.startActivity(activity, "yihe://search?body={\"categoryId\":121,\"categoryName\":\"牛奶乳品\"}");
		Intent list = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("{\"categoryId\":121,\"categoryName\":\"牛奶乳品\"}", list.getStringExtra("params"));

		OdyApp.startActivity(activity, "http://shop.example/page.html");
		// getNextStartedActivity already removed the list intent above, so the null below means
		// neither of these two calls started an activity.
		OdyApp.startActivity(activity, null);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
