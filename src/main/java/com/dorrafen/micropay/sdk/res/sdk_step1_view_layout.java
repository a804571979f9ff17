/*
 * Builds a payment screen's first step entirely in code and returns the root view without
 * attaching it anywhere. The root is a vertical LinearLayout whose children stack in the order
 * they are added: a title bar, an order summary row, two thin dividers, a card-number entry row,
 * another divider, a tip-and-link row, a full-width next button, and a bottom area that takes the
 * remaining height. All colors and sizes go through ResLoader, either by resource id or by a
 * number with a unit string. The class keeps no state, so every createView call produces a fresh,
 * independent view tree.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_step1_view_layout{

	/**
	 * Each widget that code may need later gets an id before it is added, so whoever holds the
	 * returned root can find it with findViewById. Some of these ids are taken from R.style or
	 * R.id constants. The order of addView calls on the root decides the top-to-bottom layout, so
	 * moving a block moves it on screen.
	 */
	public View createView(Context context){
		// The root has a gray background, and every section below is a direct or nested child of
		// it.
		LinearLayout mLinearLayout_4=new LinearLayout(context, null);
		mLinearLayout_4.setBackgroundColor(ResLoader.getColor(R.color.gray));
		mLinearLayout_4.setOrientation(LinearLayout.VERTICAL);

		//标题1
		RelativeLayout mRelativeLayout_1=new RelativeLayout(context, null);
		mRelativeLayout_1.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
		// The left and right padding both come from the shadow_width dimension and the vertical
		// padding is zero. The order row, the card row and the link row repeat this pattern, so
		// the edges of all four sections line up.
		mRelativeLayout_1.setPadding( 
				ResLoader.getDim(R.dimen.shadow_width), 
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(R.dimen.shadow_width), 
				ResLoader.getDim(0.0,"dp"));

		ImageButton mImageButton_1=new ImageButton(context, null);
		// The back label below uses this id as its RIGHT_OF anchor. The id must be set before that
		// rule is resolved at layout time, and it must stay unique within this RelativeLayout, or
		// the label loses its anchor and falls back to the left edge.
		mImageButton_1.setId(R.style.Theme_dialog);
		mImageButton_1.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.address));

		// The button's width and height come from two separate dimension resources, and it sits at
		// the left edge, centered vertically in the bar.
		RelativeLayout.LayoutParams mRelativeLayout_LayoutParams11=new RelativeLayout.LayoutParams( 
				ResLoader.getDim(R.dimen.indicator_right_padding), 
				ResLoader.getDim(R.dimen.indicator_corner_radius));
		mRelativeLayout_LayoutParams11.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		mRelativeLayout_LayoutParams11.addRule(RelativeLayout.CENTER_VERTICAL);
		mRelativeLayout_1.addView(mImageButton_1, mRelativeLayout_LayoutParams11);
		TextView backWord = new TextView(context, null);
		backWord.setTextColor(Color.WHITE);
		backWord.setText("返回");
		backWord.setTextSize(ResLoader.getDim(2131099673));
		RelativeLayout.LayoutParams backWordLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The anchor value here must match the image button's id exactly. Changing one without the
		// other breaks the side-by-side placement.
		backWordLp.addRule(RelativeLayout.RIGHT_OF, R.style.Theme_dialog);
		backWordLp.addRule(RelativeLayout.CENTER_VERTICAL);
		mRelativeLayout_1.addView(backWord, backWordLp);

		TextView mTextView_1=new TextView(context, null);
		mTextView_1.setTextColor(Color.WHITE);
		mTextView_1.setText("收银台-易极付");
		mTextView_1.setTextSize(ResLoader.getDim(2131099672));

		RelativeLayout.LayoutParams mRelativeLayout_LayoutParams12=new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT );
		// CENTER_IN_PARENT centers the title across the whole bar rather than in the space left
		// beside the back controls. A long title can therefore overlap the button and its label.
		mRelativeLayout_LayoutParams12.addRule(RelativeLayout.CENTER_IN_PARENT);
		mRelativeLayout_1.addView(mTextView_1, mRelativeLayout_LayoutParams12);

		// The bar's fixed height is taken from a dimension resource rather than from its content.
		LinearLayout.LayoutParams mRelativeLayout_LayoutParams1=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 
				ResLoader.getDim(R.dimen.indicator_internal_padding));
		mLinearLayout_4.addView(mRelativeLayout_1, mRelativeLayout_LayoutParams1);

		//订单信息
		LinearLayout mLinearLayout_5=new LinearLayout(context, null);
		// The order row is horizontal, with its children centered vertically. The left column and
		// the right amount area split the row by weight further down.
		mLinearLayout_5.setGravity( 
				Gravity.CENTER_VERTICAL);
		mLinearLayout_5.setId(R.style.title_style);
		mLinearLayout_5.setBackgroundColor(ResLoader.getColor(R.color.myorder_text_color));
		mLinearLayout_5.setOrientation(LinearLayout.HORIZONTAL);
		mLinearLayout_5.setPadding( 
				ResLoader.getDim(R.dimen.shadow_width), 
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(R.dimen.shadow_width), 
				ResLoader.getDim(0.0,"dp"));

		LinearLayout mLinearLayout_6=new LinearLayout(context, null);
		mLinearLayout_6.setOrientation(LinearLayout.VERTICAL);

		// This text view starts with no text. It is one of the id-bearing slots meant to be filled
		// in after the view is built.
		TextView mTextView_2=new TextView(context, null);
		mTextView_2.setId(R.style.titlebar_style);
		mTextView_2.setTextColor(ResLoader.getColor(R.color.system_color));
		mTextView_2.setTextSize(ResLoader.getDim(2131099674));

		LinearLayout.LayoutParams mLinearLayout_LayoutParams21=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT );
		mLinearLayout_6.addView(mTextView_2, mLinearLayout_LayoutParams21);

		LinearLayout mLinearLayout_7=new LinearLayout(context, null);
		mLinearLayout_7.setOrientation(LinearLayout.HORIZONTAL);

		TextView mTextView_3=new TextView(context, null);
		mTextView_3.setTextColor(ResLoader.getColor(R.color.system_color));
		mTextView_3.setText("订单号:");
		mTextView_3.setTextSize(ResLoader.getDim(2131099674));

		LinearLayout.LayoutParams mLinearLayout_LayoutParams31=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT );
		mLinearLayout_7.addView(mTextView_3, mLinearLayout_LayoutParams31);

		// This is the value slot next to the order-number caption. The caption and the value share
		// a horizontal row, so the value always follows the caption on the same line.
		TextView mTextView_4=new TextView(context, null);
		mTextView_4.setId(R.style.test_edit_text);
		mTextView_4.setTextColor(ResLoader.getColor(R.color.system_color));
		mTextView_4.setTextSize(ResLoader.getDim(2131099674));

		LinearLayout.LayoutParams mLinearLayout_LayoutParams32=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT );
		mLinearLayout_7.addView(mTextView_4, mLinearLayout_LayoutParams32);

		LinearLayout.LayoutParams mLinearLayout_LayoutParams22=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT );
		mLinearLayout_6.addView(mLinearLayout_7, mLinearLayout_LayoutParams22);

		// The exchange-rate row starts GONE, so it takes no space in the left column until
		// something sets it visible. Its children keep their ids even while hidden.
		LinearLayout mLinearLayout_8=new LinearLayout(context, null);
		mLinearLayout_8.setVisibility(View.GONE);
		mLinearLayout_8.setId(R.id.rate_firstcell);

		TextView mTextView_5=new TextView(context, null);
		// This text starts as a placeholder amount and is meant to be overwritten through its id.
		mTextView_5.setId(R.id.swapAmount);
		mTextView_5.setTextColor(ResLoader.getColor(R.color.system_color));
		mTextView_5.setText("$0.00");
		mTextView_5.setTextSize(ResLoader.getDim(2131099674));

		LinearLayout.LayoutParams mLinearLayout_LayoutParams51=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT );
		mLinearLayout_8.addView(mTextView_5, mLinearLayout_LayoutParams51);

		TextView mTextView_6=new TextView(context, null);
		mTextView_6.setId(2131296310);
		mTextView_6.setTextColor(ResLoader.getColor(R.color.system_color));
		mTextView_6.setText("汇率：");
		mTextView_6.setTextSize(ResLoader.getDim(2131099674));

		LinearLayout.LayoutParams mLinearLayout_LayoutParams61=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT );
		// Only the left margin is non-zero, which separates the rate caption from the amount
		// before it.
		mLinearLayout_LayoutParams61.setMargins(
				ResLoader.getDim(2131099681), 
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(0.0,"dp"));
		mLinearLayout_8.addView(mTextView_6, mLinearLayout_LayoutParams61);

		TextView mTextView_7=new TextView(context, null);
		mTextView_7.setId(R.id.rate);
		mTextView_7.setTextColor(ResLoader.getColor(R.color.system_color));
		mTextView_7.setText("");
		mTextView_7.setTextSize(ResLoader.getDim(2131099674));

		LinearLayout.LayoutParams mLinearLayout_LayoutParams71=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT );
		mLinearLayout_8.addView(mTextView_7, mLinearLayout_LayoutParams71);

		LinearLayout.LayoutParams mLinearLayout_LayoutParams81=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT );
		mLinearLayout_6.addView(mLinearLayout_8, mLinearLayout_LayoutParams81);

		// The left column gets weight 3 and the amount area below gets weight 2, so the row's
		// spare width is shared 3:2. For example, 500px of spare width gives 300px to the column
		// and 200px to the amount area.
		LinearLayout.LayoutParams mLinearLayout_LayoutParams23=new LinearLayout.LayoutParams( 
				ResLoader.getDim(0.0,"dp"), 
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mLinearLayout_LayoutParams23.weight=3f;
		mLinearLayout_5.addView(mLinearLayout_6, mLinearLayout_LayoutParams23);

		//（￥0.00）
		RelativeLayout mRelativeLayout_2=new RelativeLayout(context, null);

		// The larger amount sits at the right edge of its weighted area and is vertically
		// centered. It stays right-aligned however wide the 2/5 share turns out to be.
		TextView mTextView_8=new TextView(context, null);
		mTextView_8.setId(R.style.default_txt_style);
		mTextView_8.setTextColor(ResLoader.getColor(R.color.system_color));
		mTextView_8.setText("￥0.00");
		mTextView_8.setTextSize(ResLoader.getDim(2131099672));

		RelativeLayout.LayoutParams mRelativeLayout_LayoutParams22=new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT );
		mRelativeLayout_LayoutParams22.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mRelativeLayout_LayoutParams22.addRule(RelativeLayout.CENTER_VERTICAL);
		mRelativeLayout_2.addView(mTextView_8, mRelativeLayout_LayoutParams22);

		LinearLayout.LayoutParams mLinearLayout_LayoutParams24=new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0,"dp"), 
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mLinearLayout_LayoutParams24.weight=2f;
		mLinearLayout_5.addView(mRelativeLayout_2, mLinearLayout_LayoutParams24);

		// The order row has a fixed height from a dimension resource, so a long order number or a
		// visible rate row must fit within it.
		LinearLayout.LayoutParams mRelativeLayout_LayoutParams2=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 
				ResLoader.getDim(R.dimen.left_menu_txt_size));
		mLinearLayout_4.addView(mLinearLayout_5, mRelativeLayout_LayoutParams2);

		// The two 1dp divider lines are separated by a top margin on the second one, which draws a
		// band of the root's gray background between them.
		View mView_1=new View(context, null);
		mView_1.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));

		LinearLayout.LayoutParams mLinearLayout_LayoutParams1=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 
				ResLoader.getDim(1.0,"dp"));
		mLinearLayout_4.addView(mView_1, mLinearLayout_LayoutParams1);

		View mView_2=new View(context, null);
		mView_2.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));

		LinearLayout.LayoutParams mLinearLayout_LayoutParams2=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 
				ResLoader.getDim(1.0,"dp"));
		mLinearLayout_LayoutParams2.setMargins(
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(2131099675), 
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(0.0,"dp"));
		mLinearLayout_4.addView(mView_2, mLinearLayout_LayoutParams2);

		//（卡号）
		LinearLayout mLinearLayout_9=new LinearLayout(context, null);
		// The card row uses the same horizontal padding as the other sections. Its children split
		// the width by weight after the fixed-size clear button is placed.
		mLinearLayout_9.setGravity( 
				Gravity.CENTER_VERTICAL);
		mLinearLayout_9.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
		mLinearLayout_9.setOrientation(LinearLayout.HORIZONTAL);
		mLinearLayout_9.setPadding( 
				ResLoader.getDim(R.dimen.shadow_width), 
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(R.dimen.shadow_width), 
				ResLoader.getDim(0.0,"dp"));

		TextView mTextView_9=new TextView(context, null);
		mTextView_9.setText("卡号");
		mTextView_9.setTextSize(ResLoader.getDim(2131099673));

		// The caption takes weight 2 and the input takes weight 9 of the width left after the 20dp
		// button and its 8dp margin. For example, 330px left over gives 60px to the caption and
		// 270px to the input.
		LinearLayout.LayoutParams mLinearLayout_LayoutParams26=new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0,"dp"), 
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mLinearLayout_LayoutParams26.weight=2f;
		mLinearLayout_9.addView(mTextView_9, mLinearLayout_LayoutParams26);

		// The numeric input type brings up a number keypad. IME_ACTION_NEXT makes the keyboard's
		// action key move focus on instead of finishing the input.
		EditText mEditText_1=new EditText(context, null);
		mEditText_1.setId(R.style.massage_dialog);
		mEditText_1.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		mEditText_1.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Removing the background drops the platform's default underline and field padding, so the
		// row's own background shows through.
		mEditText_1.setBackgroundDrawable(null);
		mEditText_1.setTextColor(ResLoader.getColor(R.color.title_text_color));
		mEditText_1.setTextSize(ResLoader.getDim(2131099673));
		mEditText_1.setHint("请输入银行卡卡号");

		LinearLayout.LayoutParams mLinearLayout_LayoutParams27=new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0,"dp"), 
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mLinearLayout_LayoutParams27.weight=9f;
		mLinearLayout_9.addView(mEditText_1, mLinearLayout_LayoutParams27);

		Button mButton_2=new Button(context, null);
		// The clear button is INVISIBLE rather than GONE, so its 20dp slot stays reserved while
		// hidden. The input's width does not change when the button is shown.
		mButton_2.setVisibility(View.INVISIBLE);
		mButton_2.setId(R.id.ib_clear);
		mButton_2.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.arrow_down));
		mButton_2.setPadding(0, 0, 0, 0);
		mButton_2.setText("清除");
		mButton_2.setTextSize(ResLoader.getDim(9d, "sp"));

		// The button is a fixed 20dp square with an 8dp right margin before the row's end padding.
		LinearLayout.LayoutParams mLinearLayout_LayoutParams28=new LinearLayout.LayoutParams(
				ResLoader.getDim(20.0,"dp"), 
				ResLoader.getDim(20.0,"dp"));
		mLinearLayout_LayoutParams28.setMargins(
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(8.0,"dp"), 
				ResLoader.getDim(0.0,"dp"));
		mLinearLayout_9.addView(mButton_2, mLinearLayout_LayoutParams28);

		// The row height comes from a dimension resource, and gravity centers the caption, input
		// and button vertically within it.
		LinearLayout.LayoutParams mLinearLayout_LayoutParams25=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 
				ResLoader.getDim(2131099678));
		mLinearLayout_4.addView(mLinearLayout_9, mLinearLayout_LayoutParams25);

		View mView_3=new View(context, null);
		mView_3.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));

		LinearLayout.LayoutParams mLinearLayout_LayoutParams4=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 
				ResLoader.getDim(1.0,"dp"));
		// The bottom margin on this divider sets the gap before the tip-and-link row.
		mLinearLayout_LayoutParams4.setMargins(
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(R.dimen.bank_item_bankname_size));
		mLinearLayout_4.addView(mView_3, mLinearLayout_LayoutParams4);

		//（支持的银行卡）
		RelativeLayout mRelativeLayout_3=new RelativeLayout(context, null);
		mRelativeLayout_3.setPadding( 
				ResLoader.getDim(R.dimen.shadow_width), 
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(R.dimen.shadow_width), 
				ResLoader.getDim(0.0,"dp"));

		// The tip text starts empty at the left edge, with no background. It is meant to be filled
		// in through its id.
		TextView mTextView_10=new TextView(context, null);
		mTextView_10.setId(R.id.tip_txt);
		mTextView_10.setBackgroundDrawable(null);
		mTextView_10.setTextColor(ResLoader.getColor(R.color.dialog_sockid));
		mTextView_10.setText("");
		mTextView_10.setTextSize(ResLoader.getDim(2131099673));

		RelativeLayout.LayoutParams mRelativeLayout_LayoutParams31=new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT );
		mRelativeLayout_LayoutParams31.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		mRelativeLayout_LayoutParams31.addRule(RelativeLayout.CENTER_VERTICAL);
		mRelativeLayout_3.addView(mTextView_10, mRelativeLayout_LayoutParams31);

		TextView mTextView_11=new TextView(context, null);
		mTextView_11.setId(R.id.home_txt);
		mTextView_11.setTextColor(ResLoader.getColor(R.color.system_color));
		mTextView_11.setText("查询支持的银行列表");
		// The text view is made clickable so it can receive taps, but no click listener is
		// attached here. Any action has to be set by code that looks it up by its id.
		mTextView_11.setClickable(true);
		mTextView_11.setTextSize(ResLoader.getDim(2131099673));

		RelativeLayout.LayoutParams mRelativeLayout_LayoutParams32=new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT );
		mRelativeLayout_LayoutParams32.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mRelativeLayout_LayoutParams32.addRule(RelativeLayout.CENTER_VERTICAL);
		mRelativeLayout_3.addView(mTextView_11, mRelativeLayout_LayoutParams32);

		LinearLayout.LayoutParams mRelativeLayout_LayoutParams3=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mLinearLayout_4.addView(mRelativeLayout_3, mRelativeLayout_LayoutParams3);

		//下一步
		Button mButton_3=new Button(context, null);
		// The next button fills the width inside its left and right margins. Its height comes from
		// a dimension resource and its top margin separates it from the link row.
		mButton_3.setId(R.style.AnimBottom);
		mButton_3.setBackgroundColor(ResLoader.getColor(R.color.Gray));
		mButton_3.setTextColor(ResLoader.getColor(R.color.edit_hint));
		mButton_3.setText("下一步");
		mButton_3.setTextSize(ResLoader.getDim(2131099672));

		LinearLayout.LayoutParams mLinearLayout_LayoutParams35=new LinearLayout.LayoutParams( 
				ViewGroup.LayoutParams.MATCH_PARENT, 
				ResLoader.getDim(R.dimen.min_label_width));
		mLinearLayout_LayoutParams35.setMargins( 
				ResLoader.getDim(R.dimen.shadow_width), 
				ResLoader.getDim(R.dimen.bank_item_other_size), 
				ResLoader.getDim(R.dimen.shadow_width), 
				ResLoader.getDim(0.0,"dp"));
		mLinearLayout_4.addView(mButton_3, mLinearLayout_LayoutParams35);

		//提示
		RelativeLayout mRelativeLayout_4=new RelativeLayout(context, null);

		// The notice is pinned to the bottom of the final area, with a bottom margin from a
		// dimension resource. It stays at the screen's foot whatever the height above it, with its
		// text centered horizontally across the full width.
		TextView mTextView_12=new TextView(context, null);
		mTextView_12.setGravity(Gravity.CENTER_HORIZONTAL);
		mTextView_12.setId(R.style.textcolor);
		mTextView_12.setTextColor(ResLoader.getColor(R.color.title_text_color));
		// The notice text is loaded through ResLoader.getString instead of being set as a literal.
		mTextView_12.setText(ResLoader.getString(R.id.both));
		mTextView_12.setTextSize(ResLoader.getDim(2131099674));

		RelativeLayout.LayoutParams mRelativeLayout_LayoutParams41=new RelativeLayout.LayoutParams( 
				ViewGroup.LayoutParams.MATCH_PARENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mRelativeLayout_LayoutParams41.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mRelativeLayout_LayoutParams41.setMargins( 
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(R.dimen.default_txt_size));
		mRelativeLayout_4.addView(mTextView_12, mRelativeLayout_LayoutParams41);

		TextView mTextView_13=new TextView(context, null);
		mTextView_13.setId(R.id.duty);
		mTextView_13.setTextColor(ResLoader.getColor(R.color.system_color));
		mTextView_13.setText("使用易极付账户进行支付");
		mTextView_13.setPadding( 
				ResLoader.getDim(6.0,"dp"), 
				ResLoader.getDim(6.0,"dp"), 
				ResLoader.getDim(6.0,"dp"), 
				ResLoader.getDim(6.0,"dp"));

		RelativeLayout.LayoutParams mRelativeLayout_LayoutParams42=new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT );
		// This label is centered horizontally near the top of the bottom area, with 24dp above it
		// and 12dp below. It has 6dp of padding on every side, which widens its touch area.
		mRelativeLayout_LayoutParams42.addRule(RelativeLayout.CENTER_HORIZONTAL);
		mRelativeLayout_LayoutParams42.setMargins(
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(24.0,"dp"), 
				ResLoader.getDim(0.0,"dp"), 
				ResLoader.getDim(12.0,"dp"));
		mRelativeLayout_4.addView(mTextView_13, mRelativeLayout_LayoutParams42);

		// This area is the root's last child and uses MATCH_PARENT height, so it takes whatever
		// height is left below the button. Its contents are placed relative to that leftover
		// space.
		LinearLayout.LayoutParams mLinearLayout_LayoutParams43=new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mLinearLayout_4.addView(mRelativeLayout_4, mLinearLayout_LayoutParams43);

		LinearLayout.LayoutParams mLinearLayout_LayoutParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// The caller receives the unattached root and is responsible for adding it to a window or
		// container. All the child views are reached only through it.
		return mLinearLayout_4;
	}
}
