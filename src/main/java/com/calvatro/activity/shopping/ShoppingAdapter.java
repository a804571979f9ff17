/*
 * Binds the products of one cart group to rows showing a checkbox, image, name, price, quantity
 * and stock marker. Quantity and check changes are sent to the server with the stored "token" as
 * "ut". On success the adapter posts MSG_RELOAD_CART to the owner's Handler rather than editing
 * its own data, so the screen only changes after the owner reloads. Tapping the image or the name
 * opens ProductInfoActivity with a JSON "params" extra holding "mpsId".
 */
package com.calvatro.activity.shopping;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.ShoppingBean;
import com.calvatro.bean.UpdateShoppingBean;
import com.calvatro.bean.UpdateShoppingCodeBean;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.yh.R;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("UseSparseArrays")
public class ShoppingAdapter extends BaseAdapter {

	private static final int PRODUCT_DATA = 1;

	private static final int ICON_WIDTH = 150;

	private static final int MSG_RELOAD_CART = 2;

	private Context context;

	private LayoutInflater layoutInflater;

	/**
	 * Holds the group whose product list backs every row; it is never replaced after construction.
	 */
	private ShoppingBean.ProductGroups productGroups;

	private Handler mHandler;

	public ShoppingAdapter(Context context, ShoppingBean.ProductGroups productGroups,
			Handler mHandler) {
		this.productGroups = productGroups;
		this.context = context;
		this.mHandler = mHandler;
		layoutInflater = LayoutInflater.from(context);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ShoppingBean.Products data = productGroups.getProductList().get(position);
		final ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_shopping_delete,
					null);
			viewHolder.ck_state = (CheckBox) convertView
					.findViewById(R.id.ck_state);
			viewHolder.iv_shopping = (ImageView) convertView
					.findViewById(R.id.iv_shopping);
			viewHolder.tv_productName = (TextView) convertView
					.findViewById(R.id.tv_productName);
			viewHolder.tv_price = (TextView) convertView
					.findViewById(R.id.tv_pricess);
			viewHolder.ivJian = (ImageView) convertView
					.findViewById(R.id.ivJian);
			viewHolder.ivAdd = (ImageView) convertView.findViewById(R.id.ivAdd);
			viewHolder.showNums = (TextView) convertView
					.findViewById(R.id.showNums);
			viewHolder.shoppingcart_bottom_stock_img = (ImageView) convertView
					.findViewById(R.id.shoppingcart_bottom_stock_img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		ImageLoaderFactory.display(data.getPicUrl(), viewHolder.iv_shopping,
				ICON_WIDTH);
		// This text is the quantity that editShopNums reads back, so it must hold a plain integer.
		viewHolder.showNums.setText(String.valueOf(data.getNum()));
		viewHolder.tv_productName.setText(data.getName());
		viewHolder.tv_price.setText("¥" + data.getPrice());
		viewHolder.ck_state.setTag(position);
		
		// 选择状态
		if (data.getChecked() == 1) {
			viewHolder.ck_state.setChecked(true);
		} else if (data.getChecked() == 0) {
			viewHolder.ck_state.setChecked(false);
		}
		
		// 有货无货判断
		if (data.getStockNum() == 0) {
			viewHolder.shoppingcart_bottom_stock_img.setVisibility(View.GONE);
		} else if (data.getLackOfStock() == 0) {
			viewHolder.shoppingcart_bottom_stock_img.setVisibility(View.GONE);
		} else if (data.getLackOfStock() == 1) {
			viewHolder.shoppingcart_bottom_stock_img.setVisibility(View.VISIBLE);
		} else {
			viewHolder.shoppingcart_bottom_stock_img.setVisibility(View.GONE);
		}
		
		// 添加事件
		// 选择框开始
		viewHolder.ck_state.setTag(position);
		// Listeners are reattached on every bind because recycled rows would otherwise act on the
		// product they showed before.
		viewHolder.ck_state.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int p = (Integer) v.getTag();
				CheckBox ckBox = (CheckBox) v;
				// By the time onClick runs the checkbox has already toggled, so isChecked is the
				// state the user asked for.
				if (ckBox.isChecked()) {
					setChecked(true, p);
				} else {
					setChecked(false, p);
				}
			}
		});
		// 选择框结束

		//图片点击详情开始
		viewHolder.iv_shopping.setTag(data);
		viewHolder.iv_shopping.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The product is read from the view's tag set during this bind, not from the
				// captured variable.
				ShoppingBean.Products data = (ShoppingBean.Products) v.getTag();
				Intent intent = new Intent(context, ProductInfoActivity.class);
				
				// 构建参数
				JSONObject object = new JSONObject();
				try {
					object.put("mpsId",data.getMpId()+"");
					intent.putExtra("params", object.toString());
					context.startActivity(intent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		//图片点击详情结束
		
		//名称点击详情开始
		viewHolder.tv_productName.setTag(data);
		viewHolder.tv_productName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShoppingBean.Products data = (ShoppingBean.Products) v.getTag();
				Intent intent = new Intent(context, ProductInfoActivity.class);
				
				// 构建参数
				JSONObject object = new JSONObject();
				try {
					object.put("mpsId",data.getMpId()+"");
					intent.putExtra("params", object.toString());
					context.startActivity(intent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		//名称点击详情结束
		
		// 减法点击事件
		final ViewHolder holder = viewHolder;
		viewHolder.ivJian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editShopNums(holder, data, false);		
			}
		});
		// 加法点击事件
		viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editShopNums(holder, data, true);
			}
		});

		return convertView;

	}

	// 管理购物车数量的监听事件
	public void editShopNums(final ViewHolder viewHolder, ShoppingBean.Products data,
			boolean isAdd) {
		// The current quantity comes from the displayed text rather than from the product, so it
		// reflects the last reload.
		int nums = Integer.parseInt(viewHolder.showNums.getText()
				.toString());

		// 数量1的时候不再触发
		if (nums == 1 && !isAdd)
			return;

		RequestParams requestParams = new RequestParams();
		requestParams.put("mpId", String.valueOf(data.getMpId()));
		requestParams.put(
				"ut",
				SharedPreferencesDAO.getInstance(context).getString(
						"token"));

		if (isAdd) {
			// Increments are allowed while the count is 99 or less, so 99 sends 100, and 100 shows
			// the maximum-reached toast without a request.
			if (nums <= 99) {
				requestParams.put("num", nums + 1);
			} else {
				Toast.makeText(context, "已到达最大数量", Toast.LENGTH_SHORT).show();
				return;
			}
		} else {
			// Because a count of 1 returned earlier, a decrement here always has nums > 1, so
			// "num" is always set.
			if (nums > 1) {
				requestParams.put("num", nums - 1);
			}
		}
		ODYHttpClient.getInstance().postResponseInfo(context,
				"http://mall.example/api/cart/editItemNum", true, requestParams,
				UpdateShoppingBean.class, new RequsetBackListener() {

					@Override
					public void onSuccess(BaseRequestBean datas) {
						UpdateShoppingBean updateShopingNums = (UpdateShoppingBean) datas;
						// A null or empty data field counts as failure; anything else triggers a
						// full cart reload instead of updating the row locally.
						if (updateShopingNums.getData() == null ||
								"".equals(updateShopingNums.getData())) {
							Toast.makeText(context, "修改失败", Toast.LENGTH_SHORT)
									.show();
						} else {
							Message msgs=new Message();
							msgs.what=MSG_RELOAD_CART;
							mHandler.sendMessage(msgs);
						}
					}

					@Override
					public void onError(String code, String msg) {
						super.onError(code, msg);
						Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
					}
				});
	}

	// 修改选中状态
	@SuppressWarnings("unchecked")
	private void setChecked(boolean flag, final int position) {
		RequestParams rp = new RequestParams();
		rp.put("ut",
				SharedPreferencesDAO.getInstance(context).getString(
						"token"));
		// checkStr is "mpId-1" to select and "mpId-0" to deselect, so product 123 checked gives
		// "123-1".
		if (flag) {
			rp.put("checkStr",
					productGroups.getProductList().get(position).getMpId() + "-"
							+ "1");
		} else {
			rp.put("checkStr",
					productGroups.getProductList().get(position).getMpId() + "-"
							+ "0");
		}

		ODYHttpClient.getInstance().getResponseInfo(context,
				"http://mall.example/api/cart/editItemCheck", true, rp,
				UpdateShoppingCodeBean.class, new RequsetBackListener() {

					@Override
					public void onSuccess(BaseRequestBean datas) {
						super.onSuccess(datas);
						UpdateShoppingCodeBean updateShoppingBean = (UpdateShoppingCodeBean) datas;
						// Failure is a null data field or one equal to a single space; otherwise
						// the cart is reloaded.
						if (updateShoppingBean.getData() == null
								|| " ".equals(updateShoppingBean.getData())) {
							Toast.makeText(context, "修改状态失败",
									Toast.LENGTH_SHORT).show();
						} else {
							Message msgs=new Message();
							msgs.what=MSG_RELOAD_CART;
							mHandler.sendMessage(msgs);
						}
					}
				});

	}

	@Override
	public int getCount() {
		return this.productGroups.getProductList().size();

	}

	@Override
	public ShoppingBean.ProductGroups getItem(int position) {
		// Every position returns the whole group, not the individual product.
		return this.productGroups;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		private ImageView iv_shopping;

		private TextView tv_productName;

		private TextView tv_price;

		private ImageView ivJian;

		private ImageView ivAdd;

		private TextView showNums;

		private CheckBox ck_state;
		
		private ImageView shoppingcart_bottom_stock_img; // 是否有货
	}
}
