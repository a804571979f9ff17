/*
 * Shows product search results for a category or keyword, ten per page, in either a
 * pull-to-refresh list or a grid, and stores the choice of view in shared preferences. onCreate
 * builds the views, the popup windows and the request parameters, then sends page one. Pull-down
 * reloads page one and pull-up fetches the next page, both through getSearchResultByNet. Until the
 * user changes a filter, each response also fills the category and sort popups. mParamsMap,
 * mPageNo and the three entries of position are shared by the popups, the refresh callbacks and
 * the response handler, while scrolling collapses or restores the filter strip and toggles a
 * back-to-top button.
 */
package com.calvatro.activity.home;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.calvatro.activity.shopping.ProductInfoActivity;
import com.calvatro.adapter.ClassifySubAdapter;
import com.calvatro.adapter.ClassifySuperAdapter;
import com.calvatro.adapter.ListAdapter;
import com.calvatro.adapter.PoplarityAdapter;
import com.calvatro.adapter.classify_grid_adapter;
import com.calvatro.app.Constants;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.Product;
import com.calvatro.bean.SearchBean;
import com.calvatro.db.DBFactory;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.library.inject.ViewInject;
import com.calvatro.library.inject.ViewUtils;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.util.UIUtil;
import com.calvatro.widget.CustomTitleBar;
import com.calvatro.yh.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类列表界面
 */
