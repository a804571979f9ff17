/*
 * Shows a promotion page: it reads an ad code from the launching intent, requests the ads for that
 * code, shows the first banner image above a grid of promoted products, and opens the product
 * detail screen when a grid item is tapped. initDatas creates the adapter before the request
 * starts, so the success callback can fill it. The ad code must exactly equal one of three
 * comma-joined code pairs. Any other code shows no banner and gives the grid an empty list.
 */
package com.calvatro.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.calvatro.activity.shopping.ProductInfoActivity;
import com.calvatro.adapter.AdAdapter;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.AdBean;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.library.inject.ViewInject;
import com.calvatro.library.inject.ViewUtils;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.widget.CustomTitleBar;
import com.calvatro.yh.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 活动页面
 * 
 */
public class PromotionActivity extends BaseActivity {

	/**
	 * Width passed to the image loader when the banner is displayed.
	 */
	private final static int ICON_WIDTH = 400;
	@ViewInject(R.id.titlebar)
	private CustomTitleBar titlebar;
	@ViewInject(R.id.promotio_img)
	private ImageView mPromotionImg;
	@ViewInject(R.id.promotion_GridView)
	private GridView mPromotionGv;

	private AdAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promotion);
		// Fills the @ViewInject fields, which initDatas and addListeners use at once, so this call
		// must come before them.
		ViewUtils.inject(this);
		initDatas();
		addListeners();
	}

	private void initDatas() {
		titlebar.setTitleBarType(CustomTitleBar.TitleBarType.STANDARD);

		// Stays null when the intent has no extras; the request is then sent with null, and no
		// branch in the callback matches.
		String adCode = null;
		Bundle bundle = getIntent().getExtras();
		if (null != bundle) {
			adCode = bundle.getString("adCode");
		}

		adapter = new AdAdapter(mContext);
		mPromotionGv.setAdapter(adapter);

		getPromotionByNet(adCode);
	}

	private void getPromotionByNet(final String adCode) {
		RequestParams params = new RequestParams();
		// The same adCode is compared in the callback to choose which fields of the response to
		// read.
		params.put("adCode", adCode);
		Log.i("test", "=============" + adCode);
		params.put("pageCode", "mobile_promotion");
		ODYHttpClient.getInstance().getResponseInfo(mContext, "http://shop.example/api/dolphin/list", true, params, AdBean.class,
				new RequsetBackListener() {
					@Override
					public void onSuccess(BaseRequestBean data) {
						final AdBean bean = (AdBean) data;
						if (bean != null) {
							List<AdBean.PromotionBanner> banList = null;
							// Starts as an empty list so the adapter still gets a list when adCode
							// matches none of the three pairs.
							List<AdBean.ADPromotion> proList = new ArrayList<AdBean.ADPromotion>();
							// Each code pair maps to a fixed pair of response fields, e.g. the
							// promotion2 pair reads mobile_promotion2_banner and
							// mobile_promotion2_products.
							if ("mobile_promotion1_banner,mobile_promotion1_products".equals(adCode)) {
								banList = bean.data.mobile_promotion1_banner;
								proList = bean.data.mobile_promotion1_products;
							} else if ("mobile_promotion2_banner,mobile_promotion2_products".equals(adCode)) {
								banList = bean.data.mobile_promotion2_banner;
								proList = bean.data.mobile_promotion2_products;
							} else if ("mobile_promotion3_banner,mobile_promotion3_products".equals(adCode)) {
								banList = bean.data.mobile_promotion3_banner;
								proList = bean.data.mobile_promotion3_products;
							}

							// Only the first banner is shown; with no banners the image view is
							// left as it was.
							if (banList != null && banList.size() > 0) {
								ImageLoaderFactory.display(banList.get(0).imageUrl, mPromotionImg, ICON_WIDTH);
							}

							adapter.setDatas(proList);

						}
					}

					// Errors are ignored, so the grid keeps whatever it already showed.
					@Override
					public void onError(String msg) {
					}
				});
	}

	private void addListeners() {
		titlebar.setDefaultLeftBtn();
		mPromotionGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext, ProductInfoActivity.class);
				JSONObject object = new JSONObject();
				try {
					// The tapped item is cast to ADPromotion, and its referenced mpId is sent
					// under the key "mpsId" in a JSON string in the "params" extra; any exception,
					// including a cast or null error, is only printed and no screen opens.
					object.put("mpsId", ((AdBean.ADPromotion) adapter.getItem(position)).refObject.mpId);
					intent.putExtra("params", object.toString());
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

}
