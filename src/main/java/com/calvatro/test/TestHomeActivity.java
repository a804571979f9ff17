/*
 * Instrumentation test that launches HomeActivity, takes its home fragment by reflection, and
 * asserts that the fragment's mobile image view produces a drawing cache.
 */
package com.calvatro.test;

import android.test.ActivityInstrumentationTestCase2;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.activity.home.HomeActivity;
import com.calvatro.fragment.home.HomeFragment;
import com.calvatro.yh.R;

import java.lang.reflect.Field;

public class TestHomeActivity extends ActivityInstrumentationTestCase2<HomeActivity> {

	private HomeActivity activity;
	private TextView address;

	private HomeFragment homeFragment;
	private ImageView mobile;

	public TestHomeActivity() {
		super(HomeActivity.class);
	}

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		activity = getActivity();
		address = (TextView) activity.findViewById(R.id.address);

		// Reflection reads the activity's homeFragment field by name, so renaming that field in
		// HomeActivity makes setUp throw NoSuchFieldException.
		Field f = activity.getClass().getDeclaredField("homeFragment");
		homeFragment = (HomeFragment) f.get(activity);
		mobile = (ImageView) homeFragment.getView().findViewById(R.id.mobile);

	}

	public void testAddress() {
		// The drawing cache is built only while caching is enabled, so caching is switched on
		// before the check and off afterwards.
		mobile.setDrawingCacheEnabled(true);
		assertNotNull("不能为空", mobile.getDrawingCache());
		mobile.setDrawingCacheEnabled(false);
	}
}
