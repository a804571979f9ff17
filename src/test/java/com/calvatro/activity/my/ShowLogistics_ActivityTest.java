/*
 * Tests the logistics screen: each test creates an order, pays for it and ships it in the stub
 * with a company, codes and track events, then opens ShowLogistics_Activity with the order code.
 * The header fields are read from the window's decor view. Track rows are built directly from the
 * list adapter with getView, newest event at position 0. For an unshipped order, only the stub's
 * toast is awaited.
 */
package com.calvatro.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatro.Await;
import com.calvatro.Ordered;
import com.calvatro.yh.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Orders;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShowLogistics_ActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	static ShowLogistics_Activity open(String orderCode) {
		// Sends only the OrderCode extra, the same key the list and detail screens send.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowLogistics_Activity.class).putExtra("OrderCode", orderCode);
		return Robolectric.buildActivity(ShowLogistics_Activity.class, intent).setup().get();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Company, number and the tracks of a shipped order, the newest first; back closes */
	@Test
	public void logisticsShowTheCompanyNumberAndTracks() throws Exception {
		String code = Ordered.by("logistics_show", "1015", "1");
		Ordered.pay(code);
		// Three tracks are given oldest first and listed newest first, so row 0 is the last one
		// given and row 2 the first.
		Orders.ship(code, "顺丰速运", "SF", "SF4004", "已揽件", "到达南京转运中心", "派送中");
		ShowLogistics_Activity logistics = open(code);
		ListView tracks = logistics.findViewById(R.id.logistics_list);
		Await.until(() -> tracks.getAdapter() != null);

		// The decor view serves as the root so the text helper can take any View, whether a header
		// field or a list row.
		View root = logistics.getWindow().getDecorView();
		assertEquals(code + " 顺丰速运 SF4004 SF", text(root, R.id.tv_show_orderCode) + " " + text(root, R.id.tv_show_deliveryCompanyShortName)
				+ " " + text(root, R.id.tv_show_deliveryExpressNbr) + " " + text(root, R.id.tv_TextOlaiya));
		assertEquals(3, tracks.getAdapter().getCount());
		View newest = tracks.getAdapter().getView(0, null, tracks);
		assertEquals("派送中", text(newest, R.id.tv_peisong));
		assertEquals(View.GONE, newest.findViewById(R.id.tv_true).getVisibility());
		assertEquals("已揽件", text(tracks.getAdapter().getView(2, null, tracks), R.id.tv_peisong));

		logistics.findViewById(R.id.tv_cancel).performClick();
		assertTrue(logistics.isFinishing());
	}

	/** A row reused from the newest track shows an older track in the plain line and text colours */
	@Test
	public void aReusedRowShowsAnOlderTrackPlain() throws Exception {
		String code = Ordered.by("logistics_reuse", "1015", "1");
		Ordered.pay(code);
		Orders.ship(code, "顺丰速运", "SF", "SF4005", "已揽件", "到达南京转运中心", "派送中");
		ShowLogistics_Activity logistics = open(code);
		ListView tracks = logistics.findViewById(R.id.logistics_list);
		Await.until(() -> tracks.getAdapter() != null);

		// Row 0's view is passed back as convertView for row 1, so the adapter must reset the text
		// colour and line background it set for the newest row.
		View row = tracks.getAdapter().getView(0, null, tracks);
		tracks.getAdapter().getView(1, row, tracks);
		assertEquals("到达南京转运中心", text(row, R.id.tv_peisong));
		assertEquals(logistics.getResources().getColor(R.color.text_gray), ((TextView) row.findViewById(R.id.tv_peisong)).getCurrentTextColor());
		assertTrue(row.findViewById(R.id.log_show_liner).getBackground() instanceof ColorDrawable);
	}

	/** An order not shipped yet has no logistics: the server says so */
	@Test
	public void anOrderNotShippedHasNoLogistics() throws Exception {
		String code = Ordered.by("logistics_none", "1015", "1");
		open(code);
		// The stub's not-shipped message arrives as a toast; no adapter is waited for here.
		Await.until(() -> "订单还没有发货".equals(ShadowToast.getTextOfLatestToast()));
	}
}
