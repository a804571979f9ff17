/*
 * Search screen that keeps past keywords as an app-wide string set under "search_histroy", lists
 * them with a footer that clears them, and starts ListActivity for a chosen keyword. onStart
 * rebuilds the list each time the screen becomes visible, so keywords added by a search appear on
 * return. A search can come from the title bar's right button or from its search callback. Both
 * paths validate the text, add the keyword to the stored set and pass it to the result list as
 * "keyword" in a JSON "params" extra. Because the history is a HashSet, duplicates collapse and
 * the order shown is not the order of entry.
 */
package com.calvatro.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvatro.adapter.HistroyAdapter;
import com.calvatro.app.OdyApp;
import com.calvatro.base.BaseActivity;
import com.calvatro.library.inject.ViewInject;
import com.calvatro.library.inject.ViewUtils;
import com.calvatro.widget.CustomTitleBar;
import com.calvatro.yh.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索页面
 *
 *
 */
public class SearchActivity extends BaseActivity {

	@ViewInject(R.id.titlebar)
	private CustomTitleBar titlebar;
	@ViewInject(R.id.his_list)
	private ListView mHisLv;

	private HistroyAdapter mAdapter;

	/**
	 * Inflated once and reused, so removeFooterView can find the same instance that addFooterView
	 * attached.
	 */
	private View footView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		ViewUtils.inject(this);

		// The overrides below use the injected title bar and list, so injection must come before
		// init.
		init();
	}

	@Override
	public void init() {
		super.init();
	}

	@Override
	public void initViews() {
		super.initViews();
		titlebar.setTitleBarType(CustomTitleBar.TitleBarType.TITLE_SEARCH);
		mHisLv.setFooterDividersEnabled(true);
		// Inflated with no parent; it is attached only in onStart, and only when history exists.
		footView = LayoutInflater.from(mContext).inflate(R.layout.search_foot, null);

	}

	@Override
	public void initData() {
		super.initData();
		Set<String> histroy_set = (Set<String>) OdyApp.getValueByKey("search_histroy");
	}

	@Override
	protected void onStart() {
		Set<String> histroy_set = (Set<String>) OdyApp.getValueByKey("search_histroy");
		if (histroy_set != null && histroy_set.size() > 0) {
			// Stops repeated onStart calls from adding the footer a second time.
			if (mHisLv.getFooterViewsCount() == 0) {
				mHisLv.addFooterView(footView);
			}
			// Copies the set into a list for a new adapter; with a missing or empty history the
			// list and the old adapter are left as they were.
			mAdapter = new HistroyAdapter(new ArrayList<String>(histroy_set), this);
			mHisLv.setAdapter(mAdapter);
		}
		super.onStart();
	}

	@Override
	public void initSetListener() {
		super.initSetListener();
		titlebar.setRightTvSS(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String txt = titlebar.getEdit().getText().toString();
				SouSuo(txt);
			}
		});
		titlebar.setSearchListener(new CustomTitleBar.SearchCallBack() {

			@Override
			public void onSearch(TextView textView) {
				String txt = textView.getText().toString();
				SouSuo(txt);
			}
		});
		titlebar.setDefaultLeftBtn();

		mHisLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the footer item clears the search history
				if (position == mAdapter.getItemCount()) {
					// Positions 0 to n-1 hold the n keywords and position n is the footer, e.g.
					// with 3 keywords a tap at position 3 clears the history; the stored history
					// is then read back, and that read decides the footer and the list contents.
					OdyApp.removeSharePrefeenceByKey("search_histroy");
					Set<String> histroy_set = (Set<String>) OdyApp.getValueByKey("search_histroy");
					if (histroy_set != null && histroy_set.size() > 0) {
						mHisLv.addFooterView(footView);
						mAdapter.setDataSource(new ArrayList(histroy_set));
					} else {
						mHisLv.removeFooterView(footView);
						mAdapter.setDataSource(new ArrayList());
					}

				} else {
					Intent intent = new Intent(mContext, ListActivity.class);
					JSONObject jsonObject = new JSONObject();
					try {
						// Reads through the ListView's adapter, so the position maps to the
						// keyword text shown in that row.
						jsonObject.put("keyword", mHisLv.getAdapter().getItem(position).toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					intent.putExtra("params", jsonObject.toString());
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Only the passed text is validated; the keyword that is stored and searched is read again
	 * from the title bar's search field.
	 */
	private void SouSuo(String txt) {
		// Null or empty text shows a toast and returns; nothing is stored or launched.
		if (TextUtils.isEmpty(txt)) {
			Toast.makeText(mContext, "搜索关键字不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		Set<String> histroy_set = (Set<String>) OdyApp.getValueByKey("search_histroy");
		// On the first search no set is stored yet, so a new one is created.
		if (histroy_set == null) {
			histroy_set = new HashSet<String>();
		}
		histroy_set.add(titlebar.getSearchEdtValue());
		// Writes the whole set back under the key that onStart and the footer click read.
		OdyApp.putValueByKey("search_histroy", histroy_set);
		Intent intent = new Intent(mContext, ListActivity.class);
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("keyword", titlebar.getSearchEdtValue());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		intent.putExtra("params", jsonObject.toString());
		startActivity(intent);
	}
}
