/*
 * Base activity that sets mContext in onCreate and defines a fixed setup order. A subclass calls
 * init() after setContentView, and init runs initViews, initData, initSetListener and then logic.
 * Each step is an empty hook for subclasses to override. There are also helpers for view lookup,
 * toasts, starting activities and confirm dialogs.
 */
package com.calvatro.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.calvatro.callback.BaseInterfaces;
import com.calvatro.util.ShowUtils;

/**
 * @类描述：所有Activity的基类，子类在setContentView之后调用init()
 */
public class BaseActivity extends FragmentActivity implements BaseInterfaces {

	protected Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before any subclass code that runs after super.onCreate, so the hooks and helpers
		// can use it.
		mContext = this;
	}

	@Override
	public void init() {
		// Listeners are attached only after views are found and data is loaded, and logic runs
		// last, once everything is wired up.
		initViews();
		initData();
		initSetListener();
		logic();
	}

	@Override
	public void initViews() {
	}

	@Override
	public void initData() {
	}

	@Override
	public void initSetListener() {
	}

	@Override
	public void logic() {
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T fv(int id) {
		// Unchecked cast. A wrong type fails with ClassCastException at the caller's assignment,
		// not here.
		return (T) findViewById(id);
	}

	public <T extends View> T findView(int id) {
		return fv(id);
	}

	public void showToast(Context context, String message) {
		ShowUtils.showToast(context, message);
	}

	/** 跳转页面 */
	public void SkipActivity(Class<?> cls, Context context) {
		startActivity(new Intent(context, cls));
	}

	/** 确认对话框，点确定后回调 */
	public void showConfirmDialog(String msg, ConfirmOkListener listener) {
		// Uses mContext, so call it only after onCreate has run.
		ShowUtils.showDialog(mContext, msg, listener);
	}

	/**
	 * Adds no members to ShowUtils.DialogClickListener, and serves as the callback type for
	 * showConfirmDialog.
	 */
	public interface ConfirmOkListener extends ShowUtils.DialogClickListener {
	}
}
