/*
 * Reuses ClassifySubAdapter unchanged for the parent category list.
 */
package com.calvatro.adapter;

import android.content.Context;

import com.calvatro.bean.SearchBean;

import java.util.List;

/**
 * 分类筛选弹框左侧（上级分类）的适配器：行与右侧子分类（ClassifySubAdapter）一样，名字加选中的勾。
 */
public class ClassifySuperAdapter extends ClassifySubAdapter {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ClassifySuperAdapter(List<SearchBean.SubChildren> allData, Context context) {
		// The raw List cast passes a SubChildren list to the superclass constructor without a
		// compile-time type check.
		super((List) allData, context);
	}

}
