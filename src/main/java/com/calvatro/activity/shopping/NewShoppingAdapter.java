/*
 * Binds a list of cart products to rows, and turns checkbox and quantity-button taps into server
 * requests. Each row has a checkbox, a picture, a name, a price and a quantity stepper. The
 * constructor and updateView reset the static isSelected map to false for every index; getView
 * then fills it from each product's checked flag. After a successful response, the product object
 * and the map are updated and the handler gets message 3 with totals data, followed by message 5
 * after a check change; getView also sends message 5 when it binds the last row. getTotalPrice,
 * isAllSelected and getCheckedCount read this state back for the caller.
 */
package com.calvatro.activity.shopping;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.ShoppingBean.Products;
import com.calvatro.bean.UpdateShoppingBean;
import com.calvatro.bean.UpdateShoppingCodeBean;
import com.calvatro.bean.UpdateShoppingCodeBean.Data;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.yh.R;

import java.util.HashMap;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class NewShoppingAdapter<T> extends OdyBaseAdapter<T> {
	private LayoutInflater layoutInflater;
	private List<Products> allShoppingData;
	/**
	 * Static, so one map is shared by all instances and replaced by each constructor call; keys
	 * are row positions and values say whether that row is checked.
	 */
	private static HashMap<Integer, Boolean> isSelected;
	private Handler mHandler;
	private Context context;
	/**
	 * Set only while the failure path in setChecked flips the checkbox back, so the checked-change
	 * listener ignores that programmatic change instead of sending another request.
	 */
	private boolean reverting;

	public NewShoppingAdapter(List<T> allData, Context context, Handler handler) {
		super(allData, context);
		mHandler = handler;
		layoutInflater = LayoutInflater.from(context);
		// Unchecked cast: the caller's list must hold Products, or the assignment in getView fails
		// with ClassCastException.
		allShoppingData = (List<Products>) allData;
		this.context = context;
		isSelected = new HashMap<Integer, Boolean>();
		initData();
	}

	public void updateView(List<Products> allData) {
		allShoppingData = allData;
		initData();
		notifyDataSetChanged();
	}

	/**
	 * Puts false for each index from 0 to size-1; entries left from an earlier, longer list stay
	 * in the map, but the loops below only read indices below the current size.
	 */
	private void initData() {
		for (int i = 0; i < allShoppingData.size(); i++) {
			getIsSelected().put(i, false);
		}
	}

	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Products data = allShoppingData.get(position);
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.shopping_delete, null);
			viewHolder.lin_ck_state = (LinearLayout) convertView.findViewById(R.id.lin_ck_state);
			viewHolder.ck_state = (CheckBox) convertView.findViewById(R.id.ck_state);
			viewHolder.iv_shopping = (ImageView) convertView.findViewById(R.id.iv_shopping);
			viewHolder.tv_productName = (TextView) convertView.findViewById(R.id.tv_productName);
			viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_pricess);
			viewHolder.ivJian = (ImageView) convertView.findViewById(R.id.ivJian);// 减
			viewHolder.ivAdd = (ImageView) convertView.findViewById(R.id.ivAdd);// 加
			viewHolder.showNums = (TextView) convertView.findViewById(R.id.showNums);// 显示
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoaderFactory.display(data.getPicUrl(), viewHolder.iv_shopping);
		// Tapping the row area toggles the checkbox, which fires the checked-change listener set
		// below, so it takes the same request path as tapping the box itself.
		viewHolder.lin_ck_state.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (viewHolder.ck_state.isChecked()) {
					viewHolder.ck_state.setChecked(false);
				} else {
					viewHolder.ck_state.setChecked(true);
				}
			}
		});


		viewHolder.showNums.setText(String.valueOf(data.getNum()));
		viewHolder.tv_productName.setText(data.getName());
		viewHolder.tv_price.setText("\u00A5" + data.getPrice());
		viewHolder.ck_state.setTag(position);

		// 根据商品的勾选状态设置checkbox, 并同步isSelected (先摘掉复用行上一个商品的监听)
		viewHolder.ck_state.setOnCheckedChangeListener(null);
		// A checked value other than 1 or 0 leaves the checkbox as the recycled row had it and
		// leaves the map entry unchanged.
		if (data.getChecked() == 1) {
			viewHolder.ck_state.setChecked(true);
			getIsSelected().put(position, true);
		} else if (data.getChecked() == 0) {
			viewHolder.ck_state.setChecked(false);
			getIsSelected().put(position, false);
		}
		
		// Message 5 goes out each time the last position is bound, which can happen repeatedly
		// while scrolling or refreshing.
		if((allShoppingData.size()-1) == position){
			//对ListView中最后一个对象进行操作
			Message msg = new Message();
			msg.what = 5;
			mHandler.sendMessage(msg);
		}
		
		viewHolder.ck_state
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(
							CompoundButton buttonView,
							boolean isChecked) {
						CheckBox ck = (CheckBox) buttonView;
						if (reverting) {
							return;// 修改失败后的复原, 不再请求
						}
						if (ck.isChecked()) {
							setChecked(true, data, position, ck);
						} else {
							setChecked(false, data, position, ck);
						}
					}
				});

		viewHolder.ivJian.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				editShopNums(viewHolder, data, false);
			}
		});

		viewHolder.ivAdd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				editShopNums(viewHolder, data, true);
			}
		});

		return convertView;
	}

	/**
	 * Reads the current count from the row's label, not from data, and asks the server for count+1
	 * or count-1; the new count is shown only after a successful response. Adding is allowed while
	 * the label reads 99 or less: 99 sends 100, but 100 shows the maximum-reached toast.
	 * Subtracting stops at 1: a count of 1 returns without a request.
	 */
	public void editShopNums(final ViewHolder viewHolder,
			final Products data, final boolean isAdd) {
		// Throws NumberFormatException if the label does not hold an integer.
		final int nums = Integer.parseInt(viewHolder.showNums.getText().toString());
		RequestParams requestParams = new RequestParams();
		requestParams.put("mpId", String.valueOf(data.getMpId()));
		requestParams.put("ut", SharedPreferencesDAO.getInstance(context)
				.getString("token"));
		if (isAdd) {
			if(nums <=99){
				requestParams.put("num", nums + 1);
			}else{
				Toast.makeText(context, "已到达最大数量", Toast.LENGTH_SHORT).show();
				return;
			}
		} else {// 当数据为大>1可以减少   下限为1
			if(nums>1){// 真正执行递减的时候,有递减
				requestParams.put("num", nums - 1);
			} else {
				return;
			}
		}
		ODYHttpClient
			.getInstance().postResponseInfo(context,
				"https://shop.example/api/cart/editItemNum", true, requestParams,
				UpdateShoppingBean.class, new RequsetBackListener() {

					@Override
					public void onSuccess(BaseRequestBean datas) {
						UpdateShoppingBean updateShopingNums = (UpdateShoppingBean) datas;
						if (updateShopingNums.getData() == null
								|| "".equals(updateShopingNums.getData())) {
							Toast.makeText(context, "修改失败",
									Toast.LENGTH_SHORT).show();
						} else {
							// Packs the response's total count and amount into an
							// UpdateShoppingCodeBean.Data, so message 3 carries totals in that
							// form, as it does from setChecked.
							Data d = new UpdateShoppingCodeBean().new Data(updateShopingNums.getData().getTotalNum(), updateShopingNums.getData().getAmount());
							viewHolder.showNums.setText(updateShopingNums.getData().getItemNum()+"");
							// Keeps the product's count in step with the label, so a rebound row
							// and getTotalPrice use the server's value.
							data.setNum(updateShopingNums.getData().getItemNum());
							Message m = new Message();
							m.what = 3;
							m.obj = d;
							mHandler.sendMessage(m);
						}
					}
				});
	}

	// 勾选某项,做相应的处理
	private void setChecked(final boolean isChecked, final Products data, final int position, final CheckBox ck) {
		RequestParams rp = new RequestParams();
		rp.put("ut", SharedPreferencesDAO.getInstance(context).getString("token"));
		if(isChecked){
			rp.put("checkStr", String.valueOf(data.getMpId()) + "-" + "1");
		}else{
			rp.put("checkStr", String.valueOf(data.getMpId()) + "-" + "0");
		}
		ODYHttpClient.getInstance().getResponseInfo(context, "https://shop.example/api/cart/editItemCheck", true, rp, UpdateShoppingCodeBean.class,new RequsetBackListener() {
			@Override
			public void onSuccess(BaseRequestBean datas) {
				super.onSuccess(datas);
				UpdateShoppingCodeBean updateShoppingBean = (UpdateShoppingCodeBean) datas;
				if (updateShoppingBean.getData() == null
						|| " ".equals(updateShoppingBean.getData())) {
					// The flag wraps the flip-back so the checked-change listener returns early
					// instead of sending a request for it.
					reverting = true;
					if(ck.isChecked()){
						ck.setChecked(false);
					}else if(!ck.isChecked()){
						ck.setChecked(true);
					}
					reverting = false;
					Toast.makeText(context, "修改状态失败",Toast.LENGTH_SHORT).show();
				} else {
					if (isChecked) {
						data.setChecked(1);
						getIsSelected().put(position, true);
					} else {
						data.setChecked(0);
						getIsSelected().put(position, false);
					}
					// Message 3 carries the server's data for the totals display; message 5
					// follows it.
					Message m = new Message();
					m.what = 3;
					m.obj = updateShoppingBean.getData();
					mHandler.sendMessage(m);
					Message msgs = new Message();
					msgs.what = 5;
					mHandler.sendMessage(msgs);
				}
			}
		});
	}

	/**
	 * 计算已勾选商品的总价
	 */
	public float getTotalPrice() {
		// Sums num times price over products whose checked flag is 1, reading the product objects
		// rather than the map. For example, 2 items at 3.5 plus one unchecked item gives 7.0.
		// Float arithmetic can show rounding error for decimal prices.
		float totalPrice = 0;
		for (int i = 0; i < allShoppingData.size(); i++) {
			Products bean = allShoppingData.get(i);
			if (bean.getChecked() == 1) {
				totalPrice += bean.getNum() * bean.getPrice();
			}
		}
		return totalPrice;
	}

	/**
	 * @return true 全选
	 *
	 */
	public boolean isAllSelected() {
		// Returns true for an empty list. Unboxing get(i) would throw NullPointerException for an
		// index with no entry; initData puts an entry for every index below the size.
		boolean flag = true;
		for (int i = 0; i < allShoppingData.size(); i++) {
			if (getIsSelected().get(i) != true) {
				flag = false;
				break;
			}
		}
		return flag;
	}

	/**
	 * Counts the indices below the list size whose map entry is true.
	 */
	public int getCheckedCount() {
		int i = 0;
		for (int j = 0; j < allShoppingData.size(); j++) {
			if (getIsSelected().get(j) == true) {
				i++;
			}
		}
		return i;
	}

	/**
	 * Caches a row's child views in the row's tag, so getView skips findViewById on recycled rows.
	 */
	static class ViewHolder {
		private LinearLayout lin_ck_state;
		private CheckBox ck_state;
		private ImageView iv_shopping;
		private TextView tv_productName;
		private TextView tv_price;
		private ImageView ivJian;
		private ImageView ivAdd;
		private TextView showNums;
	}
}
