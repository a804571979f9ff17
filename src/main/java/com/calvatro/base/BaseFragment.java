/*
 * Base fragment that keeps the host activity from onAttach and injects annotated views in
 * onViewCreated. showToast depends on that stored activity.
 */
package com.calvatro.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.calvatro.library.inject.ViewUtils;
import com.calvatro.util.ShowUtils;

/**
 * @类描述：所有Fragment的基类，onViewCreated时注入@ViewInject控件
 */
public class BaseFragment extends Fragment {

	protected Activity mActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Injection runs after the view exists, so injected fields are null before onViewCreated.
		ViewUtils.inject(this, view);
	}

	public void showToast(String message) {
		// mActivity is null before onAttach.
		ShowUtils.showToast(mActivity, message);
	}
}
