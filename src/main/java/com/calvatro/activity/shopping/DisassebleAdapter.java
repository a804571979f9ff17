/*
 * Builds one row of the split-order dialog for each group of products that can be checked out on
 * its own. For each group, getView lays out a horizontal strip of product thumbnails, shows the
 * total quantity, and joins the product mpIds into one comma-separated string. That string is
 * stored as the tag of the row's checkout button. Tapping the button opens ConfirmanOrderActivity
 * with only those ids.
 */
package com.calvatro.activity.shopping;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.SeparateBean;
import com.calvatro.bean.ShoppingBean;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.util.UIUtil;
import com.calvatro.yh.R;

import java.util.List;

/**
 * 拆单弹框的适配器：每一行是一个可单独结算的分组（SeparateBean.ProductList），
 * 点“去结算”只结算这一组商品
 */
public class DisassebleAdapter<T> extends OdyBaseAdapter<T> {

	/**
	 * Passed as the third argument to ImageLoaderFactory.display for each thumbnail.
	 */
	private static final int ICON_WIDTH = 150;
	private LayoutInflater mInflater;

	public DisassebleAdapter(List<T> allDatas, Context context) {
		super(allDatas, context);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.disasseble_listview_item, null);
			holder.layoutImgs = (LinearLayout) convertView.findViewById(R.id.layout_HorizontalScrollView);
			holder.tvNums = (TextView) convertView.findViewById(R.id.tv_nums);
			holder.goBtnJieSuan = (Button) convertView.findViewById(R.id.goBtnJieSuan);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The generic list is cast to SeparateBean.ProductList here, so every item passed to the
		// adapter must be of that type.
		SeparateBean.ProductList group = (SeparateBean.ProductList) allDatas.get(position);
		// Recycled rows still hold the previous group's thumbnails. Clearing them first stops old
		// images from stacking up with the new ones.
		holder.layoutImgs.removeAllViews();
		int nums = 0;
		StringBuilder mpIds = new StringBuilder();
		// A group with no product list shows "共0件" and gives the button an empty id string.
		if (group.getProductList() != null) {
			// Each thumbnail is a 60dp square with a 5dp gap on its right, converted to pixels
			// once per row.
			int size = UIUtil.dip2px(ctx, 60);
			for (ShoppingBean.Products product : group.getProductList()) {
				ImageView img = new ImageView(ctx);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
				params.rightMargin = UIUtil.dip2px(ctx, 5);
				holder.layoutImgs.addView(img, params);
				ImageLoaderFactory.display(product.getPicUrl(), img, ICON_WIDTH);
				// The count shown is the sum of each product's quantity, not the number of
				// products. For example, quantities 2 and 3 give "共5件".
				nums += product.getNum();
				// A comma goes only between ids. Products with mpIds 101 and 205 give "101,205".
				if (mpIds.length() > 0) {
					mpIds.append(",");
				}
				mpIds.append(product.getMpId());
			}
		}
		holder.tvNums.setText("共" + nums + "件");
		// The ids ride on the button's tag, and the listener reads them back from the clicked
		// view. A recycled button therefore always carries the ids of the group it is showing now.
		holder.goBtnJieSuan.setTag(mpIds.toString());
		holder.goBtnJieSuan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 只结算这一组商品
				Intent intent = new Intent(ctx, ConfirmanOrderActivity.class);
				intent.putExtra("mpIds", (String) v.getTag());
				ctx.startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		private LinearLayout layoutImgs; // 商品图片
		private TextView tvNums; // 件数
		private Button goBtnJieSuan; // 去结算
	}

}
