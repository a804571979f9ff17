/*
 * Shows a two-level product category browser: the first list holds top-level categories and the
 * second holds the children of the selected one. Once the view exists, a click handler is attached
 * to the first list, and top-level categories are requested with parentId 0 and level 1. A
 * successful response fills the first list and right away requests the level-2 children of its
 * first entry. A later click on any entry marks it checked and requests that entry's children.
 * Every child response, including errors and empty replies, replaces mSecondAdapter with a new
 * adapter on the second list.
 */
package com.calvatro.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.calvatro.adapter.TypeFirstAdapter;
import com.calvatro.adapter.TypeSecondAdapter;
import com.calvatro.base.BaseFragment;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.FirstCategoryBean;
import com.calvatro.bean.SecCategoryBean;
import com.calvatro.library.inject.ViewInject;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.yh.R;

import java.util.ArrayList;

/**
 * 商品分类
 */
public class ClassifyFragment extends BaseFragment {
    @ViewInject(R.id.pList)
    private ListView mSuperLv;
    private TypeSecondAdapter mSecondAdapter;
    private TypeFirstAdapter firstAdapter;
    @ViewInject(R.id.sList)
    private ListView mSList;
    /**
     * Set by the host; while it is null, changes in visibility are not reported.
     */
    private OnResumeListener mListener;

    public void setOnResumeListener(OnResumeListener listener) {
        mListener = listener;
    }

    public interface OnResumeListener {
        void onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The click handler is attached before the first request. mSuperLv must already be set
        // when onViewCreated runs, because addListeners uses it.
        addListeners();
        getCategoryListByNet();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change from hidden to shown is reported, because showing a hidden fragment goes
        // through onHiddenChanged and not onResume.
        if (!hidden) {
            if (mListener != null) {
                mListener.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        // Redraws the child list only when it already holds items; before the first child response
        // there is nothing to refresh.
        if (mSecondAdapter != null && mSecondAdapter.getCount() > 0) {
            mSecondAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    private void addListeners() {
        mSuperLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // firstAdapter is not null here, because the first list has items only after its
                // adapter is set in getCategoryListByNet.
                firstAdapter.setItemChecked(position);
                FirstCategoryBean.Category bean = (FirstCategoryBean.Category) firstAdapter.getItem(position);
                getCategoryList2ByNet(bean.categoryId, 2);
            }
        });
    }

    /**
     * 获取菜单信息
     */
    public void getCategoryListByNet() {
        RequestParams params = new RequestParams();
        params.put("parentId", 0);
        params.put("level", 1);
        ODYHttpClient.getInstance().getResponseInfo(getActivity(), "http://shop.example/api/category/list", true, true, params, FirstCategoryBean.class, new RequsetBackListener() {

            @Override
            public void onSuccess(BaseRequestBean data) {
                FirstCategoryBean bean = (FirstCategoryBean) data;
                // A missing or empty category list leaves the first list without an adapter, and
                // no child request is made.
                if (bean != null && bean.data != null && bean.data.categorys != null && bean.data.categorys.size() > 0) {
                    firstAdapter = new TypeFirstAdapter(bean.data.categorys, getActivity());
                    // The first category's children load without a click, so the second list is
                    // filled on first display.
                    getCategoryList2ByNet(bean.data.categorys.get(0).categoryId, 2);
                    mSuperLv.setAdapter(firstAdapter);
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }

    private void getCategoryList2ByNet(int parentId, int level) {
        RequestParams params = new RequestParams();
        params.put("parentId", parentId);
        params.put("level", level);
        ODYHttpClient.getInstance().getResponseInfo(getActivity(), "http://shop.example/api/category/list", true, true, params, SecCategoryBean.class, new RequsetBackListener() {

            @Override
            public void onSuccess(BaseRequestBean data) {
                SecCategoryBean bean = (SecCategoryBean) data;
                // A null payload gives an empty adapter, so the second list clears instead of
                // still showing the previous category's children.
                if (bean != null && bean.data != null && bean.data.categorys != null) {
                    mSecondAdapter = new TypeSecondAdapter(bean.data.categorys, getActivity());
                    mSList.setAdapter(mSecondAdapter);
                } else {
                    mSecondAdapter = new TypeSecondAdapter(new ArrayList<SecCategoryBean.Category>(), getActivity());
                    mSList.setAdapter(mSecondAdapter);
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
                // On error the second list is also cleared, after the message is shown.
                mSecondAdapter = new TypeSecondAdapter(new ArrayList<SecCategoryBean.Category>(), getActivity());
                mSList.setAdapter(mSecondAdapter);
            }
        });
    }
}
