/*
 * Opens the promotion screen with both ad codes in one comma-joined adCode extra, waits for its
 * grid to fill with the 2 products the server returns, checks the first one's name, and taps the
 * second to open its detail.
 */
package com.calvatro.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.calvatro.Await;
import com.calvatro.activity.shopping.ProductInfoActivity;
import com.calvatro.bean.AdBean;
import com.calvatro.yh.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PromotionActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	@Test
	public void promotionListsItsProductsAndOpensOne() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionActivity.class)
				.putExtra("adCode", "mobile_promotion2_banner,mobile_promotion2_products");
		PromotionActivity promotion = Robolectric.buildActivity(PromotionActivity.class, intent).setup().get();
		GridView products = promotion.findViewById(R.id.promotion_GridView);
		Await.until(() -> products.getAdapter().getCount() == 2);
		// Each grid item is an AdBean.ADPromotion whose refObject carries the product.
		assertEquals("荷兰婴儿配方奶粉 1段 800g", ((AdBean.ADPromotion) products.getAdapter().getItem(0)).refObject.name);

		products.performItemClick(null, 1, 1);
		Intent detail = shadowOf(promotion).getNextStartedActivity();
		assertEquals(ProductInfoActivity.class.getName(), detail.getComponent().getClassName());
		// Position 1 opens product 1008, and its mpsId is sent as a JSON number rather than a
		// quoted string.
		assertEquals("{\"mpsId\":1008}", detail.getStringExtra("params"));
	}
}
