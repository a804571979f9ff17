/*
 * Builds, in code rather than from XML, the view tree for the screen where a user who forgot the
 * payment password sets a new one. Top to bottom, it holds a title bar with a back icon, a "返回"
 * label and a centred title, then a section heading, then two masked password rows separated by
 * 1dp lines, and finally a confirm button. createView keeps no state and returns a fresh,
 * unattached tree on every call. Colours and sizes come from ResLoader, either by resource id or
 * by a value with a unit. No listeners are attached here; the ids set on the inputs, clear buttons
 * and confirm button are the handles for reaching them.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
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
 * <b>功能：</b>忘记支付密码，设置新的支付密码（CardSetPage）<br>
 */
public class sdk_yiji_fgtpwd_step3_view_layout {
	public View createView(Context context) {
		// Root column that stacks the title bar, the form block and the confirm button in the
		// order they are added.
		LinearLayout root_ll = new LinearLayout(context, null);
		root_ll.setBackgroundColor(ResLoader.getColor(R.color.gray));
		root_ll.setOrientation(LinearLayout.VERTICAL);

		RelativeLayout relativeLayout1 = new RelativeLayout(context, null);
		relativeLayout1.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
		// The same horizontal padding dimen is used on the heading and both input rows, so their
		// contents line up on the left and right edges.
		relativeLayout1.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"));

		ImageButton imageButton1 = new ImageButton(context, null);
		RelativeLayout.LayoutParams imageButton1LP = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.indicator_right_padding), ResLoader.getDim(R.dimen.indicator_corner_radius));
		// This id is the anchor for the RIGHT_OF rule on backWord below, so the two must stay the
		// same value.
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
		// Places the label just right of the back icon by resolving the icon's id inside this
		// RelativeLayout.
		backWordLp.addRule(RelativeLayout.RIGHT_OF, R.style.Theme_dialog);
		backWordLp.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeLayout1.addView(backWord, backWordLp);

		TextView textView1 = new TextView(context,null);
		RelativeLayout.LayoutParams textView1LP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textView1.setTextColor(Color.WHITE);
		textView1.setText("收银台-易极付");
		textView1.setTextSize(ResLoader.getDim(2131099672));
		// Centred on the whole bar width, independent of the back icon and label on the left.
		textView1LP.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeLayout1.addView(textView1, textView1LP);
		// Title bar spans the full width at a fixed height taken from a dimen.
		root_ll.addView(relativeLayout1, new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.indicator_internal_padding)));

		LinearLayout linearLayout2 = new LinearLayout(context, null);
		linearLayout2.setOrientation(LinearLayout.VERTICAL);

		LinearLayout linearLayout3 = new LinearLayout(context, null);
		linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout3.setBackgroundColor(ResLoader.getColor(R.color.myorder_text_color));
		linearLayout3.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"));
		TextView title = new TextView(context, null);
		title.setTextColor(ResLoader.getColor(R.color.system_color));
		title.setText("设置新的移动支付密码");
		title.setTextSize(ResLoader.getDim(2131099673));
		linearLayout3.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		// Heading row has a fixed height from a dimen, and its text is vertically centred by the
		// gravity set above.
		linearLayout2.addView(linearLayout3, new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.left_menu_txt_size)));

		View headerSplitLine = new View(context, null);
		headerSplitLine.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
		LayoutParams  headerSplitLineLP = new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0,"dp"));
		// Only the top margin is non-zero, which leaves a gap between the heading row and this 1dp
		// divider.
		headerSplitLineLP.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(2131099675), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"));
		linearLayout2.addView(headerSplitLine, headerSplitLineLP);

		// 新密码
		LinearLayout lvr = new LinearLayout(context, null);
		lvr.setGravity(Gravity.CENTER_VERTICAL);
		lvr.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
		lvr.setOrientation(LinearLayout.HORIZONTAL);
		lvr.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"));
		TextView lab = new TextView(context, null);
		lab.setText("设置密码");
		lab.setTextSize(ResLoader.getDim(2131099673));
		// Width 0 plus weights 3 and 9 splits the row's leftover width 3:9. The leftover is what
		// remains after padding and the clear button's 20dp and 8dp right margin. For example,
		// 320px left over gives the label 80px and the field 240px.
		LayoutParams  labLP = new LayoutParams(ResLoader.getDim(0.0,"dp"),LayoutParams.WRAP_CONTENT);
		labLP.weight=3;
		lvr.addView(lab,labLP);

		EditText setPwd = new EditText(context, null);
		LayoutParams  setPwdLP = new LayoutParams(ResLoader.getDim(0.0,"dp"),LayoutParams.WRAP_CONTENT);
		setPwd.setId(2131296375); // setPwd
		// NEXT makes the keyboard's action key move focus onward, here toward the confirm field,
		// whose row is built next.
		setPwd.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		// The password input variation together with the password transformation method shows dots
		// instead of the typed characters.
		setPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		setPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
		// A null background removes the default EditText frame, so the row's own background colour
		// shows behind the text.
		setPwd.setBackgroundDrawable(null);
		setPwd.setTextColor(ResLoader.getColor(R.color.separator));
		setPwd.setTextSize(ResLoader.getDim(2131099673));
		setPwd.setHint("请输入6位以上支付密码");
		setPwdLP.weight=9;
		lvr.addView(setPwd,setPwdLP);

		Button setPwd_clear = new Button(context, null);
		LayoutParams  setPwd_clearLP = new LayoutParams(ResLoader.getDim(20.0,"dp"),ResLoader.getDim(20.0,"dp"));
		// INVISIBLE rather than GONE keeps the 20dp slot reserved, so the field's weighted width
		// does not change when the button is later shown.
		setPwd_clear.setVisibility(View.INVISIBLE);
		setPwd_clear.setId(2131296376); // setPwd_clear
		setPwd_clear.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.arrow_down));
		setPwd_clear.setPadding(0, 0, 0, 0);
		setPwd_clear.setText("清除");
		// A 9sp text size keeps "清除" small enough to sit inside the 20dp square button.
		setPwd_clear.setTextSize(ResLoader.getDim(9d, "sp"));
		setPwd_clearLP.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(8.0,"dp"), ResLoader.getDim(0.0,"dp"));
		lvr.addView(setPwd_clear,setPwd_clearLP);
		// Each input row gets the same fixed height from a dimen, with its children vertically
		// centred by the row's gravity.
		linearLayout2.addView(lvr, new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678)));

		View login_for_liner1 = new View(context, null);
		login_for_liner1.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
		linearLayout2.addView(login_for_liner1,  new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0,"dp")));

		// 确认密码
		LinearLayout lvr1 = new LinearLayout(context, null);
		// Same structure and styling as the new-password row; only the ids, the hint and the
		// keyboard action differ, so style changes should be made to both rows.
		lvr1.setGravity(Gravity.CENTER_VERTICAL);
		lvr1.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
		lvr1.setOrientation(LinearLayout.HORIZONTAL);
		lvr1.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"));
		TextView lab1 = new TextView(context, null);
		lab1.setText("确认密码");
		lab1.setTextSize(ResLoader.getDim(2131099673));
		LayoutParams  lab1LP = new LayoutParams(ResLoader.getDim(0.0,"dp"),LayoutParams.WRAP_CONTENT);
		lab1LP.weight=3;
		lvr1.addView(lab1,lab1LP);

		EditText confirmPwd = new EditText(context, null);
		LayoutParams  confirmPwdLP = new LayoutParams(ResLoader.getDim(0.0,"dp"),LayoutParams.WRAP_CONTENT);
		confirmPwd.setId(2131296377); // confirmPwd
		// DONE marks this field as the last input, so the keyboard shows a finishing action
		// instead of a next-field one.
		confirmPwd.setImeOptions(EditorInfo.IME_ACTION_DONE);
		confirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		confirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
		confirmPwd.setBackgroundDrawable(null);
		confirmPwd.setTextColor(ResLoader.getColor(R.color.separator));
		confirmPwd.setTextSize(ResLoader.getDim(2131099673));
		confirmPwd.setHint("请再次输入密码");
		confirmPwdLP.weight=9;
		lvr1.addView(confirmPwd,confirmPwdLP);

		Button confirmPwd_clear = new Button(context, null);
		LayoutParams  confirmPwd_clearLP = new LayoutParams(ResLoader.getDim(20.0,"dp"),ResLoader.getDim(20.0,"dp"));
		confirmPwd_clear.setVisibility(View.INVISIBLE);
		confirmPwd_clear.setId(2131296378); // confirmPwd_clear
		confirmPwd_clear.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.arrow_down));
		confirmPwd_clear.setPadding(0, 0, 0, 0);
		confirmPwd_clear.setText("清除");
		confirmPwd_clear.setTextSize(ResLoader.getDim(9d, "sp"));
		confirmPwd_clearLP.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(8.0,"dp"), ResLoader.getDim(0.0,"dp"));
		lvr1.addView(confirmPwd_clear,confirmPwd_clearLP);
		linearLayout2.addView(lvr1, new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678)));

		View login_for_liner2 = new View(context, null);
		login_for_liner2.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
		linearLayout2.addView(login_for_liner2,  new LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0,"dp")));

		Button next_button = new Button(context,null);
		// Full width, with a fixed height from a dimen.
		LayoutParams  next_buttonLP = new LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.min_label_width));
		next_button.setId(R.style.AnimBottom);
		next_button.setBackgroundColor(ResLoader.getColor(R.color.Gray));
		next_button.setTextColor(ResLoader.getColor(R.color.edit_hint));
		next_button.setText("确定");
		next_button.setTextSize(ResLoader.getDim(2131099672));
		// A 30dp top margin separates the button from the form, and its side margins match the
		// rows' padding so its edges line up with the row contents.
		next_buttonLP.setMargins(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(30.0,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0,"dp"));

		// The form block goes in before the button so the button sits below it; the button is a
		// direct child of root_ll, so its margins are measured against the root.
		root_ll.addView(linearLayout2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		root_ll.addView(next_button, next_buttonLP);
		// The tree is returned unattached, and the caller decides where to put it.
		return root_ll;
	}
}
