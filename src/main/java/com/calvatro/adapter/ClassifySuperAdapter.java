package com.calvatro.adapter;

import android.content.Context;

import com.calvatro.bean.SearchBean;

import java.util.AbstractList;
import java.util.List;

/**
 * 分类筛选弹框左侧（上级分类）的适配器。
 * 行与右侧子分类（ClassifySubAdapter）一样：名字，选中项显示勾和主题色，
 * 所以直接沿用ClassifySubAdapter，把上级分类列表按名字呈现给它（列表内容变化时同步）。
 */
public class ClassifySuperAdapter extends ClassifySubAdapter {

	public ClassifySuperAdapter(final List<SearchBean.SubChildren> allData, Context context) {
		super(new AbstractList<SearchBean.SmallChildren>() {

			@Override
			public SearchBean.SmallChildren get(int location) {
				SearchBean.SmallChildren item = new SearchBean.SmallChildren();
				item.name = allData.get(location).name;
				return item;
			}

			@Override
			public int size() {
				return allData.size();
			}
		}, context);
	}

}
