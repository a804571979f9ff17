/*
 * Abstract adapter over Product lists; both constructors pass only the list and the context to the
 * shared base adapter.
 */
package com.calvatro.adapter;

import android.content.Context;

import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.Product;

import java.util.List;

public abstract class SearchAdapter extends OdyBaseAdapter<Product> {
	public SearchAdapter(List<Product> allData, Context context) {
		super(allData, context);
	}

	public SearchAdapter(List<Product> allData, Context context, int userid) {
		super(allData, context);
	}

}
