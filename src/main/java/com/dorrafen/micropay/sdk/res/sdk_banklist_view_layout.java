/*
 * Builds the bank selection panel in code, with no XML. The root is a vertical column holding a
 * title bar with centred "选择银行" text, a divider, a list of fixed height, a second divider and a
 * "新增银行" button. Colours and sizes are read through ResLoader, and the list and button get ids so
 * the caller can find them and attach an adapter and a click handler.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * 银行列表布局
 */

public class sdk_banklist_view_layout {

	/**
	 * Each call builds a new, separate view tree; the caller owns the returned root and must add
	 * it to a window or dialog itself.
	 */
	public View createView(Context context) {
		LinearLayout linearLayout_0 = new LinearLayout(context, null);
		linearLayout_0.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
		linearLayout_0.setOrientation(LinearLayout.VERTICAL);
		LinearLayout linearLayout_1 = new LinearLayout(context, null);
		// Ids are what findViewById matches on, so changing one here breaks any caller that looks
		// up this view.
		linearLayout_1.setId(R.style.address__Text);
		linearLayout_1.setBackgroundColor(ResLoader.getColor(R.color.dailog_cancle));
		linearLayout_1.setOrientation(LinearLayout.VERTICAL);
		TextView textView_2 = new TextView(context, null);
		textView_2.setGravity(Gravity.CENTER);
		textView_2.setId(R.style.address__LinearLayout);
		textView_2
				.setTextColor(ResLoader.getColor(R.color.ConfirmanOrder_pinkcolor));
		textView_2.setText("选择银行");
		// setTextSize with a single argument reads the value as sp.
		textView_2.setTextSize(ResLoader.getDim(2131099672));
		// Each addView keeps the params object passed to it, so a fresh LayoutParams is created
		// for every child instead of changing this one.
		LinearLayout.LayoutParams LP1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		linearLayout_1.addView(textView_2, LP1);
		// The title bar height comes from a dimension resource, and its text fills the bar so that
		// the centre gravity places it in the middle.
		LP1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.indicator_internal_padding));
		linearLayout_0.addView(linearLayout_1, LP1);
		View view_2_0_line = new View(context, null);
		view_2_0_line.setBackgroundColor(ResLoader.getColor(R.color.type_first_bg));
		LP1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(2, "dp"));
		linearLayout_0.addView(view_2_0_line, LP1);
		ListView listView_3 = new ListView(context, null);
		listView_3.setId(R.style.setting__ToggleButton);
		LP1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(250, "dp"));
		linearLayout_0.addView(listView_3, LP1);
		View view_3_0_line = new View(context, null);
		view_3_0_line.setBackgroundColor(ResLoader.getColor(R.color.type_first_bg));
		LP1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(2, "dp"));
		linearLayout_0.addView(view_3_0_line, LP1);
		Button button_4 = new Button(context, null);
		button_4.setId(R.style.dialog_enter_exit);
		button_4.setBackgroundColor(ResLoader.getColor(R.color.Gray));
		button_4.setTextColor(ResLoader.getColor(R.color.edit_hint));
		button_4.setText("新增银行");
		button_4.setTextSize(ResLoader.getDim(2131099672));
		LP1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(48, "dp"));
		// The side margins come from a dimension resource and the top and bottom margins are 15dp,
		// which leaves space around the 48dp-tall button.
		LP1.setMargins(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(15, "dp"),
				ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(15, "dp"));
		linearLayout_0.addView(button_4, LP1);
		LP1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// The root is returned without layout params, so the parent it is added to decides its
		// size.
		return linearLayout_0;
	}

}
