/*
 * Shows each second-level category with its name, a show-more link and a non-scrolling grid of its
 * third-level children. Show-more builds a search link whose body is JSON holding the category id
 * and name, then passes it to OdyApp.startActivity. Tapping a child in the grid marks it checked
 * in that grid's adapter. It then opens the list screen with the child's id and name as a JSON
 * params extra. A new TypeThreeAdapter is created on every bind, so each grid's contents follow
 * the current category.
 */
package com.calvatro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.calvatro.activity.home.ListActivity;
import com.calvatro.app.OdyApp;
import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.SecCategoryBean;
import com.calvatro.widget.NoScrollGridView;
import com.calvatro.yh.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二级分类适配器
 */
public class TypeSecondAdapter extends OdyBaseAdapter<SecCategoryBean.Category> {

	private LayoutInflater mInflater;
	private List<SecCategoryBean.Category> list;

	public TypeSecondAdapter(List<SecCategoryBean.Category> datas, Context context) {
		super(datas, context);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_type_second, null);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.thrGv = (NoScrollGridView) convertView
					.findViewById(R.id.thrGv);
			holder.showMore = (TextView) convertView.findViewById(R.id.show_more);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name.setText(allDatas.get(position).categoryName);
		// The category on the tag lets the click listener find which category was tapped, even
		// after the row is reused for another one.
		holder.showMore.setTag(allDatas.get(position));
		holder.showMore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SecCategoryBean.Category category = (SecCategoryBean.Category) v.getTag();
				// The final link is this prefix followed by the JSON text holding categoryId and
				// categoryName.
				String linkUrl = "yihe://search?body=";
				JSONObject jsonObject=new JSONObject();
				try {
					jsonObject.put("categoryId", category.categoryId);
					jsonObject.put("categoryName", category.categoryName);
				} catch (JSONException e) {
					// A put failure is only printed; the link is still built from whatever fields
					// were added.
					e.printStackTrace();
				}
				linkUrl += JSONObjectInstrumentation.toString(jsonObject);
				OdyApp.startActivity(ctx, linkUrl);
			}
		});
		if (allDatas.get(position).children != null) {
			final TypeThreeAdapter adapter = new TypeThreeAdapter(
					allDatas.get(position).children, ctx);
			holder.thrGv.setAdapter(adapter);
			// The children list on the grid's tag lets the item listener look up the tapped child
			// by its index.
			holder.thrGv.setTag(allDatas.get(position).children);
			holder.thrGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// Here position is the grid's own index, which hides the outer row position.
					List<SecCategoryBean.Children> list = (List<SecCategoryBean.Children>) parent.getTag();
					SecCategoryBean.Children child = list.get(position);
					JSONObject jsonObject=new JSONObject();
					try {
						jsonObject.put("categoryId", child.categoryId);
						jsonObject.put("categoryName", child.categoryName);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Marks the child checked in the grid's adapter before the list screen opens.
					adapter.setItemChecked(position);
					Intent intent = new Intent(ctx, ListActivity.class);
					intent.putExtra("params", JSONObjectInstrumentation.toString(jsonObject));
					ctx.startActivity(intent);
				}
			});
		}else{
			// A category without children still gets an empty adapter, so a recycled grid never
			// shows the previous category's children.
			final TypeThreeAdapter adapter = new TypeThreeAdapter(
					new ArrayList<SecCategoryBean.Children>(), ctx);
			holder.thrGv.setAdapter(adapter);
		}
		return convertView;
	}

	class ViewHolder {
		private TextView name;
		private TextView showMore;
		private NoScrollGridView thrGv;
	}

}
