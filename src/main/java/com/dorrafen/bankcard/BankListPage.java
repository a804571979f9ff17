/*
 * Shows which banks and card types the service supports, under a debit tab and a credit tab.
 * initView reuses the list cached under "supportedBankList" or else posts a querySupportBank
 * request. onResponse parses the "banks" array with Gson, keeps only debit cards when cached value
 * "1" equals "2", caches the result and calls showBankList, which sorts by card type, hides a tab
 * that has no entries and binds the adapter. Switching tabs reverses the shared list instead of
 * filtering it. goBack marks the page so that onHide rebuilds it by re-inflating the layout and
 * running initView again.
 */
package com.dorrafen.bankcard;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.google.gson.Gson;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpStatus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述:显示支持的银行卡信息
 */
public class BankListPage extends BasePage {

	private ListView listView;// 列表
	private List<CardBinInfo> cardBinList;// 列表数据
	private BankCardAdapter adapter;// 适配器

	private TextView debitTabText;
	private TextView creditTabText;

	private View debitIndicator;
	private View creditIndicator;

	/**
	 * Set by goBack and cleared by onHide, so the rebuild runs once after each goBack.
	 */
	private boolean needsRefresh = false;

	/**
	 * Tracks the active tab, so tapping the tab that is already selected does not reverse the list
	 * a second time.
	 */
	private boolean debitSelected = true;
	private boolean creditSelected = false;

	/**
	 * constructor
	 * 
	 * @param activity
	 */
	public BankListPage(BaseActivity activity) {
		super(activity);
	}

	private void showBankList() {
		// CardTypeComparator sorts by cardType in descending order, so "DEBIT_CARD" entries come
		// before "CREDIT_CARD" ones, matching the debit tab that is selected by default.
		Collections.sort(cardBinList, new CardTypeComparator(this));
		// 统计储蓄卡和信用卡数量，没有的类型隐藏对应标签
		int debitCnt = 0;
		int creditCnt = 0;
		// Any type other than "DEBIT_CARD" counts as credit; e.g. three debit entries and no
		// others hide the credit tab.
		for (CardBinInfo cardBin : cardBinList) {
			if ("DEBIT_CARD".equals(cardBin.cardType)) {
				debitCnt++;
			} else {
				creditCnt++;
			}
		}
		if (debitCnt == 0) {
			findViewById(R.id.go_support_debit).setVisibility(View.GONE);
		}
		if (creditCnt == 0) {
			findViewById(R.id.go_support_credit).setVisibility(View.GONE);
		}

		// The adapter is created once and holds the list object passed here; later calls only
		// notify it, so a list object assigned to cardBinList later is not seen by an existing
		// adapter.
		if (adapter == null) {
			adapter = new BankCardAdapter(this, cardBinList);
		} else {
			adapter.notifyDataSetChanged();
		}
		listView.setAdapter(adapter);
	}

