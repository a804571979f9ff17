/*
 * Checks the pay-type list screen: reads the pay_type label inside each of the four row layouts in
 * order, joined by bars, then checks that the back layout finishes the activity.
 */
package com.calvatro.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calvatro.yh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTypeActivityTest {

	/** The four pay types, each named in its row; back closes the list */
	@Test
	public void listsThePayTypesAndGoesBack() {
		PayTypeActivity types = Robolectric.buildActivity(PayTypeActivity.class).setup().get();
		StringBuilder names = new StringBuilder();
		for (int row : new int[] {R.id.pay_weixin, R.id.pay_zhifubao, R.id.pay_yinglian, R.id.pay_zhongjin}) {
			names.append(((TextView) types.findViewById(row).findViewById(R.id.pay_type)).getText()).append('|');
		}
		// The second label ends with a space, and the expected string keeps it.
		assertEquals("微信支付|支付宝 |银联在线|中金支付|", names.toString());

		types.findViewById(R.id.layout_back).performClick();
		assertTrue(types.isFinishing());
	}
}
