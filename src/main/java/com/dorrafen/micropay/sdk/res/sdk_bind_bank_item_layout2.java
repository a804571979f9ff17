/*
 * Builds one row for editing the bound-card list. An outer RelativeLayout holds an inner row, and
 * a 25dp image is drawn over the row's top-right corner. Inside the inner row, a radio button is
 * on the left, the bank name sits just to its right and a masked card number is at the right edge,
 * all centred vertically. Each view has an id, so the caller can set texts, the checked state and
 * clicks on it.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * 绑定银行卡列表修改item布局
 */

public class sdk_bind_bank_item_layout2 {

	public View createView(Context context) {
		// The outer layout exists so that the corner image can overlap the inner row.
		RelativeLayout relativeLayout_0 = new RelativeLayout(context, null);
		RelativeLayout relativeLayout_1 = new RelativeLayout(context, null);
		relativeLayout_1.setPadding(ResLoader.getDim(0, "dp"),
				ResLoader.getDim(5, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(5, "dp"));
		RadioButton radioButton_2 = new RadioButton(context, null);
		radioButton_2.setId(R.style.CustomDialog);
		// The LinearLayout.LayoutParams size constants come from ViewGroup.LayoutParams, so they
		// mean the same thing in RelativeLayout params.
		RelativeLayout.LayoutParams RP1 = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		RP1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		RP1.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeLayout_1.addView(radioButton_2, RP1);
		TextView textView_3 = new TextView(context, null);
		textView_3.setId(R.style.my_home_textview);
		textView_3
				.setTextColor(ResLoader.getColor(R.color.ConfirmanOrder_pinkcolor));
		textView_3.setText("中国银行");
		textView_3.setTextSize(ResLoader.getDim(2131099673));
		RP1 = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// RIGHT_OF refers to the radio button by its id, which is why setId runs before this rule;
		// without an id the rule would not find it.
		RP1.addRule(RelativeLayout.RIGHT_OF, radioButton_2.getId());
		RP1.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeLayout_1.addView(textView_3, RP1);
		TextView textView_4 = new TextView(context, null);
		textView_4.setId(R.style.massage_dialog);
		textView_4
				.setTextColor(ResLoader.getColor(R.color.ConfirmanOrder_pinkcolor));
		textView_4.setText("***2342");
		textView_4.setTextSize(ResLoader.getDim(2131099673));
		RP1 = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		RP1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		RP1.addRule(RelativeLayout.CENTER_VERTICAL);
		// The 40dp right margin is wider than the 25dp corner image, so the card number sits clear
		// of it.
		RP1.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(40, "dp"), ResLoader.getDim(0, "dp"));
		relativeLayout_1.addView(textView_4, RP1);
		RP1 = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(2131099694));
		relativeLayout_0.addView(relativeLayout_1, RP1);
		// RelativeLayout draws its children in the order they were added, so this image, added
		// after the inner row, is drawn on top of it.
		ImageView imageView_5 = new ImageView(context, null);
		imageView_5.setId(R.style.order_detail_text);
		imageView_5.setImageDrawable(ResLoader.getDrawable(R.drawable.btn_pink));
		RP1 = new RelativeLayout.LayoutParams(ResLoader.getDim(25, "dp"),
				ResLoader.getDim(25, "dp"));
		RP1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		RP1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		relativeLayout_0.addView(imageView_5, RP1);
		LinearLayout.LayoutParams LP1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// The outer layout is returned without params, so the list or container that holds it sets
		// its size.
		return relativeLayout_0;
	}

}
