/*
 * Builds a WheelView over an ArrayWheelAdapter and reads the texts of the child views it creates,
 * joined with "|" by the texts helper.
 */
package com.melnolix.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.melnolix.adapters.ArrayWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

	/** The wheel shows the adapter's texts around the current item, blanks past the ends, and follows setDataSource. */
	@Test
	public void itemViewsShowAdapterTexts() {
		Context context = RuntimeEnvironment.getApplication();
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, new String[] { "上海", "北京", "天津" });
		WheelView wheel = new WheelView(context);
		wheel.setViewAdapter(adapter);
		wheel.setVisibleItems(3);
		wheel.setCurrentItem(2);
		// With three visible items and current item 2 (天津), the row before shows 北京 and the row
		// after falls past the end, so it is blank.
		assertEquals("北京|天津|", texts(wheel));

		adapter.setDataSource(new String[] { "江苏" });
		// One entry resets the current item to 0, so the row above it is blank, giving "|江苏|".
		assertEquals(0, wheel.getCurrentItem());
		assertEquals("|江苏|", texts(wheel));
	}

	private static String texts(WheelView wheel) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < wheel.getChildCount(); i++) {
			// Every child is cast to TextView, and a blank slot adds an empty string between the
			// separators.
			s.append(i > 0 ? "|" : "").append(((TextView) wheel.getChildAt(i)).getText());
		}
		return s.toString();
	}
}
