/*
 * Shows products in grid cells, each with a picture, name, price, an optional promotion icon and
 * an add button. The add button posts one unit of the product to the cart. Data arrives through
 * setDatas or addDatas, and each redraws the grid. The add button is hidden when the hosting
 * context is HistoryActivity. Each add request sends the product's mpsId, a quantity of 1 and the
 * stored token, then reports success or the error message in a short toast.
 */
package com.calvatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.calvatro.activity.my.HistoryActivity;
import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.AddShoppingCode;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.Product;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.yh.R;

import java.util.List;

public class classify_grid_adapter extends OdyBaseAdapter<Product> {

	private LayoutInflater mInflater;
	private static final int ICON_WIDTH = 200;

	public classify_grid_adapter(Context context) {
		super(context);
		mInflater = LayoutInflater.from(context);
	}

	public void setDatas(List<Product> datas) {
		// Stores the caller's list itself; later addDatas calls add to that same list.
		allDatas = datas;
		notifyDataSetChanged();
	}

	public void addDatas(List<Product> datas) {
		allDatas.addAll(datas);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.classify_of_grid, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.add = (ImageView) convertView.findViewById(R.id.add);
			holder.img_Grid_chuxiao = (ImageView) convertView.findViewById(R.id.img_Grid_chuxiao);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The picture URL and the width of 200 go to the loader for each cell.
		ImageLoaderFactory.display(allDatas.get(position).picUrl, holder.icon,
				ICON_WIDTH);
		holder.name.setText(allDatas.get(position).name);
		holder.price.setText(allDatas.get(position).price);
		
		//有促销信息则显示促销图标
		if(allDatas.get(position).getPromotionInfo()!=null&&allDatas.get(position).getPromotionInfo().size()>0){
		   holder.img_Grid_chuxiao.setVisibility(View.VISIBLE);
		   // Only the first promotion's icon is shown, even when several exist.
		   ImageLoaderFactory.display(allDatas.get(position).getPromotionInfo()
					.get(0).iconUrl, holder.img_Grid_chuxiao);
		}else{
		   holder.img_Grid_chuxiao.setVisibility(View.GONE);
		}
		

		
		// The concrete activity type decides the button's visibility. Both branches set it because
		// cells are recycled.
		if (ctx instanceof HistoryActivity) {
			holder.add.setVisibility(View.GONE);
		} else {
			holder.add.setVisibility(View.VISIBLE);
		}

		// The tag carries the mpsId so the click listener, created anew on each bind, reads the id
		// of the product now in this cell.
		holder.add.setTag(allDatas.get(position).mpsId);
		holder.add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RequestParams rp = new RequestParams();
				// String.valueOf turns a null tag into the text "null" instead of throwing.
				rp.put("mpId", String.valueOf(v.getTag()));
				rp.put("num", 1);
				// The token is read at click time, not at bind time.
				rp.put("ut", SharedPreferencesDAO.getInstance(ctx).getString(
						"token"));
				ODYHttpClient.getInstance().postResponseInfo(ctx,
						"https://mall.example/api/cart/addItem", true, rp,
						AddShoppingCode.class,
						new RequsetBackListener() {

							@Override
							public void onSuccess(BaseRequestBean data) {
								super.onSuccess(data);
								// Shows a fixed success message on a successful reply.
								Toast.makeText(ctx, "添加购物车成功", Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onError(String msg) {
								// Shows the error message from the request before the base
								// callback runs.
								Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
								super.onError(msg);
							}

						});

			}
		});
		return convertView;
	}

	/**
	 * Caches the cell's views so recycled cells skip findViewById.
	 */
	class ViewHolder {
		private ImageView icon;  //主图片
		private TextView name;
		private TextView price;
		private ImageView add;  //添加购物车
		private ImageView img_Grid_chuxiao;
		private TextView original_price;   //原价格
	}

}
