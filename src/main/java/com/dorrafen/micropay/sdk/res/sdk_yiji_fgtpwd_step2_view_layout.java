/*
 * Builds the second screen of the forgotten-payment-password flow in code and returns its root
 * view. It repeats the title bar of the first step, then shows a "验证身份信息" header, two dividers and
 * four labelled input rows: real name, ID number, card validity period and CVN2. Each row follows
 * one pattern: a label, an input field and a hidden 20 dp "清除" button, split by weights of 3 and
 * 9. The validity and CVN2 rows sit together in a container with its own id, so they can be found
 * as one view. The "下一步" button is added to the root after the whole form, and the class keeps no
 * state between calls.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
public class sdk_yiji_fgtpwd_step2_view_layout {
	/**
	 * Views are created with the given context and nested by addView, so the order of the addView
	 * calls sets the on-screen order from top to bottom.
	 */
	public View createView(Context context) {
		LinearLayout root_ll = new LinearLayout(context, null);
		root_ll.setBackgroundColor(ResLoader.getColor(R.color.gray));
		root_ll.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout linearLayout1 = new LinearLayout(context, null);
		linearLayout1.setId(R.style.address__Text);
		linearLayout1.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
		linearLayout1.setOrientation(LinearLayout.VERTICAL);
		
		RelativeLayout relativeLayout1 = new RelativeLayout(context, null);
		relativeLayout1.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));		
		relativeLayout1.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"));
		
		ImageButton imageButton1 = new ImageButton(context, null);
		RelativeLayout.LayoutParams imageButton1LP = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.indicator_right_padding), ResLoader.getDim(R.dimen.indicator_corner_radius));
		// This id value is the anchor for the back label's RIGHT_OF rule, so both must stay in
		// this RelativeLayout with matching ids.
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
		
		textView1LP.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeLayout1.addView(textView1, textView1LP);
		
		// The title bar's wrapper and inner RelativeLayout both take the same resource-based
		// height.
		linearLayout1.addView(relativeLayout1, new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.indicator_internal_padding)));
		root_ll.addView(linearLayout1,  new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.indicator_internal_padding)));
		
		LinearLayout linearLayout2 = new LinearLayout(context, null);
		linearLayout2.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout linearLayout3 = new LinearLayout(context, null);
		linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
		// The id makes the header row findable. Its horizontal padding matches the input rows
		// below, so the header text lines up with their labels.
		linearLayout3.setId(R.style.title_style);
		linearLayout3.setBackgroundColor(ResLoader.getColor(R.color.myorder_text_color));
		linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout3.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"));
		
		TextView title = new TextView(context, null);
		title.setTextColor(ResLoader.getColor(R.color.system_color));
		title.setText("验证身份信息");
		title.setTextSize(ResLoader.getDim(2131099673));
		LayoutParams  titleLP = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The title is the only child of this horizontal row, so its weight hands it all the
		// leftover width.
		titleLP.weight = 2;
		linearLayout3.addView(title, titleLP);
		linearLayout2.addView(linearLayout3, new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.left_menu_txt_size)));
		
		
		View login_for_liner = new View(context, null);
		login_for_liner.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));		
		linearLayout2.addView(login_for_liner,  new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0,"dp")));
		
		// A second 1 dp line with a resource-based top margin is added straight after the first.
		// The gap between the two lines shows the root's grey background, which separates the
		// header from the form.
		View headerSplitLine = new View(context, null);
		headerSplitLine.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));		
		LayoutParams  headerSplitLineLP = new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0,"dp"));		
		headerSplitLineLP.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(2131099675), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"));
		linearLayout2.addView(headerSplitLine, headerSplitLineLP);
		
		// The real-name row sets the pattern the ID, validity and CVN2 rows repeat: horizontal,
		// vertically centred, the edit_hint background and padding on both sides.
		LinearLayout lvr = new LinearLayout(context, null);
		lvr.setGravity(Gravity.CENTER_VERTICAL);
		lvr.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
		lvr.setOrientation(LinearLayout.HORIZONTAL);		
		lvr.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"));
		TextView lab=new TextView(context, null);		
		lab.setText("真实姓名");
		lab.setTextSize(ResLoader.getDim(2131099673));
		// Labels and fields use 0 dp widths, so their widths come only from the weights 3 and 9.
		// The button keeps its fixed 20 dp plus an 8 dp right margin. For example, with 320 px of
		// inner width at density 1, the button takes 28 px and the remaining 292 px split into 73
		// px for the label and 219 px for the field.
		LayoutParams  labLP = new LayoutParams(ResLoader.getDim(0.0,"dp"),LayoutParams.WRAP_CONTENT);
		labLP.weight=3;
		lvr.addView(lab,labLP);
		
		EditText realname=new EditText(context, null);
		LayoutParams  realnameLP = new LayoutParams(ResLoader.getDim(0.0,"dp"),LayoutParams.WRAP_CONTENT);
		realname.setId(R.id.et_realname);
		realname.setImeOptions(EditorInfo.IME_ACTION_DONE);//弹出键盘“完成”
		// A null background removes the default EditText underline, so the field blends into the
		// row's colour.
		realname.setBackgroundDrawable(null);		
		realname.setTextColor(ResLoader.getColor(R.color.separator));
		realname.setTextSize(ResLoader.getDim(2131099673));		
		realname.setHint("请输入真实姓名");
		realnameLP.weight=9;
		lvr.addView(realname,realnameLP);
		
		Button rname_arrow = new Button(context, null);
		LayoutParams  rname_arrowLP = new LayoutParams(ResLoader.getDim(20.0,"dp"),ResLoader.getDim(20.0,"dp"));
		// INVISIBLE, not GONE, keeps the button's 20 dp slot in the row. The field's width
		// therefore does not change when the button is later made visible.
		rname_arrow.setVisibility(View.INVISIBLE);
		rname_arrow.setId(R.id.et_realname_arrow);
		
	   	 Drawable drawable =ResLoader.getDrawable(R.drawable.arrow_down);
	   	 rname_arrow.setBackgroundDrawable(drawable);
	   	 rname_arrow.setPadding(0, 0, 0, 0);
	   	 rname_arrow.setText("清除");
	   	 // The caption size is given as 9 sp through ResLoader, sized to fit inside the small 20
	   	 // dp button.
	   	 rname_arrow.setTextSize(ResLoader.getDim(9d, "sp"));
		
		
		rname_arrowLP.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(8.0,"dp"), ResLoader.getDim(0.0,"dp"));
		lvr.addView(rname_arrow,rname_arrowLP);
		// All four input rows share the same resource-based height.
		linearLayout2.addView(lvr, new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678)));
		
		View login_for_liner1 = new View(context, null);
		login_for_liner1.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));		
		linearLayout2.addView(login_for_liner1,  new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0,"dp")));
		
		LinearLayout lvr1 = new LinearLayout(context, null);
		lvr1.setGravity(Gravity.CENTER_VERTICAL);
		lvr1.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
		lvr1.setOrientation(LinearLayout.HORIZONTAL);		
		lvr1.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"));
		TextView lab1=new TextView(context, null);		
		lab1.setText("身份证号");
		lab1.setTextSize(ResLoader.getDim(2131099673));
		LayoutParams  lab1LP = new LayoutParams(ResLoader.getDim(0.0,"dp"),LayoutParams.WRAP_CONTENT);
		lab1LP.weight=3;
		lvr1.addView(lab1,lab1LP);
		
		EditText id_carded=new EditText(context, null);
		LayoutParams  id_cardedLP = new LayoutParams(ResLoader.getDim(0.0,"dp"),LayoutParams.WRAP_CONTENT);
		id_carded.setId(R.id.et_idcard);
		id_carded.setImeOptions(EditorInfo.IME_ACTION_DONE);//弹出键盘“完成”
		id_carded.setBackgroundDrawable(null);		
		id_carded.setTextColor(ResLoader.getColor(R.color.separator));
		id_carded.setTextSize(ResLoader.getDim(2131099673));		
		id_carded.setHint("请输入身份证号码");
		id_cardedLP.weight=9;
		lvr1.addView(id_carded,id_cardedLP);
		
		Button rid_arrow = new Button(context, null);
		LayoutParams  rid_arrowLP = new LayoutParams(ResLoader.getDim(20.0,"dp"),ResLoader.getDim(20.0,"dp"));
		rid_arrow.setVisibility(View.INVISIBLE);
		rid_arrow.setId(R.id.et_idcard_arrow);
		
	   	 Drawable drawable1 =ResLoader.getDrawable(R.drawable.arrow_down);   	 
	   	 rid_arrow.setBackgroundDrawable(drawable1);	   	
	   	 rid_arrow.setPadding(0, 0, 0, 0);
	   	 rid_arrow.setText("清除");
	   	 rid_arrow.setTextSize(ResLoader.getDim(9d, "sp"));
		rid_arrowLP.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(8.0,"dp"), ResLoader.getDim(0.0,"dp"));
		lvr1.addView(rid_arrow,rid_arrowLP);
		linearLayout2.addView(lvr1, new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678)));
		
		View login_for_liner2 = new View(context, null);
		login_for_liner2.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));		
		linearLayout2.addView(login_for_liner2,  new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0,"dp")));
		
		
		
		// This vertical container holds both the validity and CVN2 rows along with their dividers.
		// Giving it an id lets the pair be looked up as a single view.
		LinearLayout validPeriod00 = new LinearLayout(context,null);
		validPeriod00.setId(R.id.ll_valid_period);
		validPeriod00.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout validPeriod11 = new LinearLayout(context, null);
		validPeriod11.setGravity(Gravity.CENTER_VERTICAL);
		validPeriod11.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
		validPeriod11.setOrientation(LinearLayout.HORIZONTAL);
		validPeriod11.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"));
		
		TextView lab11 = new TextView(context, null);
		lab11.setText("有效期");
		lab11.setTextSize(ResLoader.getDim(2131099673));
		LayoutParams  lab11LP = new LayoutParams(ResLoader.getDim(0.0,"dp"),LayoutParams.WRAP_CONTENT);
		lab11LP.weight=3;
		validPeriod11.addView(lab11,lab11LP);
				
		EditText et_valid_period = new EditText(context, null);
		LayoutParams  et_valid_periodLP = new LayoutParams(ResLoader.getDim(0.0,"dp"),LayoutParams.WRAP_CONTENT);
		// Only digits are accepted, so no "/" can be typed; this is why the hint asks for a date
		// such as 03/13 to be entered as 0313.
		et_valid_period.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
		et_valid_period.setId(R.id.et_valid_period);
		et_valid_period.setImeOptions(EditorInfo.IME_ACTION_DONE);//弹出键盘“完成”
		et_valid_period.setInputType(InputType.TYPE_CLASS_NUMBER);//弹出数字键盘
		et_valid_period.setBackgroundDrawable(null);
		et_valid_period.setTextColor(ResLoader.getColor(R.color.separator));
		et_valid_period.setTextSize(ResLoader.getDim(2131099673));
		et_valid_period.setHint("卡正面有效期，如03/13就输入0313");
		et_valid_periodLP.weight=9;
		validPeriod11.addView(et_valid_period,et_valid_periodLP);
		
		Button et_valid_period_arrow = new Button(context, null);
		LayoutParams et_valid_period_arrowLP = new LayoutParams(ResLoader.getDim(20.0,"dp"),ResLoader.getDim(20.0,"dp"));
		et_valid_period_arrow.setVisibility(View.INVISIBLE);
		et_valid_period_arrow.setId(R.id.et_valid_period_arrow);
		
	   	 Drawable drawable2 =ResLoader.getDrawable(R.drawable.arrow_down);   	
	   	 et_valid_period_arrow.setBackgroundDrawable(drawable2);	  	
	   	 et_valid_period_arrow.setPadding(0, 0, 0, 0);
	   	 et_valid_period_arrow.setText("清除");
	   	 et_valid_period_arrow.setTextSize(ResLoader.getDim(9d, "sp"));
		et_valid_period_arrowLP.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(8.0,"dp"), ResLoader.getDim(0.0,"dp"));
		validPeriod11.addView(et_valid_period_arrow,et_valid_period_arrowLP);
		validPeriod00.addView(validPeriod11, new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678)));
		
		View login_for_liner5 = new View(context, null);
		login_for_liner5.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));		
		validPeriod00.addView(login_for_liner5,  new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0,"dp")));
		
		
		
		
		LinearLayout validPeriod2 = new LinearLayout(context, null);
		validPeriod2.setGravity(Gravity.CENTER_VERTICAL);
		validPeriod2.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
		validPeriod2.setOrientation(LinearLayout.HORIZONTAL);
		validPeriod2.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"));
		
		TextView lab2 = new TextView(context, null);
		lab2.setText("CVN2");
		lab2.setTextSize(ResLoader.getDim(2131099673));
		LayoutParams  lab2LP = new LayoutParams(ResLoader.getDim(0.0,"dp"),LayoutParams.WRAP_CONTENT);
		lab2LP.weight=3;
		validPeriod2.addView(lab2,lab2LP);
		
			
		// The CVN2 field uses the same digits-only listener and numeric input type as the validity
		// field.
		EditText et_valid_code = new EditText(context, null);
		LayoutParams  et_valid_codeLP = new LayoutParams(ResLoader.getDim(0.0,"dp"),LayoutParams.WRAP_CONTENT);
		et_valid_code.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
		et_valid_code.setId(R.id.et_valid_code);
		et_valid_code.setImeOptions(EditorInfo.IME_ACTION_DONE);//弹出键盘“完成”
		et_valid_code.setInputType(InputType.TYPE_CLASS_NUMBER);
		et_valid_code.setBackgroundDrawable(null);
		et_valid_code.setTextColor(ResLoader.getColor(R.color.separator));
		et_valid_code.setTextSize(ResLoader.getDim(2131099673));
		et_valid_code.setHint("银行卡背面末三位或四位数字");
		et_valid_codeLP.weight=9;
		validPeriod2.addView(et_valid_code,et_valid_codeLP);
		
		Button et_valid_code_arrow = new Button(context, null);
		LayoutParams  et_valid_code_arrowLP = new LayoutParams(ResLoader.getDim(20.0,"dp"),ResLoader.getDim(20.0,"dp"));
		et_valid_code_arrow.setVisibility(View.INVISIBLE);
		et_valid_code_arrow.setId(R.id.et_valid_code_arrow);
		
	   	 Drawable drawable3 =ResLoader.getDrawable(R.drawable.arrow_down);   	 
	   	 et_valid_code_arrow.setBackgroundDrawable(drawable3);	  	
	   	 et_valid_code_arrow.setPadding(0, 0, 0, 0);
	   	 et_valid_code_arrow.setText("清除");
	   	 et_valid_code_arrow.setTextSize(ResLoader.getDim(9d, "sp"));
		et_valid_code_arrowLP.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(8.0,"dp"), ResLoader.getDim(0.0,"dp"));
		validPeriod2.addView(et_valid_code_arrow,et_valid_code_arrowLP);
		
		validPeriod00.addView(validPeriod2, new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678)));
		
		View cvn_for_liner5 = new View(context, null);
		cvn_for_liner5.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));		
		validPeriod00.addView(cvn_for_liner5,  new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0,"dp")));
				
		// The validity group joins the form after the ID-number divider, so it appears below the
		// two identity rows.
		linearLayout2.addView(validPeriod00, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));		
		
		
		Button next_button = new Button(context,null);
		LayoutParams  next_buttonLP = new LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.min_label_width));
		next_button.setId(R.style.AnimBottom);
		next_button.setBackgroundColor(ResLoader.getColor(R.color.Gray));
		next_button.setTextColor(ResLoader.getColor(R.color.edit_hint));
		next_button.setText("下一步");
		next_button.setTextSize(ResLoader.getDim(2131099672));
		
		
		// The top margin here is a fixed 30 dp, while the side margins use the same dimension as
		// the rows' padding.
		next_buttonLP.setMargins(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(30.0,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"));
		
		// The form is added to the root before the next button. The button therefore sits under
		// the whole form, including the validity group, rather than inside it.
		root_ll.addView(linearLayout2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// The next button is the last child of the root, placed directly under the form with its
		// 30 dp top margin.
		root_ll.addView(next_button, next_buttonLP);
		
		
		
		LayoutParams root_llLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		return root_ll;
	}
}
