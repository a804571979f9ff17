/*
 * Hosts a stack of page views inside one activity. pushPage puts a page on pageStack, makes it
 * currentPage and sets it as the content view. Back presses, activity results and resumes are
 * forwarded to currentPage, and back falls through to the default behaviour when there is none.
 * The cached variant of pushPage keeps one instance per page class in pageCache and reuses it.
 */
package com.dorrafen.micropay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.dorrafen.view.BasePage;

import java.util.HashMap;
import java.util.Stack;

/**
 * 页面容器：每个页面(BasePage)是一个 View，依次压栈显示；
 * 返回键、onActivityResult、onResume 交给当前页面处理
 */
public abstract class BaseActivity extends Activity {

	/** 全局数据 */
	public SDKApplication cache;

	/** 当前显示的页面 */
	public BasePage currentPage;

	/** 可重复显示的页面，按页面类缓存（见 pushPage(BasePage, boolean)） */
	public HashMap<Class<? extends BasePage>, BasePage> pageCache = new HashMap<Class<? extends BasePage>, BasePage>();

	/** 页面栈，栈顶为当前页面 */
	public Stack<BasePage> pageStack = new Stack<BasePage>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		cache = SDKApplication.getInstance();
	}

	/**
	 * 显示页面并压栈
	 */
	public void pushPage(BasePage page) {
		pageStack.push(page);
		currentPage = page;
		setContentView(page);
	}

	/**
	 * 显示页面并压栈
	 * 
	 * @param cached
	 *            为 true 时同类页面只保留一个：已缓存过则显示缓存的页面（先调用其 onHide 刷新），否则缓存该页面
	 */
	public void pushPage(BasePage page, boolean cached) {
		if (cached) {
			// Lookup is by exact runtime class, so subclasses get separate entries.
			BasePage cachedPage = pageCache.get(page.getClass());
			if (cachedPage != null) {
				page = cachedPage;
				// The cached instance replaces the argument, which is dropped, and onHide runs on
				// it before it is shown again.
				page.onHide();
			} else {
				pageCache.put(page.getClass(), page);
			}
		}
		pushPage(page);
	}

	/**
	 * 没有当前页面时关闭
	 */
	public abstract void finishIfNoPage();

	@Override
	public void onBackPressed() {
		if (currentPage != null) {
			currentPage.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (currentPage != null) {
			// resultCode is not forwarded, so pages see only requestCode and data.
			currentPage.onActivityResult(requestCode, data);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// finishIfNoPage runs first on every resume, before the current page's onResume.
		finishIfNoPage();
		if (currentPage != null) {
			currentPage.onResume();
		}
	}
}
