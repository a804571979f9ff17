/*
 * Tests the search screen. A keyword sent from the keyboard opens the list with it in a params
 * JSON and is stored under search_histroy. The next visit lists it, a row tap searches it again
 * and the footer row clears it. An empty keyword is refused with a toast, and nothing starts or is
 * stored.
 */
package com.calvatro.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.calvatro.app.OdyApp;
import com.calvatro.yh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	@Test
	public void keywordOpensTheListAndIsKeptReusedAndCleared() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		EditText edit = search.findViewById(R.id.search);
		edit.setText("咖啡");
		// IME_ACTION_SEARCH plays the keyboard's search key.
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent list = shadowOf(search).getNextStartedActivity();
		assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("{\"keyword\":\"咖啡\"}", list.getStringExtra("params"));

		// the next visit lists the history; a row searches it again
		search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView history = search.findViewById(R.id.his_list);
		// One stored keyword plus the clearing footer row makes 2 rows.
		assertEquals(2, history.getAdapter().getCount());
		history.performItemClick(null, 0, 0);
		assertEquals("{\"keyword\":\"咖啡\"}", shadowOf(search).getNextStartedActivity().getStringExtra("params"));

		// the footer row clears it
		history.performItemClick(null, 1, 1);
		assertEquals(0, history.getAdapter().getCount());
		// Clearing removes the stored value itself, so the key reads back as null.
		assertNull(OdyApp.getValueByKey("search_histroy"));
	}

	@Test
	public void emptyKeywordIsRefused() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// The search button with nothing typed shows the refusal toast.
		search.findViewById(R.id.tv_right_sousuo).performClick();
		assertEquals("搜索关键字不能为空！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());
		assertNull(OdyApp.getValueByKey("search_histroy"));
	}
}
