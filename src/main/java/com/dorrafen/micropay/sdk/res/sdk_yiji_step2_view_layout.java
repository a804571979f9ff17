/*
 * Builds, in code rather than from an XML layout, the view tree for the second step of adding a
 * bank card at a checkout screen. At the top is a fixed title bar. Below it a scrolling form shows
 * an order summary header, a card type row, phone, expiry and CVN2 input rows with clear buttons,
 * an agreement link, a tip and a next button. createView is the only entry point, and the class
 * has no fields, so nothing is shared between calls. Colors, dimensions, drawables and one string
 * come from ResLoader. Empty values and hidden rows carry ids so they can be found with
 * findViewById and filled in or shown later. Each child is configured and added to its parent
 * before its local variable is reused for the next view.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Holds no state, so one instance can build any number of independent trees. Each createView call
 * returns a fresh, unattached hierarchy tied to the given context.
 */
public class sdk_yiji_step2_view_layout {
	/**
	 * Returns a vertical root holding two children in order: the title bar, then a ScrollView with
	 * the form. Because the title bar sits outside the ScrollView, it stays in place while the
	 * form scrolls.
	 */
	public View createView(Context context) {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setBackgroundColor(ResLoader.getColor(R.color.gray));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// This first linearLayout_1 only wraps the title bar. The variable is reassigned for the
		// scrolled content once this instance has been added to the root.
		LinearLayout linearLayout_1 = new LinearLayout(context);
		linearLayout_1.setId(R.style.address__Text);
		linearLayout_1.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
		linearLayout_1.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout relativeLayout = new RelativeLayout(context);
		relativeLayout.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
		// Horizontal padding comes from the shadow_width dimension and vertical padding is zero.
		// The same padding is applied to every header and form row, so their contents start at the
		// same left edge.
		relativeLayout.setPadding(ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0.0,"dp"),ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0.0,"dp"));
		ImageButton imageButton = new ImageButton(context);
		// The backWord label's RIGHT_OF rule refers to this id. If only one of the two is changed,
		// RelativeLayout cannot find the anchor and places the label at the left edge, over the
		// button.
		imageButton.setId(R.style.Theme_dialog);
		imageButton.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.address));
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.indicator_right_padding),ResLoader.getDim(R.dimen.indicator_corner_radius));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeLayout.addView(imageButton, layoutParams);
		// The label reads "Back" and sits right of the image button, vertically centered with it.
		TextView backWord = new TextView(context, null);
		backWord.setTextColor(Color.WHITE);
		backWord.setText("返回");
		backWord.setTextSize(ResLoader.getDim(2131099673));
		RelativeLayout.LayoutParams backWordLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		backWordLp.addRule(RelativeLayout.RIGHT_OF, R.style.Theme_dialog);
		backWordLp.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeLayout.addView(backWord, backWordLp);
		TextView textView = new TextView(context);
		textView.setTextColor(Color.WHITE);
		// The screen title is centered in the whole bar with CENTER_IN_PARENT, not relative to the
		// back controls. It therefore stays centered however wide those controls are.
		textView.setText("收银台-易极付");
		textView.setTextSize(ResLoader.getDim(2131099672));
		// A new params object is created instead of editing the old one, because the image button
		// still holds the earlier object. Adding CENTER_IN_PARENT to that object would move the
		// button as well.
		layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeLayout.addView(textView, layoutParams);
		// The bar and its wrapper get the same fixed height dimension, so the wrapper adds no
		// extra space around the bar.
		linearLayout_1.addView(relativeLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.indicator_internal_padding)));
		linearLayout.addView(linearLayout_1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.indicator_internal_padding)));
		// A ScrollView accepts only one direct child. For that reason the whole form is first
		// collected in a single vertical LinearLayout and then added to the ScrollView as one
		// unit.
		ScrollView scrollView = new ScrollView(context);
		// The previous instance is already in the tree, and reassigning the variable does not
		// detach it. From here on, linearLayout_1 is the scrolled column.
		linearLayout_1 = new LinearLayout(context);
		linearLayout_1.setOrientation(LinearLayout.VERTICAL);
		// linearLayout_2 collects the header, the card rows and the agreement link. The scrolled
		// column then stacks the tip text and the next button below it.
		LinearLayout linearLayout_2 = new LinearLayout(context);
		linearLayout_2.setOrientation(LinearLayout.VERTICAL);
		// This is the order summary header. It is a horizontal row: the left column stacks an id'd
		// text, the order number line and a hidden rate line, and the right column shows the
		// amount.
		LinearLayout linearLayout_4 = new LinearLayout(context);
		linearLayout_4.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout_4.setId(R.style.title_style);
		linearLayout_4.setBackgroundColor(ResLoader.getColor(R.color.myorder_text_color));
		linearLayout_4.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout_4.setPadding(ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0.0,"dp"),ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0.0,"dp"));
		LinearLayout linearLayout_5 = new LinearLayout(context);
		linearLayout_5.setOrientation(LinearLayout.VERTICAL);
		textView = new TextView(context);
		// The text is left empty, and the id lets it be found and filled later. Several other
		// empty or placeholder texts below follow the same pattern.
		textView.setId(R.style.titlebar_style);
		textView.setTextColor(ResLoader.getColor(R.color.system_color));
		textView.setTextSize(ResLoader.getDim(2131099674));
		linearLayout_5.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		LinearLayout linearLayout_6 = new LinearLayout(context);
		linearLayout_6.setOrientation(LinearLayout.HORIZONTAL);
		textView = new TextView(context);
		textView.setTextColor(ResLoader.getColor(R.color.system_color));
		// The label reads "Order number:", and the id'd empty text added beside it holds the
		// value.
		textView.setText("订单号:");
		textView.setTextSize(ResLoader.getDim(2131099674));
		linearLayout_6.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		textView = new TextView(context);
		textView.setId(R.style.test_edit_text);
		textView.setTextColor(ResLoader.getColor(R.color.system_color));
		textView.setTextSize(ResLoader.getDim(2131099674));
		linearLayout_6.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		linearLayout_5.addView(linearLayout_6, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// The rate line starts GONE, so it takes no vertical space in the header. Making it
		// VISIBLE adds it under the order number line, holding an amount placeholder, a rate label
		// and a rate value.
		linearLayout_6 = new LinearLayout(context);
		linearLayout_6.setVisibility(View.GONE);
		linearLayout_6.setId(R.id.rate_firstcell);
		textView = new TextView(context);
		textView.setId(R.id.swapAmount);
		textView.setTextColor(ResLoader.getColor(R.color.system_color));
		textView.setText("$0.00");
		textView.setTextSize(ResLoader.getDim(2131099674));
		linearLayout_6.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		textView = new TextView(context);
		textView.setId(2131296310);
		textView.setTextColor(ResLoader.getColor(R.color.system_color));
		textView.setText("汇率：");
		textView.setTextSize(ResLoader.getDim(2131099674));
		LinearLayout.LayoutParams layoutParams_1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A left margin separates the "Rate:" label from the amount text before it in the same
		// line.
		layoutParams_1.setMargins(ResLoader.getDim(2131099681),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(0.0,"dp"));
		linearLayout_6.addView(textView, layoutParams_1);
		textView = new TextView(context);
		textView.setId(R.id.rate);
		textView.setTextColor(ResLoader.getColor(R.color.system_color));
		textView.setText("");
		textView.setTextSize(ResLoader.getDim(2131099674));
		linearLayout_6.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		linearLayout_5.addView(linearLayout_6, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// Width 0 with weight 3 means the column's width comes only from its weight. With the
		// amount column at weight 2, a 300dp inner width splits into 3/5 and 2/5, that is 180dp
		// and 120dp.
		LinearLayout.LayoutParams layoutParams_2 = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0,"dp"),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_2.weight = 3;
		linearLayout_4.addView(linearLayout_5, layoutParams_2);
		relativeLayout = new RelativeLayout(context);
		textView = new TextView(context);
		textView.setId(R.style.default_txt_style);
		textView.setTextColor(ResLoader.getColor(R.color.system_color));
		// The placeholder amount is right-aligned and vertically centered in its column, so longer
		// amounts grow toward the left.
		textView.setText("￥0.00");
		textView.setTextSize(ResLoader.getDim(2131099672));
		layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeLayout.addView(textView, layoutParams);
		layoutParams_2 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0,"dp"),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_2.weight = 2;
		linearLayout_4.addView(relativeLayout, layoutParams_2);
		// Both header rows use the left_menu_txt_size dimension as a fixed height, not
		// WRAP_CONTENT.
		linearLayout_2.addView(linearLayout_4, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.left_menu_txt_size)));
		linearLayout_4 = new LinearLayout(context);
		linearLayout_4.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout_4.setId(R.id.llHead);
		linearLayout_4.setBackgroundColor(ResLoader.getColor(R.color.myorder_text_color));
		linearLayout_4.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout_4.setPadding(ResLoader.getDim(R.dimen.shadow_width),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(R.dimen.shadow_width),
				ResLoader.getDim(0.0,"dp"));
		// The caption reads "Add bank card, step two: fill in the information reserved with the
		// bank."
		textView = new TextView(context);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setTextColor(ResLoader.getColor(R.color.system_color));
		textView.setText("添加银行卡第二步：填写银行卡预留信息");
		textView.setTextSize(ResLoader.getDim(2131099673));
		linearLayout_4.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		linearLayout_2.addView(linearLayout_4, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.left_menu_txt_size)));
		// A 1dp plain View with a background color acts as a horizontal divider. The same pattern
		// separates the rows below.
		View view = new View(context);
		view.setBackgroundColor( ResLoader.getColor(R.color.ShowLogistics_liner));
		linearLayout_2.addView(view, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1.0,"dp")));
		view = new View(context);
		view.setBackgroundColor( ResLoader.getColor(R.color.ShowLogistics_liner));
		// This second divider gets a top margin, so a band of the background shows between the two
		// lines. Nothing between them has its own background, so the root's gray shows through.
		layoutParams_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1.0,"dp"));
		layoutParams_1.setMargins(ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(2131099675),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(0.0,"dp"));
		linearLayout_2.addView(view, layoutParams_1);
		// Card type row: the label has weight 2 and the value area weight 9, and there are no
		// fixed-width children. The split is therefore 2/11 and 9/11; for example, a 330dp inner
		// width gives 60dp and 270dp.
		linearLayout_4 = new LinearLayout(context);
		linearLayout_4.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout_4.setBackgroundColor( ResLoader.getColor(R.color.edit_hint));
		linearLayout_4.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout_4.setPadding(ResLoader.getDim(R.dimen.shadow_width),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(R.dimen.shadow_width),
				ResLoader.getDim(0.0,"dp"));
		textView = new TextView(context);
		textView.setText("卡类型");
		textView.setTextSize(ResLoader.getDim(2131099673));
		layoutParams_2 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0,"dp"),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_2.weight = 2;
		linearLayout_4.addView(textView, layoutParams_2);
		relativeLayout = new RelativeLayout(context);
		textView = new TextView(context);
		// Three empty texts are placed inside the value area. The first has a left margin, the
		// second sits right of the first with an 8.5dp gap, and the third is pinned to the right
		// edge. The second one's RIGHT_OF rule depends on the first one's id.
		textView.setId(R.style.my_home_textview);
		textView.setTextSize( ResLoader.getDim(2131099673));
		layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(ResLoader.getDim(2131099681),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(0.0,"dp"));
		relativeLayout.addView(textView, layoutParams);
		textView = new TextView(context);
		textView.setId(R.style.order_detail_text);
		textView.setTextSize( ResLoader.getDim(2131099673));
		layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.RIGHT_OF, R.style.my_home_textview);
		layoutParams.setMargins(ResLoader.getDim(8.5,"dp"),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(0.0,"dp"));
		relativeLayout.addView(textView, layoutParams);
		textView = new TextView(context);
		textView.setId(R.style.massage_dialog);
		textView.setTextSize( ResLoader.getDim(2131099673));
		layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeLayout.addView(textView, layoutParams);
		layoutParams_2 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0,"dp"),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_2.weight = 9;
		linearLayout_4.addView(relativeLayout, layoutParams_2);
		// Every input row uses the same dimension resource for a fixed height, so the rows line up
		// evenly.
		linearLayout_2.addView(linearLayout_4, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ResLoader
				.getDim(2131099678)));
		view = new View(context);
		view.setBackgroundColor( ResLoader.getColor(R.color.ShowLogistics_liner));
		linearLayout_2.addView(view, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1.0,"dp")));
		textView = new TextView(context);
		textView.setTextColor( ResLoader.getColor(R.color.title_bg_color));
		// The caption reads "Please fill in the information reserved with the bank". Equal top and
		// bottom margins space it from the dividers around it.
		textView.setText("请填写银行预留信息");
		textView.setPadding(ResLoader.getDim(R.dimen.shadow_width),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(R.dimen.shadow_width),
				ResLoader.getDim(0.0,"dp"));
		textView.setTextSize(ResLoader.getDim(2131099673));
		layoutParams_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_1.setMargins(ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(2131099679),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(2131099679));
		linearLayout_2.addView(textView, layoutParams_1);
		view = new View(context);
		view.setBackgroundColor( ResLoader.getColor(R.color.ShowLogistics_liner));
		layoutParams_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1.0,"dp"));
		linearLayout_2.addView(view, layoutParams_1);
		linearLayout_4 = new LinearLayout(context);
		linearLayout_4.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout_4.setBackgroundColor( ResLoader.getColor(R.color.edit_hint));
		linearLayout_4.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout_4.setPadding(ResLoader.getDim(R.dimen.shadow_width),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(R.dimen.shadow_width),
				ResLoader.getDim(0.0,"dp"));
		// Phone row: a label at weight 2, the input at weight 9, and a fixed 20dp clear button
		// with an 8dp right margin. LinearLayout sizes the fixed child first and shares what is
		// left by weight. For example, 328dp minus 28dp leaves 300dp, giving the label about
		// 54.5dp and the input about 245.5dp.
		textView = new TextView(context);
		textView.setText("手机号");
		textView.setTextSize( ResLoader.getDim(2131099673));
		layoutParams_2=new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0,"dp"),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_2.weight=2;
		linearLayout_4.addView(textView,layoutParams_2);
		EditText editText=new EditText(context);
		editText.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
		editText.setId(R.id.et_phonenum_inputed);
		// IME_ACTION_DONE makes the keyboard's action key finish editing this field. The number
		// input type brings up a numeric keyboard.
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// A null background removes the default edit-text underline, so the field blends into the
		// row's background color.
		editText.setBackgroundDrawable( null);
		editText.setTextColor( ResLoader.getColor(R.color.separator));
		editText.setTextSize( ResLoader.getDim(2131099673));
		editText.setHint("银行预留手机号");
		layoutParams_2=new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0,"dp"),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_2.weight=9;
		linearLayout_4.addView(editText,layoutParams_2);
		// The clear button starts INVISIBLE rather than GONE, so it keeps its 20dp slot. If it is
		// shown later, the edit text's width does not change.
		Button button_1=new Button(context);
		button_1.setVisibility(View.INVISIBLE);
		button_1.setId(R.id.ib_clear_phone);
		button_1.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.arrow_down));
		// Zero padding lets the 9sp "Clear" label fit inside the 20dp square.
		button_1.setPadding(0, 0, 0, 0);
		button_1.setText("清除");
		button_1.setTextSize(ResLoader.getDim(9d, "sp"));
		layoutParams_2=new LinearLayout.LayoutParams(
				ResLoader.getDim(20.0,"dp"),
				ResLoader.getDim(20.0,"dp"));
		layoutParams_2.setMargins(ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(8.0,"dp"),
				ResLoader.getDim(0.0,"dp"));
		linearLayout_4.addView(button_1,layoutParams_2);
		linearLayout_2.addView(linearLayout_4,new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(2131099678)));
		view=new View(context);
		view.setBackgroundColor( ResLoader.getColor(R.color.ShowLogistics_liner));
		layoutParams_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1.0,"dp"));
		linearLayout_2.addView(view, layoutParams_1);
		// Expiry row, laid out the same way as the phone row. Its container has an id so the whole
		// row can be hidden or shown as one unit.
		linearLayout_4 = new LinearLayout(context);
		linearLayout_4.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout_4.setId(R.id.layout_validtime);
		linearLayout_4.setBackgroundColor( ResLoader.getColor(R.color.edit_hint));
		linearLayout_4.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout_4.setPadding(ResLoader.getDim(R.dimen.shadow_width),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(R.dimen.shadow_width),
				ResLoader.getDim(0.0,"dp"));
		textView = new TextView(context);
		textView.setText("有效期");
		textView.setTextSize( ResLoader.getDim(2131099673));
		layoutParams_2 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0,"dp"),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_2.weight = 2;
		linearLayout_4.addView(textView, layoutParams_2);
		editText = new EditText(context);
		editText.setKeyListener(DigitsKeyListener.getInstance("1234567890/"));
		editText.setId(R.id.valida_time);
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setBackgroundDrawable( null);
		editText.setTextColor( ResLoader.getColor(R.color.separator));
		editText.setText("");
		editText.setTextSize(ResLoader.getDim(2131099673));
		// The hint tells the user to enter the month and year from the card front as four digits,
		// for example 03/13 as 0313.
		editText.setHint("卡正面有效期，如03/13就输入0313");
		layoutParams_2 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0,"dp"),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_2.weight = 9;
		linearLayout_4.addView(editText, layoutParams_2);
		button_1 = new Button(context);
		button_1.setVisibility(View.INVISIBLE);
		button_1.setId(R.id.ib_clear_valid);
		button_1.setBackgroundDrawable( ResLoader.getDrawable(R.drawable.arrow_down));
		button_1.setPadding(0, 0, 0, 0);
		button_1.setText("清除");
		button_1.setTextSize(ResLoader.getDim(9d, "sp"));
		layoutParams_2 = new LinearLayout.LayoutParams(
				ResLoader.getDim(20.0,"dp"),
				ResLoader.getDim(20.0,"dp"));
		layoutParams_2.setMargins(ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim( 0.0,"dp"),
				ResLoader.getDim( 8.0,"dp"),
				ResLoader.getDim( 0.0,"dp"));
		linearLayout_4.addView(button_1, layoutParams_2);
		linearLayout_2.addView(linearLayout_4, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(2131099678)));
		// The CVN2 group wraps its own top divider, input row and bottom divider in one id'd
		// container. Hiding the container therefore removes all three together.
		LinearLayout linearLayout_3= new LinearLayout(context);
		linearLayout_3.setId(R.id.layout_cvv);
		linearLayout_3.setOrientation(LinearLayout.VERTICAL);
		view = new View(context);
		view.setBackgroundColor( ResLoader.getColor(R.color.ShowLogistics_liner));
		layoutParams_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1.0,"dp"));
		linearLayout_3.addView(view, layoutParams_1);
		linearLayout_4 = new LinearLayout(context);
		linearLayout_4.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout_4.setBackgroundColor( ResLoader.getColor(R.color.edit_hint));
		linearLayout_4.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout_4.setPadding(ResLoader.getDim(R.dimen.shadow_width),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(R.dimen.shadow_width),
				ResLoader.getDim(0.0,"dp"));
		textView = new TextView(context);
		textView.setText("CVN2");
		textView.setTextSize( ResLoader.getDim(2131099673));
		layoutParams_2 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0,"dp"),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_2.weight = 2;
		linearLayout_4.addView(textView, layoutParams_2);
		// Unlike the other two fields, no key listener is set here, so the allowed characters come
		// only from the number input type.
		editText = new EditText(context);
		editText.setId(R.id.cvv);
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setBackgroundDrawable( null);
		editText.setTextColor( ResLoader.getColor(R.color.separator));
		editText.setText("");
		editText.setTextSize( ResLoader.getDim(2131099673));
		// The hint asks for the last three or four digits on the back of the card.
		editText.setHint("银行卡背面末三位或四位数字");
		layoutParams_2 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0,"dp"),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_2.weight = 9;
		linearLayout_4.addView(editText, layoutParams_2);
		button_1 = new Button(context);
		button_1.setVisibility(View.INVISIBLE);
		button_1.setId(R.id.ib_clear_cvv);
		button_1.setBackgroundDrawable( ResLoader.getDrawable(R.drawable.arrow_down));
		button_1.setPadding(0, 0, 0, 0);
		button_1.setText("清除");
		button_1.setTextSize(ResLoader.getDim(9d, "sp"));
		layoutParams_2 = new LinearLayout.LayoutParams(ResLoader.getDim(20.0,"dp"),
				ResLoader.getDim(20.0,"dp"));
		layoutParams_2.setMargins(ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(8.0,"dp"),
				ResLoader.getDim(0.0,"dp"));
		linearLayout_4.addView(button_1, layoutParams_2);
		linearLayout_3.addView(linearLayout_4, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(2131099678)));
		view = new View(context);
		view.setBackgroundColor( ResLoader.getColor(R.color.ShowLogistics_liner));
		layoutParams_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1.0,"dp"));
		linearLayout_3.addView(view, layoutParams_1);
		// WRAP_CONTENT height makes the group exactly as tall as its dividers plus the row. It
		// also lets the group collapse to zero height when set to GONE.
		linearLayout_2.addView(linearLayout_3, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// The agreement link reads "View quick-pay agreement >" and is right-aligned across the
		// full width. It is marked clickable so it can respond to presses once a listener is
		// attached.
		textView = new TextView(context);
		textView.setGravity(Gravity.RIGHT);
		textView.setId(R.id.bank_bind_txt);
		textView.setTextColor( ResLoader.getColor(R.color.system_color));
		textView.setText("查看快捷支付协议  >");
		textView.setClickable(true);
		textView.setPadding(ResLoader.getDim(R.dimen.shadow_width),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(R.dimen.shadow_width),
				ResLoader.getDim(0.0,"dp"));
		textView.setTextSize( ResLoader.getDim(2131099673));
		layoutParams_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The top and bottom margins come from dimension resources and space the link from the
		// last divider and from the tip below.
		layoutParams_1.setMargins(ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(R.dimen.bank_item_bankname_size),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(2131099692));
		linearLayout_2.addView(textView, layoutParams_1);
		// The form block goes into the scrolled column first, so the tip and the next button
		// appear below it in the order they are added.
		linearLayout_1.addView(linearLayout_2, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		textView = new TextView(context);
		textView.setId(R.id.account_tip_txt);
		textView.setTextColor( ResLoader.getColor(R.color.title_text_color));
		// The tip text comes from ResLoader.getString rather than a literal. Its id lets the text
		// be found and changed later.
		textView.setText( ResLoader.getString(R.id.pullDownFromTop));
		textView.setPadding(ResLoader.getDim(R.dimen.shadow_width),
				ResLoader.getDim(0.0,"dp"),
				ResLoader.getDim(R.dimen.shadow_width),
				ResLoader.getDim(0.0,"dp"));
		textView.setTextSize( ResLoader.getDim(2131099674));
		layoutParams_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_1.setMargins(ResLoader.getDim( 0.0,"dp"),
				ResLoader.getDim( 2131099680),
				ResLoader.getDim( 0.0,"dp"),
				ResLoader.getDim( 0.0,"dp"));
		linearLayout_1.addView(textView, layoutParams_1);
		// The "Next" button spans the width minus shadow_width margins on each side. Its fixed
		// height comes from the min_label_width dimension.
		Button button = new Button(context);
		button.setId(R.style.AnimBottom);
		button.setBackgroundColor( ResLoader.getColor(R.color.Gray));
		button.setTextColor( ResLoader.getColor(R.color.edit_hint));
		button.setText("下一步");
		button.setTextSize( ResLoader.getDim(2131099672));
		layoutParams_1 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.min_label_width));
		layoutParams_1.setMargins(ResLoader.getDim( R.dimen.shadow_width),
				ResLoader.getDim( 2131099683),
				ResLoader.getDim( R.dimen.shadow_width),
				ResLoader.getDim( 0.0,"dp"));
		linearLayout_1.addView(button, layoutParams_1);
		// FrameLayout params are used because ScrollView is a FrameLayout subclass. WRAP_CONTENT
		// height lets the column grow taller than the viewport, which is what makes the content
		// scroll.
		scrollView.addView(linearLayout_1, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// The ScrollView is added after the title bar, so it sits below it in the root's vertical
		// order.
		linearLayout.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		LinearLayout.LayoutParams layoutParams_3 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The root is returned without being attached to any parent. The caller must add it to a
		// window or container before the ids set above can be looked up through the activity.
		return linearLayout;
	}

}
