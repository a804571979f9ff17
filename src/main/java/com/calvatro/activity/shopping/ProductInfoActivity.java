/*
 * Shows one product's detail page. initData reads an mpsId from the JSON "params" extra and checks
 * the local "collection" table to set the favourite box. It then requests base info and promotions
 * over HTTP and adds the first of three tab fragments. When base info arrives, setViewValues fills
 * the carousel, name, price, spec summary, video entry and stock state, and tags et_nums with the
 * product so quantity checks can read its stock. ProductNums holds the purchase quantity, kept in
 * range by the text watcher and getNums and posted by the add-to-cart button. The receiver br,
 * registered in initData and unregistered in onDestroy, updates the cart badge and sold-out state;
 * closing the spec panel can reload the product.
 */
package com.calvatro.activity.shopping;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.calvatro.activity.VideoPlayActivity;
import com.calvatro.activity.ViewPagerActivity;
import com.calvatro.activity.my.Login_Activity;
import com.calvatro.adapter.DetailPromotionAdapter;
import com.calvatro.app.OdyApp;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.AddShoppingCode;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.Product;
import com.calvatro.bean.ProductInfo;
import com.calvatro.bean.PromotionInfoBean;
import com.calvatro.bean.RequestAddressBean;
import com.calvatro.db.DBFactory;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.CityUtil;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.util.UIUtil;
import com.calvatro.widget.ImageCycleView;
import com.calvatro.widget.NoScrollListview;
import com.calvatro.widget.RibbonMenuView;
import com.calvatro.widget.ScrollViewContainer;
import com.calvatro.widget.ShowCityAddressPopupWindow;
import com.calvatro.yh.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ProductInfoActivity extends BaseActivity implements ScrollViewContainer.PageState, ViewPager.OnPageChangeListener, View.OnClickListener, ShowCityAddressPopupWindow.IGetSelectCity, RibbonMenuView.CloseDialog {
	private RelativeLayout LayoutSelectOne,LayoutSelectTwo,LayoutSelectThree;
	public static String ImageURL="";
	/**
	 * Underline indicators for the three tabs; each tab case in onClick makes exactly one visible,
	 * matching the fragment it switches to.
	 */
	private View ViewSelectOne,ViewSelectTwo,ViewSelectThree;
	private ScrollViewContainer scrollViewContainer;
	private RelativeLayout layoutTitleBar, layoutJia,layoutJian,LayoutGuiGe,layout_addshopping,layout_select_address,LayoutVideo;
	private FrameLayout iv_shopping;
	private LinearLayout LayoutSkipShopping;
	private TextView mSerialTxt, TxtNoGuiGe, TxtProductName, main_tab_unread_tv,  tvShowAddCar,tv_stock_content;
	private Button mSureBtn;
	private TextView tv_price,TxtAddress,TxtisShowVideo;
	private EditText et_nums;
	/**
	 * The fragment now shown in fragment_view; switchFragment hides it, so each tab case reassigns
	 * it after switching, otherwise the next switch would hide the wrong fragment.
	 */
	private Fragment old = null;
	private CheckBox shouCangCb;
	private NoScrollListview mPromotionLin;
	private boolean ishasGuiGe = false;//根据此属性判断是否有规格
	private ImageCycleView mSlideShowView;
	private ShowCityAddressPopupWindow cityPopupWindow;
	private ImageView ImgLeftBack,ImgSecondBack,iv_arrow_right,ImgVideo;
	private Context context;
	private RibbonMenuView RibbonMenuViewDialog;
	/**
	 * Carousel callbacks: a tap opens ViewPagerActivity with every picture URL of the loaded
	 * product, and each slide is loaded at ICON_WIDTH.
	 */
	private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

		@Override
		public void onImageClick(int position, View imageView) {
			// Before base info arrives, or when the product has no pictures, a tap does nothing.
			if (product != null && product.getPics() != null && product.getPics().size() > 0) {
				String urls[] = new String[product.getPics().size()];
				for (int i = 0; i < product.getPics().size(); i++) {
					urls[i] = product.getPics().get(i).getUrl();
				}
				Intent intent = new Intent(mContext, ViewPagerActivity.class);
				intent.putExtra("urls", urls);
				startActivity(intent);
			}
		}

		@Override
		public void displayImage(String imageURL, ImageView imageView) {
			ImageLoaderFactory.display(imageURL, imageView, ICON_WIDTH);
		}

	};

	private DetailPromotionAdapter adapter;
	private boolean isFirstShow = true;
	// 保存商品详情信息
	private ProductInfo productInfo;
	/**
	 * First entry of the base-info response's data list; null until that request succeeds, which
	 * is why the favourite and add-to-cart handlers check it first.
	 */
	private ProductInfo.Product product;
	private final static int ICON_WIDTH = 400;

	private StandardFragment standFragment;
	private ImageStrFragment imageStrFragment;
	private ServiceedFragment serviceedFragment;
	private FragmentManager fm;
	private FragmentTransaction ft;
	// 选择规格相关数据
	private List<SeriesPropertyBean.SeriesPropertyItem> SeriesPropertyData;
	private List<SxInfoBean.SxProduct> allSxProductData;
	/**
	 * Purchase quantity, starting at 1; sent as "num" to the cart, added to the badge after a
	 * successful add, and written as the last quoted segment of mSerialTxt.
	 */
	public int ProductNums = 1;

	private String mpId;
	/**
	 * mpId sent with the spec request; taken from the loaded product and replaced when a spec
	 * choice reports a different id through br or close.
	 */
	public static String MP_ID ="";
	
	/**
	 * Working value for getNums, reparsed from et_nums on every call.
	 */
	private int currentNums = 1;
	//区分是  加  还是减
	private int JIA = 1;
	private int JIAN = -1;
	
	
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_info);
		init();
	}

	/**
	 * 接口方法，获取当前ScrollViewContainer的状态
	 */
	@Override
	public void getPageState(int code) {
		// Any code other than 0 or 1 leaves both views as they are.
		if (code == 1) {
			layoutTitleBar.setVisibility(View.VISIBLE);// 显示加入购物车布局
			ImgLeftBack.setVisibility(View.GONE);
		} else if (code == 0) {
			layoutTitleBar.setVisibility(View.GONE);// 隐藏加入购物车布局
			ImgLeftBack.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Runs from the base-info success callback, so it runs again whenever close reloads another
	 * spec; it resets mSerialTxt and rebuilds the carousel each time.
	 */
	public void setViewValues(ProductInfo.Product product) {
		// 把商品信息绑定在数量输入框上，计算购买数量时用来判断库存
		et_nums.setTag(product);
		
		// The video entry shows only with a non-empty videoUrl; that URL becomes LayoutVideo's
		// tag, which the click listener passes to VideoPlayActivity as "uri".
		if(product.getVideo() != null && !UIUtil.isEmpty(product.getVideo().videoUrl)){
			//视频不为空
			TxtisShowVideo.setVisibility(View.GONE);
			LayoutVideo.setVisibility(View.VISIBLE);
			if(UIUtil.isEmpty(product.getVideo().picUrl)){
				ImgVideo.setImageResource(R.drawable.no_picture);
			}else {
				ImageLoaderFactory.display(product.getVideo().picUrl, ImgVideo);
			}
			LayoutVideo.setTag(product.getVideo().videoUrl);
		}else {
			TxtisShowVideo.setVisibility(View.VISIBLE);
			LayoutVideo.setVisibility(View.GONE);
		}
		//头部信息
		TxtProductName.setText(product.getName());
		tv_price.setText(String.valueOf(product.getPrice()));
		// 轮播图片
		ArrayList<String> allImage = new ArrayList<String>();
		ArrayList<String> allName = new ArrayList<String>();
		allImage.clear();
		allName.clear();
		// Null pictures are skipped in both lists together, so each name stays at the same index
		// as its image.
		if (product.getPics() != null) {
			for (ProductInfo.Pic pic : product.getPics()) {
				if (pic != null) {
					allImage.add(pic.getUrl());
					allName.add(pic.getName());
				}
			}
		}
		//购物车图片
		if(product.getPics() != null && product.getPics().size() > 0){
			// The spec panel shows the first picture, if any.
			RibbonMenuViewDialog.setProductImg(product.getPics().get(0).getUrl());
		}
		
		
		// 选择规格
		mSlideShowView.setImageResources(allImage, allName, mAdCycleViewListener);
		mSerialTxt.setText("");
		//判断是否有规格
		if (product.getAttrs()!= null&&!" ".equals(product.getAttrs())&&product.getAttrs().size()>0) {
			List<ProductInfo.Attrs> attrs=product.getAttrs();
			iv_arrow_right.setVisibility(View.VISIBLE);
			ishasGuiGe = true;
			for (int i = 0; i < attrs.size(); i++) {
				String value = attrs.get(i).getAttrVal().getValue();
				if (!UIUtil.isEmpty(value)) {
					mSerialTxt.append("\"" + value + "\" ");
				}
			}
			mSerialTxt.append("\"" + ProductNums + "件\"");// 这个用来存储购买数量
		}else {
			mSerialTxt.append("\"" + ProductNums + "件\"");// 这个用来存储购买数量
		}
		// 浏览
		if (product.getH5DetailUrl() != null && !" ".equals(product.getH5DetailUrl())) {
			// The detail tab loads the H5 page only when the product supplies a URL.
			imageStrFragment.ShowWebView();
			imageStrFragment.loadHtml(product.getH5DetailUrl());
		}
		//判断库存
		if(product.getStockNum()<1){
			layout_addshopping.setEnabled(false);
			tvShowAddCar.setText("已售完");
		}
		if (product.getStockNum() == 0) {
			tv_stock_content.setText("暂无库存");
			et_nums.setEnabled(false);
			layoutJian.setEnabled(false);
			layoutJia.setEnabled(false);
		} else  {
			// lackOfStock 0 reads as plenty and 1 as low; other values leave the stock text
			// unchanged.
			if(product.getLackOfStock()==0){
				tv_stock_content.setText("库存充足");
			}else if(product.getLackOfStock()==1){
				tv_stock_content.setText("库存紧张");
			}
		}
	}
	//添加促销信息
	public void setImage(PromotionInfoBean.PromotionInfo info) {
		// Adds one 30dp-wide icon per entry in info.promotions, each showing info.iconUrl, to the
		// promotion row.
		for (int i = 0; i < info.promotions.size(); i++) {
			ImageView image = new ImageView(this);
			int width = UIUtil.dip2px(context, 30);
			image.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
			image.setAdjustViewBounds(true);
			ImageLoaderFactory.display(info.iconUrl, image);
			ll_all_promotions_show.addView(image);
		}
	}

	@Override
	public void logic() {
		// Hides the keyboard, gives the minus button its inactive background, and prepares the
		// address popup for the province saved under "provinceId", defaulting to "10".
		super.logic();
		RibbonMenuViewDialog.setCloseDialog(this);//设置关闭的时候的监听
		///////////////////////////////////用到的相关数据//////////////////////////////////
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et_nums.getWindowToken(), 0);//隐藏数字键盘
		// setBackground needs API 16; older devices use the deprecated setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			layoutJian.setBackground(getResources().getDrawable(R.drawable.icon_left_right));
		}else {
			layoutJian.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_left_right));
		}
		///////////////////////////////////////地域适配//////////////////////////////////////////
		cityPopupWindow = new ShowCityAddressPopupWindow(this);
		cityPopupWindow.setCityCallBack(this);
		cityPopupWindow.reqAddress(CityUtil.getItem(mContext, OdyApp.getValueByKey("provinceId", "10")));
	}

	@Override
	public void initViews() {
		// Binds the views; the first tab and its indicator start selected and the title bar starts
		// hidden.
		super.initViews();
		// 加入购物车
		tvShowAddCar = fv(R.id.tvShowAddCar);
		// 页面滚动容器
		scrollViewContainer = fv(R.id.page);
		scrollViewContainer.SetActivity(this);
		et_nums = fv(R.id.et_nums);
		layoutJia = fv(R.id.layout_jia);
		layoutJian = fv(R.id.layout_jian);
		iv_shopping = fv(R.id.iv_sp);
		ImgSecondBack = fv(R.id.ImgSecond);
		layout_addshopping = fv(R.id.layout_addshopping);
		layout_select_address=fv(R.id.layout_select_address);
		ImgLeftBack=fv(R.id.ImgLeftBack);
		TxtAddress=fv(R.id.tv_address);
		LayoutSelectOne=fv(R.id.LayoutSelectOne);
		LayoutSelectTwo=fv(R.id.LayoutSelectTwo);
		LayoutSelectThree=fv(R.id.LayoutSelectThree);
		RibbonMenuViewDialog=fv(R.id.RibbonMenuView);
		ViewSelectOne=fv(R.id.ViewOne);
		ViewSelectTwo=fv(R.id.ViewTwo);
		ViewSelectThree=fv(R.id.ViewThree);
		TxtProductName=fv(R.id.TxtProductName);
		tv_price=fv(R.id.tv_price);
		LayoutGuiGe=fv(R.id.LayoutGuiGe);
		TxtNoGuiGe=fv(R.id.TxtNoGuiGe);
		LayoutVideo=fv(R.id.LayoutVideo);
		LayoutSkipShopping=fv(R.id.LayoutSkipShopping);
		iv_arrow_right=fv(R.id.iv_arrow_right);
		mPromotionLin=fv(R.id.promotion);
		shouCangCb=fv(R.id.shoucang);
		ImgVideo=fv(R.id.ImgVideo);
		mSureBtn=fv(R.id.sure);
		tv_stock_content=fv(R.id.tv_stock_content);
		ll_all_promotions_show=fv(R.id.ll_all_promotions_show);
		
		mSerialTxt = findView(R.id.serial);
		mSlideShowView = (ImageCycleView) findViewById(R.id.slideshowView);
		layoutTitleBar = fv(R.id.layoutTitleBar);
		main_tab_unread_tv = fv(R.id.main_tab_unread_tv);
		TxtisShowVideo=fv(R.id.TxtisShowVideo);

		ViewSelectOne.setVisibility(View.VISIBLE);
		ViewSelectTwo.setVisibility(View.GONE);
		ViewSelectThree.setVisibility(View.GONE);
		layoutTitleBar.setVisibility(View.GONE); // 默认显示商品详情界面
		mPromotionLin.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Toggles the tapped promotion row; adapter is created only when the promotion
				// request succeeds.
				adapter.toggle(position);
			}
		});
	}

	// 促销
	private LinearLayout ll_all_promotions_show;

	/**
	 * Requests promotions for mpid; on success binds the list adapter, shows the icon row and adds
	 * icons for each promotion.
	 */
	private void initPromotions(String mpid) {
		RequestParams params = new RequestParams();
		params.put("mpIds", mpid);
		ODYHttpClient.getInstance().getResponseInfo(this, "http://shop.example/api/product/promotionInfo", true, params,
				PromotionInfoBean.class, new RequsetBackListener() {

					@Override
					public void onSuccess(BaseRequestBean data) {
						final PromotionInfoBean bean = (PromotionInfoBean) data;
						adapter = new DetailPromotionAdapter(bean.data.promotionInfo, mContext);
						mPromotionLin.setAdapter(adapter);
						ll_all_promotions_show.setVisibility(View.VISIBLE);// 显示
						List<PromotionInfoBean.PromotionInfo> infos = bean.data.promotionInfo;
						for (PromotionInfoBean.PromotionInfo info : infos) {
							setImage(info);
						}
					}

					@Override
					public void onError(String msg) {
						// A failed request only shows its message; the list and icon row are left
						// unset.
						showToast(context, msg);
					}
				});
	}

	/**
	 * Starts GetShopCountService; the count comes back as a SHOPPING_NUMS broadcast handled by br.
	 * Called from each onResume so the badge refreshes when the user returns from the cart.
	 */
	public void getShoppingCount() {
		Intent intent = new Intent();
		intent.setClass(this, GetShopCountService.class);
		startService(intent);
	}

	/**
	 * Called from onDestroy to stop the service started by getShoppingCount.
	 */
	public void closeGetShopCount() {
		Intent intent = new Intent();
		intent.setClass(this, GetShopCountService.class);
		stopService(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		getShoppingCount();
		// The carousel runs only while the page is in the foreground; onPause and onDestroy stop
		// it.
		mSlideShowView.startImageCycle();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mSlideShowView.pushImageCycle();
	}

	@Override
	public void initData() {
		super.initData();
		context = this;
		// 注册广播
		registerBoradcastReceiver();
		Bundle bundle = getIntent().getExtras();
		Map<String, String> map = new HashMap<String, String>();
		if (bundle != null) {
			String params = bundle.getString("params");
			// If the JSON fails to parse, the error is printed and mpId stays unset, yet the
			// lookup and both requests below still run.
			try {
				JSONObject jsonObject = new JSONObject(params);
				if (!TextUtils.isEmpty(jsonObject.optString("mpsId")))
				 {
					map.put("mpsIds", jsonObject.optString("mpsId"));
					mpId = jsonObject.optString("mpsId");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		//获取数据库查询后的数据
		boolean isExit = DBFactory.newInstance(mContext).checkIsExit("collection", mpId);
		if (isExit) {
			shouCangCb.setChecked(true);
		} else {
			shouCangCb.setChecked(false);
		}
		getProductBympId(mpId);
		initPromotions(mpId);
		// All three tab fragments are created once; only the first is added now, and
		// switchFragment adds the others on their first visit.
		imageStrFragment=new ImageStrFragment();
		standFragment=new StandardFragment();
		serviceedFragment=new ServiceedFragment();
		fm = getSupportFragmentManager();
		ft = fm.beginTransaction();
		ft.add(R.id.fragment_view, imageStrFragment);
		ft.commit();
		old = imageStrFragment;
	}

	/**
	 * Requests base info by mpsIds and shows the first product in the response; MP_ID is updated
	 * from that product's own mpId.
	 */
	private void getProductBympId(String mpId) {
		RequestParams params = new RequestParams();
		params.put("mpsIds", mpId);
		ODYHttpClient.getInstance().getResponseInfo(context, "http://shop.example/api/product/baseInfo", true, params,
				ProductInfo.class, new RequsetBackListener() {

					@Override
					public void onSuccess(BaseRequestBean data) {
						final ProductInfo bean = (ProductInfo) data;
						if (bean != null) {
							productInfo = bean;
							// Only the first element of the data list is used.
							product = productInfo.getData().get(0);
							MP_ID=String.valueOf(product.getMpId());
							setViewValues(product);
						}
					}

					@Override
					public void onError(String msg) {
						showToast(context, msg);
					}
				});
	}

	@Override
	public void initSetListener() {
		super.initSetListener();
		// Registers this activity for the container's page-state changes and for every click
		// target that onClick handles.
		scrollViewContainer.setPageState(this);
		layoutJia.setOnClickListener(this);
		layoutJian.setOnClickListener(this);
		iv_shopping.setOnClickListener(this);
		layout_addshopping.setOnClickListener(this);
		layout_select_address.setOnClickListener(this);
		ImgLeftBack.setOnClickListener(this);
		ImgSecondBack.setOnClickListener(this);
		LayoutSelectOne.setOnClickListener(this);
		LayoutSelectTwo.setOnClickListener(this);
		LayoutSelectThree.setOnClickListener(this);
		LayoutGuiGe.setOnClickListener(this);
		mSureBtn.setOnClickListener(this);
		LayoutSkipShopping.setOnClickListener(this);
		//收藏
		shouCangCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				//用户未登陆，跳转到登陆界面
				boolean isLogin = SharedPreferencesDAO.getInstance(mContext).getBoolean("login_state");
				if (!isLogin) {
					Intent intent=new Intent(mContext,Login_Activity.class);
					startActivity(intent);
					shouCangCb.setChecked(!isChecked ? true : false);
				} else {
					// Until base info has loaded there is nothing to save, so the change is
					// undone.
					if (product == null) {
						shouCangCb.setChecked(!isChecked ? true : false);
					} else {
						// Rows are keyed by mpId: checking saves a snapshot of name, first
						// picture, price, stock and tax, unchecking deletes by mpId.
						Product p = new Product();
						p.mpId = String.valueOf(product.getMpId());
						if (isChecked) {
							p.mpsId = String.valueOf(product.getMpsId());
							p.name = product.getName();
							if(product.getPics() != null && product.getPics().size() > 0){
								p.picUrl = product.getPics().get(0).getUrl();
							}
							p.price = String.valueOf(product.getPrice());
							p.stockNum = String.valueOf(product.getStockNum());
							p.tax = String.valueOf(product.getTax());
							DBFactory.newInstance(mContext).save("collection", p);
							showToast(context, "商品已收藏");
						} else {
							DBFactory.newInstance(mContext).deleteByMpId("collection", p.mpId);
							showToast(context, "商品已取消收藏");
						}
					}
				}
			}
		});
		
	
		// Keeps the field a whole number from 1 to 99 that does not exceed positive stock; each
		// setText here reenters the watcher, which checks the new text again.
		et_nums.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String num = et_nums.getText().toString();
				// A leading zero is dropped: "0" becomes "1" and "05" becomes "5".
				if (num.startsWith("0")) {
					if (num.length() == 1) {
						et_nums.setText("1");
					}else {
						et_nums.setText(num.substring(1));
					}
				} else if (!UIUtil.isEmpty(num) && Integer.parseInt(num) == 0) {
					et_nums.setText("1");
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				// An empty field counts as quantity 1 without rewriting the text, so the user can
				// clear it and type.
				String num = et_nums.getText().toString();
				if (UIUtil.isEmpty(num)) {
					ProductNums=1;
				}else {
					ProductNums= Integer.parseInt(num);
				}
				// Minus is usable only above 1.
				if (ProductNums>1) {
					layoutJian.setBackground(getResources().getDrawable(R.drawable.selector_select_nums));
					layoutJian.setEnabled(true);
				}else {
					layoutJian.setEnabled(false);
				}
				if (ProductNums<1) {
					et_nums.setText("1");
				}
				// Above 99 the text is reset to 99 and plus is disabled.
				if (ProductNums > 99) {
					et_nums.setText("99");
					layoutJia.setEnabled(false);
				} else {
					layoutJia.setEnabled(true);
				}
				// Quantity is also capped at the stock when stock is positive, e.g. stock 20 and
				// input 35 give ProductNums 20 and text "20".
				if (product != null && ProductNums > product.getStockNum() && product.getStockNum() > 0) {
					ProductNums = product.getStockNum();
					et_nums.setText(String.valueOf(product.getStockNum()));
				}
			}
		});
		LayoutVideo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(mContext,VideoPlayActivity.class);
				intent.putExtra("uri", v.getTag().toString());
				startActivity(intent);
			}
		});
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	@Override
	public void onPageSelected(int position) {
	}

	/**
	 * Adds the target on its first visit and later only shows it, so each fragment keeps its state
	 * between tabs; commitAllowingStateLoss lets the switch commit even after the state has been
	 * saved.
	 */
	public void switchFragment(Fragment from, Fragment to) {
		ft = fm.beginTransaction();
		if (!to.isAdded()) { // 先判断是否被add过
			ft.hide(from).add(R.id.fragment_view, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
		} else {
			ft.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
		}
	}

	@SuppressLint("NewApi") 
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_jian:
			// getNums updates et_nums and returns the new quantity; its setText also fires the
			// text watcher, which sets ProductNums first, and this return value overwrites it.
			ProductNums = getNums(JIAN);
			break;
		case R.id.layout_jia:
			ProductNums = getNums(JIA);
			break;
		case R.id.ImgLeftBack:
			this.finish();
		case R.id.ImgSecond:
			this.finish();
			break;
		case R.id.LayoutSelectOne:
			switchFragment(old, imageStrFragment);
			old = imageStrFragment;
			ViewSelectOne.setVisibility(View.VISIBLE);
			ViewSelectTwo.setVisibility(View.GONE);
			ViewSelectThree.setVisibility(View.GONE);
			break;
		case R.id.LayoutSelectTwo:
			switchFragment(old, standFragment);
			old = standFragment;
			ViewSelectOne.setVisibility(View.GONE);
			ViewSelectTwo.setVisibility(View.VISIBLE);
			ViewSelectThree.setVisibility(View.GONE);
			break;
		case R.id.LayoutSelectThree:
			switchFragment(old, serviceedFragment);
			old = serviceedFragment;
			ViewSelectOne.setVisibility(View.GONE);
			ViewSelectTwo.setVisibility(View.GONE);
			ViewSelectThree.setVisibility(View.VISIBLE);
			break;
		case R.id.layout_select_address:
			// Opens the address popup at the bottom of the root view; the chosen region comes back
			// through getCity.
			cityPopupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.LayoutGuiGe:
			// Opens the spec panel, fetching spec data first if none is cached.
			getGuiGeData();
			break;
		case R.id.iv_sp:
			// The cart page is told whether the user is logged in.
			boolean isLogin = SharedPreferencesDAO.getInstance(context).getBoolean("login_state");
			Intent intent=new Intent();
			intent.setClass(context, ShoppingCartActivity.class);
			if (isLogin) {
				intent.putExtra("login_state", true);
			}else {
				intent.putExtra("login_state", false);
			}
			startActivity(intent);
			break;
		case R.id.layout_addshopping:
			// Ignored until base info loads; mpId may already be swapped to the chosen spec by br,
			// and "ut" is the stored token.
			if (product != null) {
				RequestParams rp = new RequestParams();
				rp.put("mpId", String.valueOf(product.getMpId()));
				rp.put("num", String.valueOf(ProductNums));
				rp.put("ut", SharedPreferencesDAO.getInstance(context).getString("token"));
				ODYHttpClient.getInstance().postResponseInfo(context, "http://shop.example/api/cart/addItem", true, rp,
						AddShoppingCode.class, new RequsetBackListener() {
							@Override
							public void onSuccess(BaseRequestBean data) {
								super.onSuccess(data);
								AddShoppingCode addShoppingCode = (AddShoppingCode) data;
								if (addShoppingCode != null && addShoppingCode.getData() != null) {
									showToast(context, "添加成功");
									if (main_tab_unread_tv.getVisibility() == View.GONE) {
										main_tab_unread_tv.setVisibility(View.VISIBLE);
									}
									// Adds the quantity to the number currently shown, e.g. badge
									// 3 plus quantity 2 shows 5; br writes "0" when the count is
									// zero, which keeps this text numeric.
									main_tab_unread_tv.setText(String
											.valueOf(Integer.parseInt(main_tab_unread_tv.getText().toString())
													+ ProductNums));
									//用来快速关闭购物车列表的显示状态
									if(RibbonMenuViewDialog.isMenuVisible()){
										RibbonMenuViewDialog.hideMenu();
									}
								} else {
									showToast(context, "添加失败");
								}
							}

							@Override
							public void onError(String msg) {
								showToast(mContext, msg);
								super.onError(msg);
							}
						});
			}
			break;
		default:
			break;
		}
	}
	/**
	 * 获取选择规格的信息
	 */
	public void getGuiGeData(){
		// Spec data is cached in selectStandarAdapter, which is set only when both attributes and
		// serialProducts are non-empty; otherwise each tap requests again. The panel opens in
		// every path, including errors.
		if (selectStandarAdapter==null) {
			RequestParams rp = new RequestParams();
			rp.put("mpId",MP_ID);
			ODYHttpClient.getInstance().getResponseInfo(context, "http://shop.example/api/product/serialProducts", true, rp,
					SX.class, new RequsetBackListener() {
						@Override
						public void onSuccess(BaseRequestBean data) {
							super.onSuccess(data);
							SX seriesPropertyBean = (SX) data;
							
							RibbonMenuViewDialog.setVisibility(View.VISIBLE);
							if(seriesPropertyBean != null && seriesPropertyBean.getData().getAttributes().size() > 0
									&& seriesPropertyBean.getData().getSerialProducts().size() > 0){
								selectStandarAdapter=new SelectStandardAdapter<SX.Attributes>(seriesPropertyBean.getData().getAttributes(), context);
								selectStandarAdapter.setSxInfo(seriesPropertyBean.getData().getSerialProducts(),RibbonMenuViewDialog.getHandlers());
								RibbonMenuViewDialog.setData(selectStandarAdapter,ProductInfoActivity.this);
							}
							RibbonMenuViewDialog.showMenu();
						}
						@Override
						public void onError(String msg) {
							super.onError(msg);
							RibbonMenuViewDialog.setVisibility(View.VISIBLE);
							RibbonMenuViewDialog.showMenu();
						}
					});
		}else {
			RibbonMenuViewDialog.setVisibility(View.VISIBLE);
			RibbonMenuViewDialog.showMenu();
		}
	}
	/**
	 * 获取商品数量
	 * 
	 * @param state
	 *            1为加法 ，-1为减法
	 * @return 计算后的数量
	 */
	private int getNums(int state) {
		// Reads the shown quantity with empty text as 0. With stock 5 and text "5", plus shows a
		// low-stock toast and returns 5 without changing the text; with text "3", plus returns 4
		// and sets "4".
		String num = et_nums.getText().toString().trim();
		// 设置选中的数量需要的对象
		ProductInfo.Product product = (ProductInfo.Product) et_nums.getTag();
		if (num != null && !num.isEmpty()) {
			currentNums=Integer.parseInt(num);
		} else {
			currentNums = 0;
		}
		if (state == this.JIA) {
			//判断当前加的数量是否大于当前的库存，大于则不可进行提交购物车
			if (currentNums >= 99) {
				layoutJia.setEnabled(false);
			} else {
				layoutJia.setEnabled(true);
				if (product != null && currentNums + 1 > product.getStockNum()) {
					showToast(mContext, "库存不足");
					return product.getStockNum();
				}
				layoutJian.setEnabled(true);
				++currentNums;
				et_nums.setText(String.valueOf(currentNums));
				layoutJian.setBackground(getResources().getDrawable(R.drawable.selector_select_nums));
			}
		} else if (state == this.JIAN) {
			// At 1, minus is disabled and 1 is returned.
			if (currentNums == 1) {
				layoutJian.setEnabled(false);
				layoutJian.setBackground(getResources().getDrawable(R.drawable.icon_left_right));
			} else {
				--currentNums;
				et_nums.setText(String.valueOf(currentNums));
				if (currentNums == 1) {
					layoutJian.setBackground(getResources().getDrawable(R.drawable.icon_left_right));
				}
			}
		}
		return currentNums;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open spec panel and consumes the key; otherwise it clears the spec
		// lists and the adapter's static data before the normal back handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if(RibbonMenuViewDialog.isMenuVisible()){
				RibbonMenuViewDialog.hideMenu();
				return true;
			}
			//关闭滑动条的时候释放规格的列表
			if(SeriesPropertyData != null && SeriesPropertyData.size() > 0
					&& allSxProductData != null && allSxProductData.size() > 0){
				SeriesPropertyData.clear();
				allSxProductData.clear();
			}
			if (selectStandarAdapter!=null) {
				SelectStandardAdapter.clearData();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 获取选择的地区信息
	 */
	@Override
	public void getCity(RequestAddressBean.Data... city) {
		// Expects at least three entries, province, city and region in that order, and shows their
		// names each followed by two \b characters.
		RequestAddressBean.Data provinceData=city[0];
		RequestAddressBean.Data cityData=city[1];
		RequestAddressBean.Data regionData=city[2];
		TxtAddress.setText(provinceData.name+"\b"+"\b"+cityData.name+"\b"+"\b"+regionData.name+"\b"+"\b");
	}

	@Override
	protected void onDestroy() {
		// Releases what the page started: the count service, the carousel and the receiver
		// registered in initData.
		super.onDestroy();
		closeGetShopCount();
		mSlideShowView.pushImageCycle();
		unregisterReceiver(br);
	}
	
	/**
	 * Handles the cart count from GetShopCountService and the stock state sent by the spec panel.
	 */
	BroadcastReceiver br = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(GetShopCountService.SHOPPING_NUMS)) {
				String content = intent.getStringExtra(GetShopCountService.SHOPPING_NUMS);
				// A positive count shows the badge; otherwise it is hidden with "0" kept as its
				// text so later additions can parse it.
				if (Integer.parseInt(content) > 0) {
					main_tab_unread_tv.setVisibility(View.VISIBLE);
					main_tab_unread_tv.setText(content);
				} else {
					main_tab_unread_tv.setText("0");
					main_tab_unread_tv.setVisibility(View.GONE);
				}
			}else if(action.equals(RibbonMenuView.NO_STOCKNUM)){
				Bundle bd = intent.getExtras();
				String flag = bd.getString(RibbonMenuView.NO_STOCKNUM);
				//规格选择后对应的商品id
				int mpid = intent.getIntExtra("mpId", -1);
				if(mpid != -1 && mpid != 0){
					product.setMpId(mpid);
					MP_ID = String.valueOf(mpid);
				}
				// "0" marks the spec sold out and "1" re-enables adding; other flags change
				// nothing.
				if(flag.equals("0")){
					layout_addshopping.setEnabled(false);
					layout_addshopping.setEnabled(false);
					tvShowAddCar.setText("已售完");
				}else if(flag.equals("1")){
					layout_addshopping.setEnabled(true);
					tvShowAddCar.setText("加入购物车");
				}
			}
		}
	};
	/**
	 * 注册广播接收者 获取购物车数量
	 */
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(GetShopCountService.SHOPPING_NUMS);
		myIntentFilter.addAction(RibbonMenuView.NO_STOCKNUM);
		// 注册广播
		registerReceiver(br, myIntentFilter);
	}

	/**
	 * Null until spec data loads with content; getGuiGeData uses it as its cache.
	 */
	SelectStandardAdapter<SX.Attributes> selectStandarAdapter;
	@Override
	public void close(int mpId) {
		//规格框关闭：更新显示的购买数量，选了其他规格时重新加载商品
		UIUtil.closeKeyboard(mContext, et_nums);
		// Rewrites the quantity segment of the summary, e.g. "2件" with ProductNums 3 splits into
		// "" and 2件, the last piece becomes 3件 with a closing quote, and the rebuild gives "3件".
		String[] arrayStr = mSerialTxt.getText().toString().split("\"");
		if(arrayStr != null && arrayStr.length > 0){
			arrayStr[arrayStr.length-1] = ProductNums + "件\"";
		}
		// Setting the field fires the text watcher, which may clamp the value again.
		et_nums.setText(""+ProductNums);
		mSerialTxt.setText("");
		for (String str : arrayStr) {
			if(!UIUtil.isEmpty(str)){
				mSerialTxt.append("\"" + str);
			}
		}
		
		// A real spec id reloads base info, which runs setViewValues again for the new product.
		if(mpId != -1 && mpId != 0 ){
			MP_ID = String.valueOf(mpId);
			getProductBympId(String.valueOf(mpId));
		}
	}

}