	private void reverseBankList() {
		// With no data, the list is hidden and the empty-state view is shown instead of reversing.
		if (cardBinList == null || cardBinList.size() == 0) {
			findViewById(com.calvatro.yh.R.style.setting__ToggleButton).setVisibility(View.GONE);
			findViewById(R.id.bank_support_items).setVisibility(View.VISIBLE);
		} else {
			// Reversing flips the debit-first order into credit-first and back; it relies on
			// showBankList having sorted the list and created the adapter.
			Collections.reverse(cardBinList);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected final Object createContent() {
		return ResLoader.getLayout(com.calvatro.yh.R.layout.activity_main);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onResponse(int statusCode, String service,
			JSONObject json, Throwable throwable) {
		// Only an OK status with no error is parsed; every path ends in the superclass call except
		// an empty bank list, which returns early.
		if (statusCode == HttpStatus.SC_OK && throwable == null) {
			if ("querySupportBank".equals(service)) {
				try {
					Gson gson = newGson();
					JSONArray banks = json.getJSONArray("banks");
					String lists = banks.toString();
					// BankListTypeToken gives Gson the generic List<CardBinInfo> type, so elements
					// are built as CardBinInfo.
					List<CardBinInfo> bankList = gson
							.fromJson(lists, new BankListTypeToken(this).getType());
					// Either result code counts as success; any other code skips the display and
					// goes straight to the superclass.
					if ("SUCCESS".equals(json
							.getString("resultCode"))
							|| "EXECUTE_SUCCESS"
									.equals(json.getString("resultCode"))) {
						if (bankList != null && bankList.size() > 0) {
							// When cached value "1" equals "2", only debit cards are kept; e.g.
							// two debit entries and one credit entry give a two-item list.
							if (app.getCachedValue("1").equals("2")) {
								// 保存银行卡信息，只保留储蓄卡
								List<CardBinInfo> debitCards = new ArrayList<CardBinInfo>();
								for (CardBinInfo info : bankList) {
									Log.i("支持的银行卡列表，银行类型：", info.cardType);
									// A null cardType throws here, and the catch below passes that
									// to the superclass as the throwable.
									if (info.cardType.equals("DEBIT_CARD")) {
										debitCards.add(info);
									}
								}
								// Caching the list lets initView show it on later openings without
								// sending a new request.
								this.cardBinList = debitCards;
								app.putCachedValue(
										"supportedBankList",
										this.cardBinList);
								showBankList();
							} else {
								// 保存银行卡信息
								this.cardBinList = bankList;
								app.putCachedValue(
										"supportedBankList",
										this.cardBinList);
								showBankList();
							}
						} else {
							// An empty support list hides the list, shows the empty-state view and
							// returns without calling the superclass.
							findViewById(com.calvatro.yh.R.style.setting__ToggleButton).setVisibility(
									View.GONE);
							findViewById(R.id.bank_support_items).setVisibility(
									View.VISIBLE);
							return;
						}
					}
				} catch (Exception e) {
					// Parse and JSON errors are not thrown; they are handed to the superclass as
					// the throwable.
					throwable = e;
				}
			}
		}
		super.onResponse(statusCode, service, json, throwable);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void initView() {
		super.initView();
		findViewById(com.calvatro.yh.R.style.Theme_dialog).setOnClickListener(this);

		listView = (ListView) findViewById(com.calvatro.yh.R.style.setting__ToggleButton);
		listView.setDividerHeight(0);

		// Set by an earlier successful response; null means no list has been fetched yet.
		cardBinList = (List<CardBinInfo>) app
				.getCachedValue("supportedBankList");

		if (cardBinList == null) {
			// The request parameter follows cached value "1": it is "2" when that value equals
			// "2", otherwise "1".
			if (!app.getCachedValue("1").equals(
					"2")) {
				// 请求支持的银行卡列表信息
				postRequest(SdkClient
						.createQuerySupportBankParams(
								null,
								"1"));
			} else {
				// 请求支持的银行卡列表信息
				postRequest(SdkClient
						.createQuerySupportBankParams(
								null,
								"2"));
			}
		} else {
			showBankList();
		}
		findViewById(R.id.go_support_debit).setOnClickListener(this);
		findViewById(R.id.go_support_credit).setOnClickListener(this);
		
		debitTabText = (TextView) findViewById(R.id.debit_title);
		creditTabText = (TextView) findViewById(R.id.credit_title);
		
		debitIndicator  = findViewById(R.id.debit_indicator);
		creditIndicator  = findViewById(R.id.credit_indicator);
		
		// initView also runs again from onHide, so the tab state is reset to debit here to match
		// the debit-first order that showBankList produces.
		debitSelected = true;
		creditSelected = false;
		debitTabText.setTextColor(0xFF3A9F16);
		debitIndicator.setBackgroundColor(0xFF3A9F16);
		debitIndicator.setVisibility(View.VISIBLE);
		creditTabText.setTextColor(0xFF000000);
		creditIndicator.setBackgroundColor(0xFF000000);
		creditIndicator.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void goBack() {
		// Releases the bitmaps the adapter registered through ResLoader.managePic.
		ResLoader.cleanUpManagedPic();

		needsRefresh = true;
		super.goBack();
	}

	/**
	 * 强制刷新页面
	 */
	@Override
	public final void onHide() {
		if (needsRefresh) {
			needsRefresh = false;

			// Clears the children, adds the content layout back (as an inflated id or a ready
			// View), then reruns initView to rebind views and listeners.
			removeAllViews();
			Object obj = ResLoader.getLayout(com.calvatro.yh.R.layout.activity_main);
			if (obj != null) {
				if (obj instanceof Integer) {
					LayoutInflater.from(activity).inflate((Integer) obj, this);
				} else if (obj instanceof View) {
					addView((View) obj, new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.MATCH_PARENT));
				}
			}
			initView();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == com.calvatro.yh.R.style.Theme_dialog) {
			goBack();
		}
		
		if(v.getId() == R.id.go_support_debit)
		{
			// Tapping the tab that is already active does nothing; switching reverses the list and
			// swaps the tab colours and indicator visibility.
			if(!debitSelected)
			{
				reverseBankList();
				debitSelected = true;
				creditSelected = false;
				
				debitTabText.setTextColor(0xFF3A9F16);
				debitIndicator.setBackgroundColor(0xFF3A9F16);
				debitIndicator.setVisibility(View.VISIBLE);
				creditTabText.setTextColor(0xFF000000);
				creditIndicator.setBackgroundColor(0xFF000000);
				creditIndicator.setVisibility(View.INVISIBLE);
			}
		}
		if(v.getId() == R.id.go_support_credit)
		{
			if(!creditSelected)
			{
				reverseBankList();
				debitSelected = false;
				creditSelected = true;
				
				creditTabText.setTextColor(0xFF1488C5);
				creditIndicator.setBackgroundColor(0xFF1488C5);
				creditIndicator.setVisibility(View.VISIBLE);
				debitTabText.setTextColor(0xFF000000);
				debitIndicator.setBackgroundColor(0xFF000000);
				debitIndicator.setVisibility(View.INVISIBLE);
			}	
		}
	}
}
