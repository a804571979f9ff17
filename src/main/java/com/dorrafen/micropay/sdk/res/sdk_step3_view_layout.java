/*
 * Builds in code the view for paying with a new card. It contains a title bar, an SMS notice, a
 * verification code field with a resend button, a checkbox for saving the card, a hidden panel
 * with new-password and confirm-password rows, and a confirm button. Colours, sizes, strings and
 * drawables come through ResLoader, and interactive views get fixed ids for page code to find.
 * createPwdRow builds both masked password rows, which differ only in text and ids.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * 新卡支付第三步：短信验证码，可选保存银行卡并设置支付密码（PayVerifyPage）
 */
public class sdk_step3_view_layout {

	/**
	 * Same outer structure as the saved-card layout: a vertical root holding the title bar, then a
	 * ScrollView with one column of rows.
	 */
	public View createView(Context ctx){
		LinearLayout linearLayout0 = new LinearLayout(ctx,null);
		linearLayout0.setBackgroundColor(ResLoader.getColor(R.color.gray));
		linearLayout0.setOrientation(LinearLayout.VERTICAL);
			//标题栏
			RelativeLayout rlTitle = new RelativeLayout(ctx,null);
			// The bar's horizontal padding keeps the back button off the screen edge.
			rlTitle.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
			rlTitle.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0d,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0d,"dp"));
				ImageButton ibtnBack = new ImageButton(ctx,null);
				// This value is both the back button's id for page code and the anchor for
				// backWord's RIGHT_OF rule below.
				ibtnBack.setId(R.style.Theme_dialog);
				ibtnBack.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.address));
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.indicator_right_padding), ResLoader.getDim(R.dimen.indicator_corner_radius));
				lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				lp.addRule(RelativeLayout.CENTER_VERTICAL);
			rlTitle.addView(ibtnBack,lp);
				TextView backWord = new TextView(ctx, null);
				backWord.setTextColor(Color.WHITE);
				backWord.setText("返回");
				backWord.setTextSize(ResLoader.getDim(2131099673));
				RelativeLayout.LayoutParams backWordLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// RIGHT_OF finds ibtnBack by its id, so changing that id means changing this rule
				// too.
				backWordLp.addRule(RelativeLayout.RIGHT_OF, R.style.Theme_dialog);
				backWordLp.addRule(RelativeLayout.CENTER_VERTICAL);
			rlTitle.addView(backWord, backWordLp);
				TextView tvTitle = new TextView(ctx,null);
				tvTitle.setTextColor(Color.WHITE);
				tvTitle.setText("收银台-易极付");
				tvTitle.setTextSize(ResLoader.getDim(2131099672));
				RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
			rlTitle.addView(tvTitle,titleLp);
		linearLayout0.addView(rlTitle,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.indicator_internal_padding)));

		ScrollView scrollView = new ScrollView(ctx,null);
			// Every form row goes into this one vertical column, in top-to-bottom order.
			LinearLayout linearLayout = new LinearLayout(ctx,null);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			//短信已发送到手机
				LinearLayout ll1 = new LinearLayout(ctx,null);
				ll1.setGravity(Gravity.CENTER);
				ll1.setBackgroundColor(ResLoader.getColor(R.color.myorder_text_color));
					TextView tv1 = new TextView(ctx,null);
					// The notice text has an id so that page code can find it and change it.
					tv1.setId(R.style.myactivity_lin);
					tv1.setTextColor(ResLoader.getColor(R.color.system_color));
					tv1.setText(ResLoader.getString(R.id.disabled));
					tv1.setPadding(ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"),ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"));
					tv1.setTextSize(ResLoader.getDim(2131099673));
				ll1.addView(tv1,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			linearLayout.addView(ll1,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.left_menu_txt_size)));
			//验证码
				LinearLayout ll2 = new LinearLayout(ctx,null);
				ll2.setOrientation(LinearLayout.HORIZONTAL);
				ll2.setPadding(ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"),ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"));
					EditText etCode = new EditText(ctx,null);
					// The code field is looked up by the style value R.style.CustomProgressDialog
					// used as its id.
					etCode.setId(R.style.CustomProgressDialog);
					etCode.setImeOptions(EditorInfo.IME_ACTION_NEXT);
					etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
					// Only the left side is padded, using a dimension resource, which leaves the
					// text flush with the field's other edges.
					etCode.setPadding(ResLoader.getDim(2131099688),ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"),ResLoader.getDim(0d,"dp"));
					etCode.setTextSize(ResLoader.getDim(2131099673));
					etCode.setHint("填写验证码");
					// Zero width with weight 1 lets the code field take whatever row width the
					// resend button leaves.
					LayoutParams codeLp = new LinearLayout.LayoutParams(ResLoader.getDim(0d,"dp"), LayoutParams.MATCH_PARENT);
					codeLp.weight=1;
				ll2.addView(etCode,codeLp);
					Button btnResend = new Button(ctx,null);
					// The resend button here uses R.id.zrm, not the id used in the saved-card
					// layout, so page code for this step must look it up under this id.
					btnResend.setId(R.id.zrm);
					btnResend.setTextColor(ResLoader.getColor(R.color.edit_hint));
					btnResend.setText("获取验证码");
					btnResend.setPadding(ResLoader.getDim(10d,"dp"), ResLoader.getDim(10d,"dp"),ResLoader.getDim(10d,"dp"),ResLoader.getDim(10d,"dp"));
					btnResend.setTextSize(ResLoader.getDim(2131099673));
					LinearLayout.LayoutParams resendLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
					resendLp.setMargins(ResLoader.getDim(10d,"dp"), ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"));
				ll2.addView(btnResend,resendLp);
				LinearLayout.LayoutParams codeRowLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099685));
				// Only a top margin is set; the checkbox's own margins provide the space below
				// this row.
				codeRowLp.setMargins(ResLoader.getDim(0d,"dp"), ResLoader.getDim(2131099684), ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"));
			linearLayout.addView(ll2,codeRowLp);
			//保存银行卡并设置支付密码
				CheckBox cbSave = new CheckBox(ctx,null);
				// Page code finds the save checkbox by R.id.csmt.
				cbSave.setId(R.id.csmt);
				// A custom drawable from ResLoader replaces the platform's default check mark.
				cbSave.setButtonDrawable(ResLoader.getDrawable(R.drawable.below));
				// The leading spaces put a gap between the custom drawable and the label.
				cbSave.setText("  保存银行卡并设置移动支付密码");
				cbSave.setTextColor(ResLoader.getColor(R.color.separator));
				cbSave.setTextSize(ResLoader.getDim(2131099673));
				LinearLayout.LayoutParams saveLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Equal top and bottom margins space the checkbox away from the code row and the
				// panel below it.
				saveLp.setMargins(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(2131099679), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(2131099679));
			linearLayout.addView(cbSave,saveLp);
			//设置密码及确认密码（勾选后显示）
				LinearLayout llSavePanel = new LinearLayout(ctx,null);
				// The panel's id, R.id.llset, is how page code reaches it to change its
				// visibility.
				llSavePanel.setId(R.id.llset);
				// GONE takes no space, so until the panel is shown the confirm button sits
				// directly under the checkbox.
				llSavePanel.setVisibility(View.GONE);
				llSavePanel.setOrientation(LinearLayout.VERTICAL);
					View line1 = new View(ctx,null);
					line1.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
				llSavePanel.addView(line1,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d,"dp")));
				// The first row uses R.id.pwd_input with clear button R.id.btn_clear_pwd, and the
				// second uses R.id.pwd_confirm_input with R.id.btn_clear_verify; page code pairs
				// each field with its clear button through these ids.
				llSavePanel.addView(createPwdRow(ctx, "设置密码", "请输入6位以上支付密码", R.id.pwd_input, R.id.btn_clear_pwd),
						new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678)));
					View line2 = new View(ctx,null);
					line2.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
				llSavePanel.addView(line2,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d,"dp")));
				llSavePanel.addView(createPwdRow(ctx, "确认密码", "请再次输入密码", R.id.pwd_confirm_input, R.id.btn_clear_verify),
						new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678)));
					View line3 = new View(ctx,null);
					line3.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
				// With dividers above, between and below the two rows, all three dividers hide and
				// show together with the panel.
				llSavePanel.addView(line3,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d,"dp")));
			// WRAP_CONTENT height sizes the panel to its two rows and three dividers.
			linearLayout.addView(llSavePanel,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			//确认支付
				Button btnNext = new Button(ctx,null);
				// The confirm button's id is the style value R.style.AnimBottom, the same value
				// CardSetPage reads as its submit button id.
				btnNext.setId(R.style.AnimBottom);
				btnNext.setBackgroundColor(ResLoader.getColor(R.color.Gray));
				btnNext.setTextColor(ResLoader.getColor(R.color.edit_hint));
				btnNext.setText("确认支付");
				btnNext.setTextSize(ResLoader.getDim(2131099672));
				LinearLayout.LayoutParams nextLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.min_label_width));
				// The side margins match the form padding dimension, and the top margin separates
				// the button from the panel or checkbox above it.
				nextLp.setMargins(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(R.dimen.header_footer_left_right_padding), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0d,"dp"));
			linearLayout.addView(btnNext,nextLp);
		// ScrollView is a FrameLayout, so its child takes FrameLayout params; WRAP_CONTENT height
		// lets the opened panel push the column past the visible area and scroll.
		scrollView.addView(linearLayout,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		// MATCH_PARENT height gives the ScrollView the space left below the title bar.
		linearLayout0.addView(scrollView,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return linearLayout0;
	}

	/**
	 * 密码输入行：标题、密码框、清除按钮
	 */
	private View createPwdRow(Context ctx, String label, String hint, int editId, int clearId){
		// Each row is a label with weight 3, a masked password field with weight 9 and a 20x20 dp
		// clear button. The label and field share the width left after the button in a 3:9 ratio.
		LinearLayout row = new LinearLayout(ctx,null);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setPadding(ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"), ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"));
			TextView tvLabel = new TextView(ctx,null);
			tvLabel.setText(label);
			tvLabel.setTextSize(ResLoader.getDim(2131099673));
			LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(ResLoader.getDim(0d,"dp"), LayoutParams.WRAP_CONTENT);
			labelLp.weight=3;
		row.addView(tvLabel,labelLp);
			EditText etPwd = new EditText(ctx,null);
			etPwd.setId(editId);
			// The text class with the password variation gives a text keyboard while masking the
			// typed characters.
			etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			// A null background drops the EditText's default underline so the row colour shows.
			etPwd.setBackgroundDrawable(null);
			etPwd.setTextColor(ResLoader.getColor(R.color.separator));
			etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
			etPwd.setTextSize(ResLoader.getDim(2131099673));
			etPwd.setHint(hint);
			LinearLayout.LayoutParams pwdLp = new LinearLayout.LayoutParams(ResLoader.getDim(0d,"dp"), LayoutParams.WRAP_CONTENT);
			pwdLp.weight=9;
		row.addView(etPwd,pwdLp);
			Button btnClear = new Button(ctx,null);
			// INVISIBLE keeps the button's slot, so the password field keeps its width when the
			// button appears.
			btnClear.setVisibility(View.INVISIBLE);
			btnClear.setId(clearId);
			btnClear.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.arrow_down));
			btnClear.setPadding(0, 0, 0, 0);
			btnClear.setText("清除");
			btnClear.setTextSize(ResLoader.getDim(9d, "sp"));
			// The clear button is a fixed 20x20 dp square with an 8 dp right margin that keeps it
			// off the row's padded edge.
			LinearLayout.LayoutParams clearLp = new LinearLayout.LayoutParams(ResLoader.getDim(20d,"dp"), ResLoader.getDim(20d,"dp"));
			clearLp.setMargins(ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"), ResLoader.getDim(8d,"dp"), ResLoader.getDim(0d,"dp"));
		row.addView(btnClear,clearLp);
		return row;
	}
}
