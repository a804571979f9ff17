/*
 * Full-screen popup that lists a SeparateBean's checkout groups and closes from its go-shop text;
 * it takes focus and uses the AnimBottom animation style.
 */
package com.calvatro.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvatro.activity.shopping.DisassebleAdapter;
import com.calvatro.bean.SeparateBean;
import com.calvatro.yh.R;

public class DisasseblePopupWindow extends PopupWindow {
	public DisasseblePopupWindow(Context ctx, SeparateBean sb) {
		/* 一个自定义的布局，作为显示的内容 */
		View view = LayoutInflater.from(ctx).inflate(R.layout.disasseble_view, null);
		TextView tvGoShop = (TextView) view.findViewById(R.id.layoutGoShop);
		ListView lvContent = (ListView)view.findViewById(R.id.lvContent) ;
		// With a null bean the list stays empty and only the close action works; a non-null bean
		// must also return non-null data.
		if(sb != null){
			DisassebleAdapter<SeparateBean.ProductList> adapter = new DisassebleAdapter<SeparateBean.ProductList>(sb.getData().getCheckoutGroups(),ctx);
			lvContent.setAdapter(adapter);
		}
		
		tvGoShop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				DisasseblePopupWindow.this.dismiss();
			}
		});
		// 设置弹出窗体的View
		this.setContentView(view);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.FILL_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.FILL_PARENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		// ARGB colour with alpha 0xb0 out of 0xff, which makes a dark backdrop about 69% opaque.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
	}
}
