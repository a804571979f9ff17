/*
 * Builds in code the view tree for paying with a saved card. It contains a title bar with a back
 * button, an SMS notice, a verification code field with a resend button, a payment password row,
 * credit-card expiry and CVN2 rows, a forgot-password link and a confirm button. All colours,
 * sizes, strings and drawables come through ResLoader. Interactive views get fixed ids that page
 * code uses with findViewById to attach behaviour. createInputRow builds the three label, input
 * and clear-button rows, which differ only in text, ids and input type.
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
 * 已绑卡支付：短信验证码、支付密码，信用卡另填有效期与CVN2（CardPaymentPage）
 */
public class sdk_havepwd_paycheck_view_layout {

	/**
	 * The root is a vertical column: a fixed-height title bar on top, then a ScrollView holding
	 * the form.
	 */
	public View createView(Context ctx){
		LinearLayout linearLayout0 = new LinearLayout(ctx,null);
		linearLayout0.setBackgroundColor(ResLoader.getColor(R.color.gray));
		linearLayout0.setOrientation(LinearLayout.VERTICAL);
			//标题栏
			RelativeLayout rlTitle = new RelativeLayout(ctx,null);
			// A RelativeLayout lets the back button sit on the left, the back text sit to its
			// right and the title sit centred, each placed independently.
			rlTitle.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
			rlTitle.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0d,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0d,"dp"));
				ImageButton ibtnBack = new ImageButton(ctx,null);
				// This is the same value CardSetPage compares as its back button id, so page code
				// and layout must agree on it.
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
				// RIGHT_OF finds its sibling by id, so this rule depends on ibtnBack carrying
				// R.style.Theme_dialog.
				backWordLp.addRule(RelativeLayout.RIGHT_OF, R.style.Theme_dialog);
				backWordLp.addRule(RelativeLayout.CENTER_VERTICAL);
			rlTitle.addView(backWord, backWordLp);
				TextView tvTitle = new TextView(ctx,null);
				tvTitle.setTextColor(Color.WHITE);
				tvTitle.setText("收银台-易极付");
				tvTitle.setTextSize(ResLoader.getDim(2131099672));
				RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// CENTER_IN_PARENT centres the title on the whole bar, not on the space left
				// beside the back controls.
				titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
			rlTitle.addView(tvTitle,titleLp);
		// The title bar spans the full width, with a fixed height taken from a dimension resource.
		linearLayout0.addView(rlTitle,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.indicator_internal_padding)));

		ScrollView scrollView = new ScrollView(ctx,null);
			// A single vertical column inside the ScrollView holds every form row in order.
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
			// The notice strip has a fixed height, and Gravity.CENTER on ll1 centres its text both
			// ways.
			linearLayout.addView(ll1,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.left_menu_txt_size)));
			//验证码
				LinearLayout ll2 = new LinearLayout(ctx,null);
				ll2.setOrientation(LinearLayout.HORIZONTAL);
				ll2.setPadding(ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"),ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"));
					EditText etCode = new EditText(ctx,null);
					// The code field uses a style value as its view id, so page code must look it
					// up by R.style.CustomProgressDialog.
					etCode.setId(R.style.CustomProgressDialog);
					// IME_ACTION_NEXT makes the keyboard's action key move focus to the next field
					// instead of closing input.
					etCode.setImeOptions(EditorInfo.IME_ACTION_NEXT);
					etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
					etCode.setPadding(ResLoader.getDim(2131099688),ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"),ResLoader.getDim(0d,"dp"));
					etCode.setTextSize(ResLoader.getDim(2131099673));
					etCode.setHint("填写验证码");
					// Zero width plus weight 1 gives the code field all the row width left over
					// after the wrap_content resend button and its 10 dp left margin.
					LayoutParams codeLp = new LinearLayout.LayoutParams(ResLoader.getDim(0d,"dp"), LayoutParams.MATCH_PARENT);
					codeLp.weight=1;
				ll2.addView(etCode,codeLp);
					Button btnResend = new Button(ctx,null);
					// Page code finds the resend button by R.id.getVerifyCodeTxt.
					btnResend.setId(R.id.getVerifyCodeTxt);
					btnResend.setTextColor(ResLoader.getColor(R.color.edit_hint));
					btnResend.setText("获取验证码");
					btnResend.setPadding(ResLoader.getDim(10d,"dp"), ResLoader.getDim(10d,"dp"),ResLoader.getDim(10d,"dp"),ResLoader.getDim(10d,"dp"));
					btnResend.setTextSize(ResLoader.getDim(2131099673));
					LinearLayout.LayoutParams resendLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
					resendLp.setMargins(ResLoader.getDim(10d,"dp"), ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"));
				ll2.addView(btnResend,resendLp);
				LinearLayout.LayoutParams codeRowLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099685));
				// Equal top and bottom margins separate the code row from the notice above and the
				// divider below.
				codeRowLp.setMargins(ResLoader.getDim(0d,"dp"), ResLoader.getDim(2131099684), ResLoader.getDim(0d,"dp"), ResLoader.getDim(2131099684));
			linearLayout.addView(ll2,codeRowLp);
			//支付密码
				View line1 = new View(ctx,null);
				// Each divider is a plain View, one dp high, with a background colour.
				line1.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
			linearLayout.addView(line1,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d,"dp")));
			// The payment password row passes password=true, so its input masks characters; its
			// clear button uses R.id.clear_paymentpwd.
			linearLayout.addView(createInputRow(ctx, "支付密码", "请输入移动支付密码", R.id.payAccount, R.id.clear_paymentpwd, true),
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678)));
			//信用卡：有效期、CVN2
				LinearLayout llCredit = new LinearLayout(ctx,null);
				// The expiry and CVN2 rows sit in one vertical container with its own id, so a
				// single view reference covers both credit-card rows and their dividers.
				llCredit.setId(R.id.expyGroup);
				llCredit.setOrientation(LinearLayout.VERTICAL);
					View line2 = new View(ctx,null);
					line2.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
				llCredit.addView(line2,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d,"dp")));
				// Expiry and CVN2 are built with password=false, so they get a numbers-only
				// keyboard and show their digits.
				llCredit.addView(createInputRow(ctx, "有效期", "卡正面有效期，如03/13就输入0313", R.id.expy, R.id.clear_expy, false),
						new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678)));
					View line3 = new View(ctx,null);
					line3.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
				llCredit.addView(line3,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d,"dp")));
				llCredit.addView(createInputRow(ctx, "CVN2", "银行卡背面末三位或四位数字", R.id.bankCvn2, R.id.clear_bankcvn2, false),
						new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678)));
			linearLayout.addView(llCredit,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				View line4 = new View(ctx,null);
				line4.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
			// line4 sits outside the credit group, so the bottom divider remains even when that
			// group is hidden.
			linearLayout.addView(line4,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d,"dp")));
			//忘记密码
				TextView tvForget = new TextView(ctx,null);
				// The forgot-password link uses R.id.selectOtherBankCard as its id, so page code
				// must use that id to handle taps on it.
				tvForget.setId(R.id.selectOtherBankCard);
				tvForget.setTextColor(ResLoader.getColor(R.color.system_color));
				tvForget.setText("忘记支付密码？");
				tvForget.setClickable(true);
				tvForget.setTextSize(ResLoader.getDim(2131099673));
				LinearLayout.LayoutParams forgetLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Gravity RIGHT in a vertical LinearLayout right-aligns this wrap_content link
				// within the column.
				forgetLp.gravity = Gravity.RIGHT;
				forgetLp.setMargins(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(2131099679), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0d,"dp"));
			linearLayout.addView(tvForget,forgetLp);
			//确认支付
				Button btnNext = new Button(ctx,null);
				// This is the same value CardSetPage reads as its submit button id.
				btnNext.setId(R.style.AnimBottom);
				btnNext.setBackgroundColor(ResLoader.getColor(R.color.Gray));
				btnNext.setTextColor(ResLoader.getColor(R.color.edit_hint));
				btnNext.setText("确认支付");
				btnNext.setTextSize(ResLoader.getDim(2131099672));
				LinearLayout.LayoutParams nextLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.min_label_width));
				// The side margins reuse the form's horizontal padding dimension, and the top
				// margin separates the button from the link above.
				nextLp.setMargins(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(R.dimen.header_footer_left_right_padding), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0d,"dp"));
			linearLayout.addView(btnNext,nextLp);
		// ScrollView is a FrameLayout, so its single child takes FrameLayout params; the
		// WRAP_CONTENT height lets the column grow past the visible area and scroll.
		scrollView.addView(linearLayout,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		// MATCH_PARENT height inside the vertical root gives the ScrollView all the space below
		// the fixed-height title bar.
		linearLayout0.addView(scrollView,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return linearLayout0;
	}

	/**
	 * 输入行：标题、输入框（密码或数字）、清除按钮
	 */
	private View createInputRow(Context ctx, String label, String hint, int editId, int clearId, boolean password){
		// Each row is a label with weight 3, an input with weight 9 and a 20x20 dp clear button
		// with an 8 dp right margin. The label and input split the width left after the button in
		// a 3:9 ratio, that is a quarter and three quarters.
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
			EditText etInput = new EditText(ctx,null);
			etInput.setId(editId);
			// A null background removes the EditText's default underline so the row's own colour
			// shows through.
			etInput.setBackgroundDrawable(null);
			etInput.setTextColor(ResLoader.getColor(R.color.separator));
			// Password rows get a masked text field; the other rows get a numbers-only keyboard.
			if(password){
				etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				etInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}else{
				etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			}
			etInput.setTextSize(ResLoader.getDim(2131099673));
			etInput.setHint(hint);
			LinearLayout.LayoutParams inputLp = new LinearLayout.LayoutParams(ResLoader.getDim(0d,"dp"), LayoutParams.WRAP_CONTENT);
			inputLp.weight=9;
		row.addView(etInput,inputLp);
			Button btnClear = new Button(ctx,null);
			// INVISIBLE, unlike GONE, keeps the button's 20 dp slot, so the input does not resize
			// when the button appears.
			btnClear.setVisibility(View.INVISIBLE);
			btnClear.setId(clearId);
			btnClear.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.arrow_down));
			btnClear.setPadding(0, 0, 0, 0);
			btnClear.setText("清除");
			// The label uses a fixed 9 sp size so it fits inside the 20 dp button.
			btnClear.setTextSize(ResLoader.getDim(9d, "sp"));
			LinearLayout.LayoutParams clearLp = new LinearLayout.LayoutParams(ResLoader.getDim(20d,"dp"), ResLoader.getDim(20d,"dp"));
			clearLp.setMargins(ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"), ResLoader.getDim(8d,"dp"), ResLoader.getDim(0d,"dp"));
		row.addView(btnClear,clearLp);
		return row;
	}
}
