/*
 * Builds the first screen of a forgotten-payment-password flow entirely in code and returns its
 * root view. Top to bottom, the screen has a title bar with a back icon, a "返回" label and a
 * centred title; a caption row; a 1 dp divider; a row pairing a digits-only code field with a
 * "获取验证码" button; a full-width "下一步" button; and a footer text pinned to the bottom. Every colour,
 * size, string and drawable is fetched through ResLoader. The key widgets get ids so code holding
 * the returned tree can look them up. The class has no fields, so each call builds a fresh,
 * independent tree.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * <br>
 * <b>功能：</b>忘记支付密码<br>
 */
public class sdk_yiji_fgtpwd_step1_view_layout {
	/**
	 * Every widget is created with the given context and nested by addView, so the order of the
	 * addView calls on root_ll fixes the vertical order on screen. The returned root carries no
	 * LayoutParams of its own; whatever container it is added to decides its size.
	 */
	public View createView(Context context) {
		LinearLayout root_ll = new LinearLayout(context, null);
		root_ll.setBackgroundColor(ResLoader.getColor(R.color.gray));
		root_ll.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout linearLayout1 = new LinearLayout(context, null);
		// The id on this wrapper makes the title bar reachable with findViewById on the returned
		// root.
		linearLayout1.setId(R.style.address__Text);
		linearLayout1.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
		linearLayout1.setOrientation(LinearLayout.VERTICAL);
		
		RelativeLayout relativeLayout1 = new RelativeLayout(context, null);
		relativeLayout1.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));		
		// Only horizontal padding is applied, so the back icon and label sit inset from the edges
		// while the bar keeps its full height.
		relativeLayout1.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"));
		
		ImageButton imageButton1 = new ImageButton(context, null);
		RelativeLayout.LayoutParams imageButton1LP = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.indicator_right_padding), ResLoader.getDim(R.dimen.indicator_corner_radius));
		// The back label below uses RIGHT_OF with this same id value. The icon must keep this id
		// and stay in the same RelativeLayout, or the label loses its anchor and falls back to the
		// left edge.
		imageButton1.setId(R.style.Theme_dialog);
		imageButton1.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.address));
		imageButton1LP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imageButton1LP.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeLayout1.addView(imageButton1, imageButton1LP);
		TextView backWord = new TextView(context, null);
		backWord.setTextColor(Color.WHITE);
		backWord.setText("返回");
		backWord.setTextSize(ResLoader.getDim(2131099673));
		RelativeLayout.LayoutParams backWordLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		backWordLp.addRule(RelativeLayout.RIGHT_OF, R.style.Theme_dialog);
		backWordLp.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeLayout1.addView(backWord, backWordLp);
		
		TextView textView1 = new TextView(context,null);
		RelativeLayout.LayoutParams textView1LP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textView1.setTextColor(Color.WHITE);
		textView1.setText("收银台-易极付");
		textView1.setTextSize(ResLoader.getDim(2131099672));
		
		// The title is centred against the whole bar and not placed relative to the back icon and
		// label, so it stays centred whatever their width.
		textView1LP.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeLayout1.addView(textView1, textView1LP);
		
		// The inner bar and its wrapper both get the same resource-based height and match the
		// parent's width.
		linearLayout1.addView(relativeLayout1, new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.indicator_internal_padding)));
		root_ll.addView(linearLayout1,  new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.indicator_internal_padding)));
		
		LinearLayout linearLayout2 = new LinearLayout(context, null);
		linearLayout2.setId(R.id.address__FrameLayout01);
		linearLayout2.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout linearLayout3 = new LinearLayout(context, null);
		// CENTER gravity centres the single caption both ways inside this fixed-height row.
		linearLayout3.setGravity(Gravity.CENTER);
		linearLayout3.setBackgroundColor(ResLoader.getColor(R.color.myorder_text_color));
		linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView textView2 = new TextView(context, null);
		textView2.setId(R.style.myactivity_lin);
		textView2.setTextColor(ResLoader.getColor(R.color.system_color));
		textView2.setText(ResLoader.getString(R.id.disabled));
		textView2.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"));
		textView2.setTextSize(ResLoader.getDim(2131099673));
		
		linearLayout3.addView(textView2, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		linearLayout2.addView(linearLayout3, new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.left_menu_txt_size)));
		
		
		// A plain View with only a background colour serves as the divider; its 1 dp height comes
		// from the LayoutParams passed to addView.
		View login_for_liner = new View(context, null);
		login_for_liner.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
		
		linearLayout2.addView(login_for_liner,  new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0,"dp")));
		
		LinearLayout linearLayout4 = new LinearLayout(context, null);
		// These params are filled in further down with a top margin and are only used when the row
		// is added. The margin is set before that addView call, so the row is laid out with it.
		LayoutParams linearLayout4LP = new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099685));
		linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout4.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"));
		
		EditText editText1 = new EditText(context, null);
		// A width of 0 dp with weight 1 gives the field all the row width that the wrap-content
		// button does not use.
		LayoutParams editText1LP = new LayoutParams(ResLoader.getDim(0.0,"dp"), LayoutParams.MATCH_PARENT);
		// The key listener accepts only the characters 0–9, and the number input type asks for the
		// numeric keyboard.
		editText1.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
		editText1.setId(R.style.CustomProgressDialog);
		editText1.setImeOptions(EditorInfo.IME_ACTION_NEXT);//弹出键盘“下一项”
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);//弹出数字键盘
		editText1.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
		editText1.setPadding(ResLoader.getDim(2131099688), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"));
		editText1.setTextSize(ResLoader.getDim(2131099673));
		editText1.setHint("填写验证码");		
		editText1LP.weight = 1;	
		
		linearLayout4.addView(editText1, editText1LP);
		
		Button button1 = new Button(context, null);	
		LayoutParams button1LP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// The id lets the verification-code button be found in the returned tree.
		button1.setId(R.id.action_register_2_verify);
		button1.setBackgroundColor(ResLoader.getColor(R.color.title));		
		button1.setTextColor(ResLoader.getColor(R.color.edit_hint));
		button1.setText("获取验证码");	
		button1.setPadding(ResLoader.getDim(10.0,"dp"), ResLoader.getDim(10.0,"dp"), ResLoader.getDim(10.0,"dp"), ResLoader.getDim(10.0,"dp"));
		button1.setTextSize(ResLoader.getDim(2131099673));		
		// The 10 dp left margin keeps a gap between the code field and the button.
		button1LP.setMargins(ResLoader.getDim(10.0,"dp"), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"));
		
		
		linearLayout4.addView(button1, button1LP);
		
		linearLayout4LP.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(2131099684), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"));
		linearLayout2.addView(linearLayout4, linearLayout4LP);
		
		Button next_button = new Button(context,null);
		// The button spans the width, its height comes from a resource, and its side margins reuse
		// the dimension used as the title bar's side padding.
		LayoutParams  next_buttonLP = new LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.min_label_width));
		next_button.setId(R.style.AnimBottom);
		next_button.setBackgroundColor(ResLoader.getColor(R.color.Gray));
		next_button.setTextColor(ResLoader.getColor(R.color.edit_hint));
		next_button.setText("下一步");
		next_button.setTextSize(ResLoader.getDim(2131099672));
		
		
		next_buttonLP.setMargins(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(R.dimen.header_footer_left_right_padding), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"));
		linearLayout2.addView(next_button, next_buttonLP);
		
		// This section wraps its content height, which leaves the rest of the root's height for
		// the footer text added next.
		root_ll.addView(linearLayout2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		TextView textView3 = new TextView(context, null);
		// As the last child, a MATCH_PARENT height makes the footer take all remaining vertical
		// space. BOTTOM|CENTER gravity then puts its text at the bottom centre, and the bottom
		// padding lifts it off the edge.
		LayoutParams textView3LP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		textView3.setGravity(Gravity.BOTTOM|Gravity.CENTER);
		textView3.setTextColor(ResLoader.getColor(R.color.title_text_color));
		textView3.setText(ResLoader.getString(R.id.both));
		textView3.setPadding(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(R.dimen.default_txt_size));
		textView3.setTextSize(ResLoader.getDim(2131099674));
		
		// The top margin reuses the same dimension as the bottom padding.
		textView3LP.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(R.dimen.default_txt_size), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"));
		root_ll.addView(textView3,textView3LP);
		
		LayoutParams root_llLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		return root_ll;
	}
}
