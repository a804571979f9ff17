/*
 * Drives HomeActivity's my tab for a user signed in through SignedIn. Each entry on the page is
 * clicked and the intent it starts is checked; the order entries also write the chosen status into
 * SharedPreferencesDAO under show_order. The settings screen is built from the intent the title
 * icon started, and its exit button clears the login. After that the prefs hold no login and the
 * my tab starts the login screen.
 */
package com.calvatro.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.calvatro.SignedIn;
import com.calvatro.activity.home.HomeActivity;
import com.calvatro.activity.my.AddressManage_Activity;
import com.calvatro.activity.my.AuthenticationActivity;
import com.calvatro.activity.my.HistoryActivity;
import com.calvatro.activity.my.Login_Activity;
import com.calvatro.activity.my.MyOrder_Activity;
import com.calvatro.activity.my.Setting_Activivty;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.yh.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The "my" tab: the my page with its entries when logged in, settings from the title icon, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class My_FragmentTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	/**
	 * Signs in first so that the tab shows the page rather than the login screen; idling lets the
	 * tab switch finish.
	 */
	private static HomeActivity myTab(String user) {
		SignedIn.as(RuntimeEnvironment.getApplication(), user);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.my).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	/**
	 * Clicks a view and returns the class of the activity it started; throws if nothing was
	 * started.
	 */
	private static String started(HomeActivity home, int id) {
		home.findViewById(id).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		return intent.getComponent().getClassName();
	}

	@Test
	public void myPageOpensOrdersByStatusHistoryFavouritesAddressesAndAuthentication() {
		HomeActivity home = myTab("my_page");
		boolean myShown = false;
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			// Passes only if at least one My_Fragment in the manager is present and not hidden.
			myShown |= f instanceof My_Fragment && !f.isHidden();
		}
		assertTrue(myShown);
		assertEquals("我的主页", ((TextView) home.findViewById(R.id.title)).getText().toString());

		int[] orders = {R.id.tv_all_order, R.id.tv_order_obligation, R.id.tv_order_shipments, R.id.tv_order_Receiving};
		for (int status = 0; status < orders.length; status++) {
			assertEquals(MyOrder_Activity.class.getName(), started(home, orders[status]));
			// The index in orders is the status stored, from 0 for tv_all_order up to 3 for
			// tv_order_Receiving.
			assertEquals(status, SharedPreferencesDAO.getInstance(home).getInt("show_order"));
		}
		home.findViewById(R.id.Lin_history).performClick();
		// History and collection start the same screen and are told apart by the histroy_type
		// extra; -1 would mean the extra is missing.
		assertEquals(HistoryActivity.BROWSE_HISTORY, shadowOf(home).getNextStartedActivity().getIntExtra("histroy_type", -1));
		home.findViewById(R.id.Lin_collection).performClick();
		assertEquals(HistoryActivity.COLLECTION_HISTORY, shadowOf(home).getNextStartedActivity().getIntExtra("histroy_type", -1));
		assertEquals(AddressManage_Activity.class.getName(), started(home, R.id.Lin_address));
		assertEquals(AuthenticationActivity.class.getName(), started(home, R.id.lin_shim));
	}

	@Test
	public void logOutFromSettingsAsksForLoginOnTheNextMyTab() {
		HomeActivity home = myTab("my_logout");
		home.findViewById(R.id.right_image_for_user).performClick();
		Intent settings = shadowOf(home).getNextStartedActivity();
		assertEquals(Setting_Activivty.class.getName(), settings.getComponent().getClassName());

		Setting_Activivty setting = Robolectric.buildActivity(Setting_Activivty.class, settings).setup().get();
		setting.findViewById(R.id.btn_exit).performClick();
		// Exit finishes the settings screen, sets the login flag to false and sets the token to an
		// empty string.
		assertTrue(setting.isFinishing());
		SharedPreferencesDAO prefs = SharedPreferencesDAO.getInstance(home);
		assertFalse(prefs.getBoolean("login_state"));
		assertEquals("", prefs.getString("token"));

		// Switching away and back makes the my tab check the login again, and with none it starts
		// Login_Activity.
		home.findViewById(R.id.home).performClick();
		assertEquals(Login_Activity.class.getName(), started(home, R.id.my));
	}
}
