/*
 * Builds one row of the bound-card list: a horizontal LinearLayout with 10dp padding on every side
 * whose three TextViews share the width equally and are centred vertically. The texts are left
 * empty; whoever binds the row looks each view up by its id and fills it in.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * 绑定银行卡列表item布局
 */

public class sdk_bind_bank_item_layout {

	/**
	 * A new row is built on each call, so an adapter has to reuse the views it has already made if
	 * it wants to avoid rebuilding rows.
	 */
	public View createView(Context context) {
		LinearLayout linearLayout_0 = new LinearLayout(context, null);
		linearLayout_0.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout_0.setPadding(ResLoader.getDim(10, "dp"), ResLoader.getDim(10, "dp"),
				ResLoader.getDim(10, "dp"), ResLoader.getDim(10, "dp"));
		TextView textView_1 = new TextView(context, null);
		textView_1.setId(R.style.my_home_textview);
		textView_1
				.setTextColor(ResLoader.getColor(R.color.ConfirmanOrder_pinkcolor));
		textView_1.setTextSize(ResLoader.getDim(2131099673));
		// A width of 0 with weight 1 splits the free width evenly, for example a 320dp row minus
		// 20dp padding gives each of the three texts 100dp.
		LinearLayout.LayoutParams LP1 = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LP1.weight = 1;
		linearLayout_0.addView(textView_1, LP1);
		TextView textView_2 = new TextView(context, null);
		// The middle column gets its own id so that it can be filled separately from the two
		// columns beside it.
		textView_2.setId(R.style.order_detail_text);
		textView_2
				.setTextColor(ResLoader.getColor(R.color.ConfirmanOrder_pinkcolor));
		textView_2.setTextSize(ResLoader.getDim(2131099673));
		LP1 = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LP1.weight = 1;
		linearLayout_0.addView(textView_2, LP1);
		TextView textView_3 = new TextView(context, null);
		textView_3.setId(R.style.massage_dialog);
		textView_3
				.setTextColor(ResLoader.getColor(R.color.ConfirmanOrder_pinkcolor));
		textView_3.setTextSize(ResLoader.getDim(2131099673));
		LP1 = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LP1.weight = 1;
		// The third column is added last, so it sits at the right end of the row.
		linearLayout_0.addView(textView_3, LP1);
		LP1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		return linearLayout_0;
	}

}
