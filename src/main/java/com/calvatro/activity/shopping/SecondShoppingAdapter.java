/*
 * Adapter for a list of product groups taken from one ProductInfo. Each row shows the group's
 * promotion, if it has one, and nests a swipeable list whose adapter is a ShoppingAdapter built
 * for that group. Swiping an inner item reveals a single delete button. Choosing it sends a remove
 * request with the token and the product's mpId; on success it posts message 2 to the handler and
 * shows a toast. The same handler is passed on to every inner adapter.
 */
package com.calvatro.activity.shopping;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.ShoppingBean.ProductInfo;
import com.calvatro.bean.UpdateShoppingCodeBean;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.deletelistview.SwipeMenu;
import com.calvatro.deletelistview.SwipeMenuCreator;
import com.calvatro.deletelistview.SwipeMenuItem;
import com.calvatro.deletelistview.SwipeMenuListView;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.util.UIUtil;
import com.calvatro.yh.R;

/**
 * 购物车内  二级 适配器

 */
public class SecondShoppingAdapter extends BaseAdapter{
	
	private ProductInfo mData;
	private Context context;
	private LayoutInflater inflater;
	private Handler mHandler;
	public SecondShoppingAdapter(Context context,ProductInfo mData,Handler shopHandler) {
		this.mData = mData;
		this.mHandler = shopHandler;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mData.getProductGroups().size();
	}

	@Override
	public Object getItem(int position) {
		return mData.getProductGroups().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if(convertView == null){
			holder = new Holder();
			 convertView = inflater.inflate(R.layout.second_shopping_item, null);
			 holder.iv_promotion_icon = (ImageView) convertView.findViewById(R.id.iv_promotion_icon);
			 holder.tv_promotion_des = (TextView) convertView.findViewById(R.id.tv_promotion_des);
			 holder.third_list = (SwipeMenuListView) convertView.findViewById(R.id.third_list);
			 holder.ll_promotion = (LinearLayout) convertView.findViewById(R.id.ll_promotion);
			 convertView.setTag(holder);
		}else{
			 holder = (Holder) convertView.getTag();
		}
		//设置活动所有控件的显示
		if(mData.getProductGroups().get(position).getPromotion() == null){
			holder.ll_promotion.setVisibility(View.GONE);
		}else{ 
			holder.ll_promotion.setVisibility(View.VISIBLE);
			// The icon is loaded only when its URL is non-empty; otherwise the image view is left
			// as it is.
			if(!UIUtil.isEmpty(mData.getProductGroups().get(position).getPromotion().getPromIconUrl())){
				ImageLoaderFactory.display(mData.getProductGroups().get(position).getPromotion().getPromIconUrl(), holder.iv_promotion_icon);
			}
			holder.tv_promotion_des.setText(mData.getProductGroups().get(position).getPromotion().getDisplayName());
		}
		//直接传递shoppingbean里面的分组对象
		final ShoppingAdapter adapter = new ShoppingAdapter(context, mData.getProductGroups().get(position),mHandler);
		holder.third_list.setAdapter(adapter);
		holder.third_list.setMenuCreator(getSwipeMenuCreator(context));
		holder.third_list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				RequestParams rp = new RequestParams();
				rp.put("ut", SharedPreferencesDAO.getInstance(context).getString("token"));
				// Finds the product by taking element 0 from the inner adapter's getItem and
				// indexing its product list with the swiped inner position; this position
				// parameter shadows the outer row position.
				rp.put("mpId", adapter.getItem(0).getProductList().get(position).getMpId());
				ODYHttpClient.getInstance().getResponseInfo(context, "https://shop.example/api/cart/removeItem", true, rp, UpdateShoppingCodeBean.class, new RequsetBackListener(){
					@Override
					public void onSuccess(BaseRequestBean data) {
						super.onSuccess(data);
						UpdateShoppingCodeBean deleteShopItem = (UpdateShoppingCodeBean) data;
						if(deleteShopItem.getData() == null|| "".equals(deleteShopItem.getData())){
							Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
						}else{
							// Message 2 tells the handler's owner that an item was removed; this
							// adapter's data is not changed here.
							Message msgs = new Message();
							msgs.what = 2;
							mHandler.sendMessage(msgs);
							Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
						}
					}
					@Override
					public void onError(String msg) {
						super.onError(msg);
						Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
					}
				});
				// The delete result arrives later through the callback, so this return value does
				// not depend on it.
				return false;
			}
		});
		return convertView;
	}
	
	private class Holder{
		private ImageView iv_promotion_icon;
		private TextView tv_promotion_des;
		private LinearLayout ll_promotion;
		private SwipeMenuListView third_list;
	}
	

	
	/**
	 * Builds a menu for each swiped row with one delete button: 70dp wide, on the fhs color
	 * resource, with a white title at size 18.
	 */
	public SwipeMenuCreator getSwipeMenuCreator(final Context context){
		 SwipeMenuCreator  creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
	            SwipeMenuItem deleteItem = new SwipeMenuItem(context);
	            // set item background
	            deleteItem.setBackground(context.getResources().getDrawable(R.color.fhs));
	            // set item width
	            deleteItem.setWidth(dp2px(70,context));
	            // set item title
	            deleteItem.setTitle("删除");
	            // set item title fontsize
	            deleteItem.setTitleSize(18);
	            // set item title font color
	            deleteItem.setTitleColor(Color.WHITE);
	            // add to menu
	            menu.addMenuItem(deleteItem);
			}
		};
		return creator;
	}


	/**
	 * Converts dp to pixels using the screen density; for example, 70dp at density 2.0 gives 140
	 * px, with fractions dropped by the int cast.
	 */
	private int dp2px(int dp,Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

	
}