@SuppressLint("NewApi")
public class ListActivity extends BaseActivity implements OnItemClickListener,
        OnScrollListener, OnRefreshListener2 {

	@ViewInject(R.id.titleBar)
    private CustomTitleBar titleBar;
	@ViewInject(R.id.like_ListView)
    private PullToRefreshListView like_ListView;
    @ViewInject(R.id.like_GridView)
    private PullToRefreshGridView like_GridView;
	/**
	 * Backs the list view; onItemClick reads products from this adapter.
	 */
	private ListAdapter adapter;
	private ImageView im_btnTop;
	/**
	 * Filter strip holding the category and sort buttons; it is made visible by the first response
	 * that has products, and its height is animated between 0 and mHeight.
	 */
	private View title_view;
	//改变列表样示图标
	private ImageView img_chose_show;
	//标题栏中的分类和排序按钮
	private LinearLayout mClassify,mPoplarity;
	//滚动开始时的第一个可见项，-1 表示尚未记录
	private int startVisible=-1;

    /**
     * Backs the grid view; it gets the same first page as adapter, but later pages only while the
     * grid is visible.
     */
    private classify_grid_adapter gridAdapter;
    
    //添加动画效果
    private ValueAnimator animator;
    /**
     * Expanded height of the filter strip in pixels, 48dp converted in initDatas; it matches the
     * top margin the lists get while the strip shows.
     */
    private int mHeight;
    /**
     * Last first-visible item index seen by onScroll; showTitle shows the back-to-top button only
     * when it is above zero.
     */
    private int itmeNumber;
    
    /**
     * Right column of the category popup, listing subChildrens; classifySuper is the left column,
     * listing superchildren.
     */
    private ListView classifySub;
    private ListView classifySuper;
    
    private PopupWindow classfypopupWindow;
    private PopupWindow reOrderpopupWindow;
    private ListView poplarity;
    
    private ClassifySubAdapter classifySubAdapter;
    private ClassifySuperAdapter classifyadapter;
    private PoplarityAdapter poplarityadapter;
    private TextView tv_classify;
    private ImageView iv_classify;
    private ImageView iv_reorder;
    private TextView tv_reorder_name;
    
    /**
     * Category entries from a response, shown in the left popup column; filled only while save is
     * true.
     */
    private List<SearchBean.SubChildren> superchildren;
    /**
     * Children of the selected super category, rebuilt whenever a super entry is clicked or the
     * popup opens.
     */
    private List<SearchBean.SmallChildren>subChildrens; 
    private List<SearchBean.Sort>sortList;
    
    /**
     * Page to request next, starting at 1; incremented on pull-up, reset to 1 on pull-down or a
     * filter change, and stepped back on error.
     */
    private int mPageNo = 1;
    /**
     * Query parameters reused by every request: navCategoryIds or categoryIds, keyword and
     * sortType.
     */
    private Map<String, String> mParamsMap;
    /**
     * Selected indexes: 0 is the super category, 1 the sub category, 2 the sort option; all start
     * at 0, so each popup first checks its first entry.
     */
    private int[] position=new int[3];
    /**
     * True until the first filter change; while true, each successful response reloads the
     * category tree and sort options, and afterwards the popups keep the lists they have.
     */
    private boolean save = true;
    
    /**
     * Whether the filter strip is collapsed; it guards showTitle and hideTitle so each runs its
     * animation only on a real change.
     */
    private boolean mTitleHidden = false;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list); 
		// Views must be injected before initView uses titleBar and the pull-to-refresh views;
		// initPopWindows runs before initDatas because the response handler fills the lists and
		// adapters it creates.
		ViewUtils.inject(this);;
		initView();
		initPopWindows();
		initDatas();
		// Listeners go on last, and animator, which the scroll handler drives through showTitle
		// and hideTitle, is created there.
		addListeners();
	}


	private void initView() {
		title_view=findViewById(R.id.in_classify_title);
		mPoplarity=(LinearLayout) title_view.findViewById(R.id.popularity_title);
		tv_classify=(TextView) title_view.findViewById(R.id.tv_classify_title);
		iv_reorder=(ImageView) title_view.findViewById(R.id.iv_reorder_title);
		iv_classify=(ImageView) title_view.findViewById(R.id.iv_classify_title);
		mClassify=(LinearLayout) title_view.findViewById(R.id.classify);
		tv_reorder_name=(TextView) title_view.findViewById(R.id.tv_reorder_name);
		titleBar.setTitleBarType(CustomTitleBar.TitleBarType.TITLE_CLASSIFY_CHOSE);
		adapter = new ListAdapter(mContext);
        gridAdapter = new classify_grid_adapter(mContext);
        like_ListView.setAdapter(adapter);
        like_GridView.setAdapter(gridAdapter);
        
        /**
		 * 返回顶部图标
		 */
		im_btnTop=(ImageView) this.fv(R.id.im_btnTop);
		/**==========布局切换============*/
		if(SharedPreferencesDAO.getInstance(mContext).getString(Constants.ClASSIFT_MODE)==null){				
			// Stores list mode when no mode is saved yet, before the stored mode is read below.
			SharedPreferencesDAO.getInstance(mContext).putString(Constants.ClASSIFT_MODE,
					 Constants.ClASSIFT_MODE_LIST);
		}
		// The right title icon shows the mode a tap switches to: the grid icon while the list is
		// shown, the list icon while the grid is shown.
		if(SharedPreferencesDAO.getInstance(mContext).getString(Constants.ClASSIFT_MODE).equals(Constants.ClASSIFT_MODE_LIST)){
			titleBar.setRightImg(R.drawable.classify_chose_grid);
			like_ListView.setVisibility(View.VISIBLE);
			like_GridView.setVisibility(View.GONE);
		}else{
			titleBar.setRightImg(R.drawable.classify_chose_list);
			like_ListView.setVisibility(View.GONE);
			like_GridView.setVisibility(View.VISIBLE);
		}
		titleBar.setRightImgBtn(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap swaps the visibility of the two views and stores the new mode, so the
				// next launch opens in the same mode.
				if(SharedPreferencesDAO.getInstance(mContext).getString(Constants.ClASSIFT_MODE).equals(Constants.ClASSIFT_MODE_LIST)){
					
					like_ListView.setVisibility(View.GONE);
					like_GridView.setVisibility(View.VISIBLE);
					
					titleBar.setRightImg(R.drawable.classify_chose_list);
					SharedPreferencesDAO.getInstance(mContext)
					.putString(Constants.ClASSIFT_MODE, Constants.ClASSIFT_MODE_GRID);
					
				}else{
					
					like_ListView.setVisibility(View.VISIBLE);
					like_GridView.setVisibility(View.GONE);
					
					titleBar.setRightImg(R.drawable.classify_chose_grid);
					SharedPreferencesDAO.getInstance(mContext)
					.putString(Constants.ClASSIFT_MODE, Constants.ClASSIFT_MODE_LIST);
					
				
				}
			}
		});
		/**==========布局切换end============*/
        
	}

	
	private void initDatas() {
		// 48dp in pixels, the same value showTitle uses as the lists' top margin.
		mHeight=UIUtil.dip2px(mContext,48);
		Bundle bundle=this.getIntent().getExtras();
		mParamsMap=new HashMap<String, String>();
		// Without extras the search runs with an empty parameter map.
		if(bundle!=null){
			String params=bundle.getString("params");
			try {
				// Expects a JSON string: a non-empty categoryId becomes navCategoryIds and shows
				// categoryName in the strip, and a non-empty keyword is passed as keyword; a parse
				// failure is only logged, and the request still goes out with whatever was added
				// before it.
				JSONObject jsonObject=new JSONObject(params);
				if (!TextUtils.isEmpty(jsonObject.optString("categoryId")))
				{
					tv_classify.setText(jsonObject.getString("categoryName"));
					mParamsMap.put("navCategoryIds", jsonObject.optString("categoryId"));
				}
				if(!TextUtils.isEmpty(jsonObject.optString("keyword"))){
					mParamsMap.put("keyword", jsonObject.optString("keyword"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}	
		
		getSearchResultByNet(mParamsMap, mPageNo);

	}
	
	/**
	 * Sends one search request with the shared parameters plus pageSize 10, then handles the reply
	 * in onSuccess, onError and finish.
	 */
	private void getSearchResultByNet(Map<String,String> map,int pageNo){
		RequestParams params=new RequestParams(map);
		params.put("pageSize", 10);
		// The page number is read from the field mPageNo, not from the pageNo argument.
		params.put("pageNo", mPageNo);	
		ODYHttpClient.getInstance().getResponseInfo(mContext, "http://mall.example/api/search/searchList", 
				true, params, SearchBean.class,new RequsetBackListener() {
					
					@Override
					public void onSuccess(BaseRequestBean data) {
						SearchBean bean=(SearchBean) data;
						// A response counts as having products only if every level down to a
						// non-empty productList exists; anything else takes the empty branch
						// below.
						if(bean!=null&&bean.data!=null&&bean.data.productList!=null
								&&bean.data.productList.size()>0){
							if(bean.data.productList.size() > 0 ){
								title_view.setVisibility(View.VISIBLE);
							}
							// Page 1 replaces the contents of both adapters; later pages append
							// only to the view that is visible.
							if(mPageNo==1){
								adapter.setDatas(bean.data.productList);
								gridAdapter.setDatas(bean.data.productList);				
							}else if(mPageNo>1) {				
								if(like_ListView.getVisibility()==View.VISIBLE){
									adapter.addDatas(bean.data.productList);
								}	
								if(like_GridView.getVisibility()==View.VISIBLE){
									gridAdapter.addDatas(bean.data.productList);
								}				
							}
							// Fewer than 10 items marks the last page: refreshing stops and the
							// mode drops to pull-from-start, so pull-up loads nothing more until
							// pull-down or a filter change restores BOTH. For example, 7 items on
							// page 1 ends paging with no toast.
							if (bean.data.productList.size() < 10){
								like_GridView.onRefreshComplete();
								like_ListView.onRefreshComplete();
								like_GridView.setMode(Mode.PULL_FROM_START);
								like_ListView.setMode(Mode.PULL_FROM_START);
							}
							// On a short page after page 1 the user is told there is nothing more,
							// and the lists lose their top margin to fill the screen.
							if(bean.data.productList.size() < 10 && mPageNo > 1){
								showToast(mContext, "没有查询到更多该类商品");
								like_GridView.onRefreshComplete();
								like_ListView.onRefreshComplete();
								like_GridView.setMode(Mode.PULL_FROM_START);
								like_ListView.setMode(Mode.PULL_FROM_START);
								LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
								layoutParams.topMargin = 0;
								like_ListView.setLayoutParams(layoutParams);
								like_GridView.setLayoutParams(layoutParams);
							}
							// Category and sort lists are refreshed only until the first filter
							// change sets save to false.
							if(save){
								// Walks categoryTreeResult[0].children[0].children, requiring
								// every level to be non-empty; those entries become the super
								// categories.
								if(bean.data.categoryTreeResult!=null&&bean.data.
										categoryTreeResult.size()>0&&bean.data.categoryTreeResult.get(0).children!=null&&
										bean.data.categoryTreeResult.get(0).children.size()>0&&bean.data.categoryTreeResult.get(0).children.get(0).children!=null&&
										bean.data.categoryTreeResult.get(0).children.get(0).children.size()>0){
									superchildren.clear();
									superchildren.addAll(bean.data.categoryTreeResult.get(0).children.get(0).children);
									if(superchildren.get(position[0]).children!=null&&
											superchildren.get(position[0]).children.size()>0){
										subChildrens.addAll(superchildren.get(0).children);
									}
									// If the first super category has children, the strip label
									// shows the name of its first child.
									if(bean.data.categoryTreeResult.get(0).children.get(0).children.get(0).children!=null&&
											bean.data.categoryTreeResult.get(0).children.get(0).children.get(0).children.size()>0){
										tv_classify.setText(superchildren.get(0).children.get(0).name);
									}
									
								}
								
								// The sort label shows the option at the stored sort index.
								if(bean.data.sortByList!=null&&bean.data.sortByList.size()>0){
									sortList.clear();
									sortList.addAll(bean.data.sortByList);
									tv_reorder_name.setText(sortList.get(position[2]).sortTypeDesc);
								}
								// Adapters are attached to the popup lists here, once the lists
								// hold data.
								classifySuper.setAdapter(classifyadapter);
								classifySub.setAdapter(classifySubAdapter);
								poplarity.setAdapter(poplarityadapter);
					}
						}else{
								// Empty or missing result: page 1 clears both views, and any page
								// ends paging the same way a short page does.
								if(mPageNo==1){
									List<Product> none=new ArrayList<Product>();
									adapter.setDatas(none);
									gridAdapter.setDatas(none);
								}
								showToast(mContext, "没有查询到更多该类商品");
								like_GridView.onRefreshComplete();
								like_ListView.onRefreshComplete();
								like_GridView.setMode(Mode.PULL_FROM_START);
								like_ListView.setMode(Mode.PULL_FROM_START);
								LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
								layoutParams.topMargin = 0;
								like_ListView.setLayoutParams(layoutParams);
								like_GridView.setLayoutParams(layoutParams);
						}
					}
					
					@Override
					public void onError(String msg) {
						// Steps mPageNo back to undo the increment from pull-up, never below 1, so
						// a retry asks for the same page; for example, a failed page 3 leaves
						// mPageNo at 2, and the next pull-up requests 3 again.
						showToast(mContext, msg);
						mPageNo--;
						if(mPageNo<1){
							mPageNo=1;
						}
						// If either view has no rows, both lists drop their top margin.
						if(like_ListView.getRefreshableView().getAdapter().getCount()==0||like_GridView.getRefreshableView().
								getAdapter().getCount()==0){
							LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
							layoutParams.topMargin = 0;
							like_ListView.setLayoutParams(layoutParams);
							like_GridView.setLayoutParams(layoutParams);
						}
						like_GridView.onRefreshComplete();
						like_ListView.onRefreshComplete();

					}
					@Override
					public void finish() {
						// Ends the refresh indicators on both views when the request finishes,
						// before the listener's own finish runs.
						like_GridView.onRefreshComplete();
						like_ListView.onRefreshComplete();
						super.finish();
					}
				});
		
	}
	
	
	public void addListeners() {

		titleBar.setDefaultLeftBtn();
		// The category popup opens only once superchildren holds entries from a response.
		mClassify.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(superchildren!=null&&superchildren.size()>0){
					showClassifyPopupWindow(v);
					}
				}
		});
		
		
		
		im_btnTop.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both views jump to their first item and the strip is expanded again.
				like_ListView.getRefreshableView().setSelection(0);
				like_GridView.getRefreshableView().setSelection(0);
				showTitle();
			}
		});
		
		
		mPoplarity.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The sort popup opens only once sort options have been loaded.
				if(sortList!=null&&sortList.size()>0){
					showPoplarityPopupWindow(v);
				}
			
			}
		});
		
		titleBar.setDisSearchClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, SearchActivity.class);
				startActivity(intent);
			}
		});
		
	  // One animator serves both directions; each frame writes the animated value as the strip's
	  // height.
	  animator =  new ValueAnimator();
	  animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
			    int v = (Integer) animation.getAnimatedValue();
			    ViewGroup.LayoutParams lp = title_view.getLayoutParams();
			    lp.height = v;
			    title_view.setLayoutParams(lp);
			}
			});
		like_ListView.setOnRefreshListener(this);
		like_GridView.setOnRefreshListener(this);
		like_ListView.setOnItemClickListener(this);
		like_GridView.setOnItemClickListener(this);
		like_ListView.setOnScrollListener(this);
		like_GridView.setOnScrollListener(this);
		// Both pull directions start enabled; a short page later narrows this to pull-from-start.
		like_GridView.setMode(Mode.BOTH);
		like_ListView.setMode(Mode.BOTH);
	}

	/**
	 * 显示返回顶部图标
	 */
	private void showBtnTop() {

		// Animates only when visibility actually changes, so repeated scroll events do not restart
		// the animation.
		if (im_btnTop.getVisibility() == View.GONE) {
			im_btnTop.setVisibility(View.VISIBLE);
			im_btnTop.startAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.dialog_enter));
		}
	}
	/**
	 * 隐藏返回顶部图标
	 */
	private void hideBtnTop() {
		if (im_btnTop.getVisibility() == View.VISIBLE) {
			im_btnTop.setVisibility(View.GONE);
			im_btnTop.startAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.dialog_exit));
		}
	}
	/**
	 * 显示标题栏
	 */
	private void showTitle() {
		// Expands the strip from 0 to mHeight over 300 ms and pushes both lists down by 48dp;
		// back-to-top appears only if the view is scrolled past its first item.
		if(mTitleHidden){
			 animator.setIntValues(0, mHeight);
		    animator.setDuration(300);
		    animator.start();
			mTitleHidden=false;
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			layoutParams.topMargin = UIUtil.dip2px(mContext, 48);
			like_ListView.setLayoutParams(layoutParams);			
			like_GridView.setLayoutParams(layoutParams);
			if(itmeNumber>0){
				showBtnTop();
			}else{
				hideBtnTop();
			}			
		}
	}
	/**
	 * 隐藏标题栏
	 */
	private void hideTitle() {
		// Collapses the strip from mHeight to 0, removes the lists' top margin and hides the
		// back-to-top button.
		if(!mTitleHidden){
        animator.setIntValues(mHeight, 0);  
	    animator.setDuration(300);
	    animator.start();  
			mTitleHidden=true;
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			layoutParams.topMargin = 0;
			like_ListView.setLayoutParams(layoutParams);			
			like_GridView.setLayoutParams(layoutParams);
			hideBtnTop();
		}
	}
	
	private void initPopWindows(){
		// The adapters are built on these lists, which the response handler and the popup clicks
		// later clear and refill in place.
		superchildren=new ArrayList<SearchBean.SubChildren>();
		subChildrens=new ArrayList<SearchBean.SmallChildren>();
		sortList=new ArrayList<SearchBean.Sort>();
		classifyadapter=new ClassifySuperAdapter(superchildren, this);
		classifySubAdapter=new ClassifySubAdapter(subChildrens,this);
		poplarityadapter=new PoplarityAdapter(sortList,this);
		//显示分类弹框的view
		View classfyContentView = LayoutInflater.from(mContext).inflate(R.layout.popup_classify, null);
		// Each popup spans the screen width, wraps its content and takes focus.
		classfypopupWindow = new PopupWindow(classfyContentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		classfypopupWindow.setTouchable(true);
		classfypopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_empty_drawable));
		// Dismissing restores the black label and the down arrow changed when the popup opened.
		classfypopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				tv_classify.setTextColor(getResources().getColor(R.color.black));
				iv_classify.setImageResource(R.drawable.triangledown);
			}
		});
		// 将弹框的视图资源对象和id资源对象一一对应
		classifySuper = (ListView) classfyContentView.findViewById(R.id.classify_super);
		classifySub = (ListView)classfyContentView.findViewById(R.id.classify_sub);
		classifySuper.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Choosing a super category resets the sub selection to its first entry and
				// refills the right column with that category's children; no request is sent until
				// a sub category is picked.
				position[0]=arg2;
				position[1]=0;
				classifyadapter.setItemChecked(arg2);
				subChildrens.clear();
				if(superchildren.get(position[0]).children!=null&&
						superchildren.get(position[0]).children.size()>0){
					subChildrens.addAll(superchildren.get(position[0]).children);
				}
				classifySubAdapter.notifyDataSetChanged();
			}
		});
		classifySub.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Picking a sub category replaces the initial navCategoryIds filter with
				// categoryIds set to the chosen id, then restarts from page 1.
				position[1]=arg2;
				classfypopupWindow.dismiss();
				tv_classify.setText(((SearchBean.SmallChildren)classifySubAdapter.getItem(arg2)).name);
				mParamsMap.remove("navCategoryIds");
				mParamsMap.put("categoryIds", (((SearchBean.SmallChildren)classifySubAdapter.getItem(arg2)).id)+"");
				resetRequest();
				
			}
		});
		//排序的popupwindow
		View poplarityContentView = LayoutInflater.from(mContext).inflate(R.layout.popup_poplarity, null);
		reOrderpopupWindow = new PopupWindow(poplarityContentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		reOrderpopupWindow.setTouchable(true);
		reOrderpopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_empty_drawable));
		reOrderpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				tv_reorder_name.setTextColor(getResources().getColor(R.color.black));
				iv_reorder.setImageResource(R.drawable.triangledown);
			}
		});
		poplarity = (ListView) poplarityContentView.findViewById(R.id.poplarity);
		poplarity.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Picking a sort option stores its index, which resetRequest turns into sortType.
				position[2]=arg2;
				reOrderpopupWindow.dismiss();
				tv_reorder_name.setText(((SearchBean.Sort)poplarityadapter.getItem(arg2)).sortTypeDesc);
				resetRequest();
			}
		});
		
		
	}
	
	private void resetRequest(){
		// Clears save so later responses leave the popup lists as they are, restarts at page 1 and
		// re-enables pull-up.
		save=false;
		mPageNo=1;
		like_GridView.setMode(Mode.BOTH);
		like_ListView.setMode(Mode.BOTH);
		// sortType is sent only once sort options have been loaded, taken from the stored sort
		// index.
		if(sortList.size()>0&&sortList.get(position[2])!=null){
			mParamsMap.put("sortType",(sortList.get(position[2]).sortTypeCode)+"");
		}
		getSearchResultByNet(mParamsMap, mPageNo);
	}
	
	// 显示PopupWindow
	void showClassifyPopupWindow(View view) {
		// Highlights the label, turns the arrow up and restores the checked super and sub entries
		// from position before showing the popup below the strip.
		tv_classify.setTextColor(getResources().getColor(R.color.classify_text_color));
		iv_classify.setImageResource(R.drawable.triangleup);
		classifyadapter.setItemChecked(position[0]);
		subChildrens.clear();
		if(superchildren.get(position[0]).children!=null&&
				superchildren.get(position[0]).children.size()>0){
			subChildrens.addAll(superchildren.get(position[0]).children);
			classifySubAdapter.setItemChecked(position[1]);
			classifySubAdapter.notifyDataSetChanged();
		}
		classfypopupWindow.showAsDropDown(title_view);
	}
	
	// 显示PopupWindow
		void showPoplarityPopupWindow(View view) {
			// Highlights the sort label, turns its arrow up and checks the stored sort option
			// before showing the popup below the strip.
			tv_reorder_name.setTextColor(getResources().getColor(R.color.classify_text_color));
			iv_reorder.setImageResource(R.drawable.triangleup);
			poplarityadapter.setItemChecked(position[2]);
			reOrderpopupWindow.showAsDropDown(title_view);
		}
	
		//响应item点击事件
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Converts the clicked position to an adapter index: the ListView position is reduced
			// by one for its leading row, and the grid position is used as is; for example, list
			// position 3 maps to index 2.
			int index=0;
			if(parent instanceof ListView){
				index=position-1;
			}else{
				index=position;
			}
			try {
				Intent intent = new Intent(mContext, ProductInfoActivity.class);
				JSONObject object = new JSONObject();
				// Opens product details with the item's mpsId as JSON in the params extra, then
				// saves the product through DBFactory.
				object.put("mpsId", ((Product) adapter.getItem(index)).mpsId);
				intent.putExtra("params", object.toString());
				startActivity(intent);
				DBFactory.newInstance(mContext).save((Product)adapter.getItem(index));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
		
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// When scrolling stops, the start position is forgotten, so the next scroll gesture
			// records a fresh one.
			if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
				startVisible=-1;
			}
		}
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// At the very top the strip is always shown and back-to-top hidden.
			if (firstVisibleItem < 1) {// 显示首页列表标题
				showTitle();
				hideBtnTop();
			} 
			itmeNumber=firstVisibleItem;
			// Records the first visible item when a scroll starts, as the base for the direction
			// checks below.
			if(startVisible==-1){
				startVisible=firstVisibleItem;
			}
			
			// Moving down from the base while past item 2 collapses the strip, and moving up from
			// it expands the strip; the base is cleared after each change, so the next event sets
			// a new one. For example, base 3 and then first visible 4 gives 4 - 3 > 0 and hides
			// the strip.
			if(firstVisibleItem > 2 && view.getFirstVisiblePosition() - startVisible>0){
				hideTitle();
				startVisible=-1;
			}else if(view.getFirstVisiblePosition() - startVisible<0){
				showTitle();
				startVisible=-1;
			}	
			
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			// Pull-down restarts at page 1 and re-enables pull-up, which a short page may have
			// turned off.
			mPageNo=1;
			like_GridView.setMode(Mode.BOTH);
			like_ListView.setMode(Mode.BOTH);
			getSearchResultByNet(mParamsMap, mPageNo);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			// Pull-up advances the page before requesting it; onError steps it back if the request
			// fails.
			mPageNo++;
			getSearchResultByNet(mParamsMap, mPageNo);
		}


}
