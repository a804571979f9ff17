/*
 * Builds a home screen inside a pull-to-refresh scroll view. It shows a paged image carousel with
 * indicator dots, up to three promotion images, two channel images, a recommendation grid and a
 * paged grid of liked products. onViewCreated sets up the adapters and listeners, then one request
 * loads the carousel, promotion, channel and recommendation content. On success that request
 * starts a three-second carousel timer and asks for page one of the product list. Pulling down
 * resets paging and the carousel position and repeats the whole load, while pulling up fetches the
 * next product page.
 */
package com.calvatro.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestParams;
import com.calvatro.activity.home.PromotionActivity;
import com.calvatro.activity.shopping.ProductInfoActivity;
import com.calvatro.adapter.LikeAdapter;
import com.calvatro.adapter.RecommendAdapter;
import com.calvatro.app.OdyApp;
import com.calvatro.base.BaseFragment;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.HomeBean;
import com.calvatro.bean.HotBean;
import com.calvatro.bean.Product;
import com.calvatro.db.DBFactory;
import com.calvatro.library.inject.ViewInject;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.util.UIUtil;
import com.calvatro.widget.NoScrollGridView;
import com.calvatro.yh.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;
    @ViewInject(R.id.carouselRg)
    private RadioGroup mCarouselRg;
    @ViewInject(R.id.huodong1)
    private ImageView mReMen1;
    @ViewInject(R.id.huodong2)
    private ImageView mReMen2;
    @ViewInject(R.id.huodong3)
    private ImageView mReMen3;
    @ViewInject(R.id.recommend)
    private NoScrollGridView mRecommendLv;
    @ViewInject(R.id.refresh_pull)
    private PullToRefreshScrollView mRefreshPull;
    @ViewInject(R.id.like)
    private NoScrollGridView mLikeLv;
    @ViewInject(R.id.tip)
    private TextView tip;
    @ViewInject(R.id.video)
    private ImageView mVideo;
    @ViewInject(R.id.mobile)
    private ImageView mMobile;
    @ViewInject(R.id.lunbo_fl)
    private FrameLayout mLunBoFl;
    /**
     * One indicator dot per carousel image, in page order; rebuilt by showLunBo and always read
     * modulo its size by the timer and the page listener.
     */
    private List<RadioButton> mTipRbs = new ArrayList<>();
    /**
     * Position of the carousel shared by the timer, swipes and the dot listener; it only grows
     * between resets and is reduced modulo the dot count when used, e.g. with 3 dots index 4
     * selects dot 1.
     */
    private int index = 0;
    private LikeAdapter mLikeAdapter;
    private RecommendAdapter mRecommendAdapter;
    /**
     * Product list page, starting at 1; pull-up increments it before requesting, a failed request
     * steps it back, and pull-down resets it to 1.
     */
    private int mPageNo = 1;
    private static final int ICON_WIDTH = 400;//图片宽度

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the fragment's container does not supply layout params for
        // the root view.
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapters are attached before initData starts a request, so a response always has a grid
        // to fill.
        mLikeAdapter = new LikeAdapter(mActivity);
        mLikeLv.setAdapter(mLikeAdapter);

        mRecommendAdapter = new RecommendAdapter(mActivity);
        mRecommendLv.setAdapter(mRecommendAdapter);

        // Gives the carousel frame a 2:1 box from the screen width, e.g. 1080 px wide yields 540
        // px high.
        mLunBoFl.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getWidth(mActivity), UIUtil.getWidth(mActivity) / 2));

        initData();
        addListeners();
    }

    /**
     * 获取数据
     */
    private void initData() {
        // BOTH turns pull-up back on after a short page disabled it, and the end tip is hidden
        // again for the fresh load.
        mRefreshPull.setMode(PullToRefreshBase.Mode.BOTH);
        tip.setVisibility(View.GONE);
        getHomeDataByNet();
    }

    private void getHomeDataByNet() {
        RequestParams params = new RequestParams();
        // Requests four content groups in one call; each group in the response is drawn by its own
        // show method.
        params.put("adCode", "lunbo,channel,remen,recommend");
        params.put("pageCode", "H5_HOME");
        ODYHttpClient.getInstance().getResponseInfo(getActivity(), "http://shop.example/api/dolphin/list", true, params, HomeBean.class, new RequsetBackListener() {
            @Override
            public void onSuccess(BaseRequestBean baseResultInfo) {
                HomeBean bean = (HomeBean) baseResultInfo;
                if (bean != null) {
                    if (bean.data != null) {
                        showLunBo(bean.data.lunbo);
                        showRemen(bean.data.remen);
                        showChannel(bean.data.channel);
                        setRecommendData(bean.data.recommend);

                        // The timer starts only after a successful load; pull-down removes the
                        // pending callback before reloading, so only one timer chain runs at a
                        // time.
                        mHandler.postDelayed(CarouselRunnable, 3000);

                        // The product list is requested only after home content arrives, with
                        // mPageNo at 1 on the first load and after a pull-down.
                        getHotListByNet(mPageNo);
                    }
                }
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void finish() {
                // Ends the refresh indicator that a pull gesture started.
                mRefreshPull.onRefreshComplete();
                super.finish();
            }
        });
    }

    private void setRecommendData(List<HomeBean.Recommend> list) {
        mRecommendAdapter.setDatas(list);
    }

    private void getHotListByNet(int page) {
        RequestParams params = new RequestParams();
        // The page size of 10 must match the short-page check in onSuccess below.
        params.put("categoryId", -1);
        params.put("pageSize", 10);
        params.put("pageNo", page);
        ODYHttpClient.getInstance().getResponseInfo(getActivity(), "http://shop.example/api/product/hotlist", true, params, HotBean.class, new RequsetBackListener() {
            @Override
            public void onSuccess(BaseRequestBean baseResultInfo) {
                HotBean bean = (HotBean) baseResultInfo;
                if (bean != null && bean.data != null) {
                    // Page 1 replaces the grid contents and later pages append, so a pull-down
                    // discards pages loaded before it.
                    if (mPageNo == 1) {
                        mLikeAdapter.setDatas(bean.data);
                    } else if (mPageNo > 1) {
                        mLikeAdapter.addData(bean.data);
                    }

                    // A short page is treated as the last one: pull-up is disabled and the end tip
                    // is shown, e.g. for 7 items. A page of exactly 10 items leaves pull-up
                    // enabled.
                    if (bean.data.size() < 10) {
                        mRefreshPull.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        tip.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String message) {
                // Undoes the pull-up increment so the next pull retries the same page; the clamp
                // keeps page 1 when the first page fails.
                mPageNo--;

                if (mPageNo < 1) {
                    mPageNo = 1;
                }
                showToast(message);
            }

            @Override
            public void finish() {
                mRefreshPull.onRefreshComplete();
                super.finish();
            }
        });
    }

    /**
     * 轮播
     */
    private boolean isFliping = false;

    /**
     * Rebuilds the carousel pages and dots from the list. Old dots are cleared first, so a null or
     * empty list leaves no dots, and in that case the pager keeps whatever adapter it already had.
     */
    private void showLunBo(final List<HomeBean.LunBo> list) {
        List<ImageView> imgs = new ArrayList<ImageView>();
        mTipRbs.clear();
        mCarouselRg.removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                HomeBean.LunBo lunBo = list.get(i);

                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoaderFactory.display(lunBo.imageUrl, imageView, ICON_WIDTH);
                imgs.add(imageView);

                RadioButton tip = new RadioButton(mActivity);
                // Each dot's id equals its list position, matching the page index it stands for.
                tip.setId(i);
                mTipRbs.add(tip);
                if (i == 0) {
                    tip.setChecked(true);
                }
                // Dots are 8 dp squares with a 4 dp margin on each side.
                int size = UIUtil.dip2px(mActivity, 8);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(size, size);
                params.setMargins(size / 2, 0, size / 2, 0);
                tip.setLayoutParams(params);
                tip.setBackgroundResource(R.drawable.selector_point);
                // Hides the default radio circle so that only the selector background shows the
                // checked state.
                tip.setButtonDrawable(android.R.color.transparent);
                tip.setCompoundDrawables(null, null, null, null);
                mCarouselRg.addView(tip);

                // The link is kept in the view tag and read back on click, so every page shares
                // the same click logic.
                imageView.setTag(lunBo.linkUrl);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OdyApp.startActivity(mActivity, (String) view.getTag());
                    }
                });
            }

            // The adapter is created only after every page view has been built.
            viewPager.setAdapter(new AdPagerAdapter(imgs));
        }
    }

    /**
     * 热门
     */
    private void showRemen(final List<HomeBean.ReMen> list) {
        // Only entries 0, 1 and 2 are used, each bound to a fixed image view and a fixed pair of
        // ad codes for PromotionActivity. Extra entries are ignored. If fewer arrive, the
        // remaining views keep their earlier image and listener.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                switch (i) {
                    case 0:
                        //热门活动
                        ImageLoaderFactory.display(list.get(i).imageUrl, mReMen1);
                        mReMen1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mActivity, PromotionActivity.class);
                                String adCode = "mobile_promotion1_banner,mobile_promotion1_products";
                                intent.putExtra("adCode", adCode);
                                startActivity(intent);
                            }
                        });
                        break;
                    case 1:
                        //热门活动
                        ImageLoaderFactory.display(list.get(i).imageUrl, mReMen2);
                        mReMen2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mActivity, PromotionActivity.class);
                                String adCode = "mobile_promotion2_banner,mobile_promotion2_products";
                                intent.putExtra("adCode", adCode);
                                startActivity(intent);
                            }
                        });
                        break;
                    case 2:
                        //热门活动
                        ImageLoaderFactory.display(list.get(i).imageUrl, mReMen3);
                        mReMen3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mActivity, PromotionActivity.class);
                                String adCode = "mobile_promotion3_banner,mobile_promotion3_products";
                                intent.putExtra("adCode", adCode);
                                startActivity(intent);
                            }
                        });
                        break;
                }
            }
        }
    }

    /**
     * 频道
     */
    private void showChannel(List<HomeBean.Channel> channelList) {
        // The first channel goes to mMobile and the second to mVideo, and any others are ignored.
        // The link is stored in the tag, which the click listeners in addListeners read.
        if (channelList != null) {
            for (int i = 0; i < channelList.size(); i++) {
                switch (i) {
                    case 0:
                        mMobile.setTag(channelList.get(i).linkUrl);
                        ImageLoaderFactory.display(channelList.get(i).imageUrl, mMobile);
                        break;
                    case 1:
                        mVideo.setTag(channelList.get(i).linkUrl);
                        ImageLoaderFactory.display(channelList.get(i).imageUrl, mVideo);
                        break;
                }
            }
        }
    }

    private void addListeners() {
        mCarouselRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Moves the pager to index modulo the dot count rather than using checkedId. The
                // timer updates index before checking a dot, so the pager follows the timer.
                viewPager.setCurrentItem(index % mTipRbs.size());
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Records a swiped page so the timer continues from it.
                index = position;
                mTipRbs.get(position % mTipRbs.size()).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Tracks whether the user is dragging; the timer skips its step while this is
                // true.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    isFliping = false;
                }
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isFliping = true;
                }
            }
        });

        mMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OdyApp.startActivity(mActivity, (String) view.getTag());
            }
        });

        mVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OdyApp.startActivity(mActivity, (String) view.getTag());
            }
        });

        //猜你喜欢
        mLikeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, ProductInfoActivity.class);
                JSONObject params = new JSONObject();
                try {
                    // The tapped product's mpsId is passed as a JSON string in the "params" extra,
                    // and the product is saved through DBFactory before the detail screen opens.
                    // Only the JSON put can throw here.
                    params.put("mpsId", ((Product) mLikeLv.getAdapter().getItem(position)).mpsId);
                    intent.putExtra("params", params.toString());
                    DBFactory dbFactory = DBFactory.newInstance(mActivity);
                    dbFactory.save(mLikeLv.getAdapter().getItem(position));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //热门推荐
        mRecommendLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(mActivity, ProductInfoActivity.class);
                JSONObject params = new JSONObject();
                // Recommendations without a refObject ignore taps.
                HomeBean.RefObject item = ((HomeBean.Recommend) mRecommendAdapter.getItem(position)).refObject;
                if (item != null) {
                    try {
                        params.put("mpsId", ((HomeBean.Recommend) mRecommendAdapter.getItem(position)).refObject.mpId);
                        intent.putExtra("params", params.toString());
                        Product product = new Product();
                        mRecommendLv.getAdapter().getItem(position);
                        // Builds a Product from the referenced item for saving; both mpId and
                        // mpsId take the ref's mpId, turned into strings by concatenating with "".
                        product.mpId = item.mpId + "";
                        product.mpsId = item.mpId + "";
                        product.name = item.name;
                        product.picUrl = item.picUrl;
                        product.price = item.price + "";
                        DBFactory dbFactory = DBFactory.newInstance(mActivity);
                        dbFactory.save(product);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //上拉下拉刷新
        mRefreshPull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resets paging and the carousel position and removes the pending timer before
                // reloading, because a successful reload posts the timer again.
                mPageNo = 1;
                index = 0;
                mHandler.removeCallbacks(CarouselRunnable);
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page is incremented before the request; onError reverses it if the request
                // fails.
                mPageNo++;
                getHotListByNet(mPageNo);
            }
        });
    }

    /**
     * 轮播定时任务
     */
    private Handler mHandler = new Handler();
    /**
     * Runs every 3 seconds and always reposts itself, so it keeps running until callbacks are
     * removed. It advances only when the refresh view is at rest, the user is not dragging and
     * there are at least two dots. Checking the next dot fires the group's listener, which moves
     * the pager; e.g. with 3 dots, index 2 becomes 3 and selects dot 0, wrapping to the first
     * page.
     */
    private Runnable CarouselRunnable = new Runnable() {
        @Override
        public void run() {
            if (mRefreshPull.getState() == PullToRefreshBase.State.RESET) {
                if (!isFliping && mTipRbs != null && mTipRbs.size() > 1) {
                    index++;
                    RadioButton tip = mTipRbs.get(index % mTipRbs.size());
                    tip.setChecked(true);
                }
                mHandler.postDelayed(this, 3000);
            } else {
                // During a pull or a refresh, the timer only reschedules itself without advancing.
                mHandler.postDelayed(this, 3000);
            }
        }
    };

    /**
     * Pages are the prebuilt image views, and the count equals their number.
     */
    public class AdPagerAdapter extends PagerAdapter {
        private List<ImageView> list;

        public AdPagerAdapter(List<ImageView> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added for this position.
            container.removeView(list.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            // Chooses the list element for this position, using the modulo to bring it into range.
            if (position % list.size() < 0) {
                view = list.get(list.size() + position);
            } else {
                view = list.get(position % list.size());
            }

            // A view can have only one parent, so it is detached from any earlier container before
            // being added again.
            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }

            container.addView(list.get(position));
            return list.get(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer chain so it no longer touches this fragment's views after destruction.
        mHandler.removeCallbacks(CarouselRunnable);
    }
}
