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

import cn.passguard.PassGuardEdit;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * 使用易极付账户登录支付（AccountPayPage）
 */
public class sdk_changeway_login_layout {

	public View createView(Context ctx){
		LinearLayout linearLayout0 = new LinearLayout(ctx,null);
		linearLayout0.setBackgroundColor(ResLoader.getColor(R.color.gray));
		linearLayout0.setOrientation(LinearLayout.VERTICAL);
			//标题栏
			RelativeLayout rlTitle = new RelativeLayout(ctx,null);
			rlTitle.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
			rlTitle.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0d,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0d,"dp"));
				ImageButton ibtnBack = new ImageButton(ctx,null);
				ibtnBack.setId(R.style.Theme_dialog);
				ibtnBack.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.address));
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.indicator_right_padding), ResLoader.getDim(R.dimen.indicator_corner_radius));
				lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				lp.addRule(RelativeLayout.CENTER_VERTICAL);
			rlTitle.addView(ibtnBack,lp);
				TextView tvTitle = new TextView(ctx,null);
				tvTitle.setTextColor(Color.WHITE);
				tvTitle.setText("收银台-易极付");
				tvTitle.setTextSize(ResLoader.getDim(2131099672));
				RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
			rlTitle.addView(tvTitle,titleLp);
		linearLayout0.addView(rlTitle,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.indicator_internal_padding)));
			//订单信息
			LinearLayout llOrder = new LinearLayout(ctx,null);
			llOrder.setGravity(Gravity.CENTER_VERTICAL);
			llOrder.setBackgroundColor(ResLoader.getColor(R.color.myorder_text_color));
			llOrder.setOrientation(LinearLayout.HORIZONTAL);
			llOrder.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0d,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0d,"dp"));
				LinearLayout llOrderInfo = new LinearLayout(ctx,null);
				llOrderInfo.setOrientation(LinearLayout.VERTICAL);
					TextView tvSeller = new TextView(ctx,null);
					tvSeller.setId(R.style.titlebar_style);
					tvSeller.setTextColor(ResLoader.getColor(R.color.system_color));
					tvSeller.setTextSize(ResLoader.getDim(2131099674));
				llOrderInfo.addView(tvSeller,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					LinearLayout llOrderNo = new LinearLayout(ctx,null);
					llOrderNo.setOrientation(LinearLayout.HORIZONTAL);
						TextView tvOrderNoLabel = new TextView(ctx,null);
						tvOrderNoLabel.setTextColor(ResLoader.getColor(R.color.system_color));
						tvOrderNoLabel.setText("订单号:");
						tvOrderNoLabel.setTextSize(ResLoader.getDim(2131099674));
					llOrderNo.addView(tvOrderNoLabel,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
						TextView tvOrderNo = new TextView(ctx,null);
						tvOrderNo.setId(R.style.test_edit_text);
						tvOrderNo.setTextColor(ResLoader.getColor(R.color.system_color));
						tvOrderNo.setTextSize(ResLoader.getDim(2131099674));
					llOrderNo.addView(tvOrderNo,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				llOrderInfo.addView(llOrderNo,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				LinearLayout.LayoutParams orderInfoLp = new LinearLayout.LayoutParams(ResLoader.getDim(0d,"dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
				orderInfoLp.weight=3;
			llOrder.addView(llOrderInfo,orderInfoLp);
				TextView tvAmount = new TextView(ctx,null);
				tvAmount.setId(R.style.default_txt_style);
				tvAmount.setGravity(Gravity.RIGHT);
				tvAmount.setTextColor(ResLoader.getColor(R.color.system_color));
				tvAmount.setText("￥0.00");
				tvAmount.setTextSize(ResLoader.getDim(2131099672));
				LinearLayout.LayoutParams amountLp = new LinearLayout.LayoutParams(ResLoader.getDim(0d,"dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
				amountLp.weight=2;
			llOrder.addView(tvAmount,amountLp);
		linearLayout0.addView(llOrder,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.left_menu_txt_size)));
			View line1 = new View(ctx,null);
			line1.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
			LinearLayout.LayoutParams line1Lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d,"dp"));
			line1Lp.setMargins(ResLoader.getDim(0d,"dp"), ResLoader.getDim(2131099675), ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"));
		linearLayout0.addView(line1,line1Lp);
			//易极付账户名
			LinearLayout llAccount = new LinearLayout(ctx,null);
			llAccount.setGravity(Gravity.CENTER_VERTICAL);
			llAccount.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
			llAccount.setOrientation(LinearLayout.HORIZONTAL);
			llAccount.setPadding(ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"), ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"));
				TextView tvAccount = new TextView(ctx,null);
				tvAccount.setText("账户名");
				tvAccount.setTextSize(ResLoader.getDim(2131099673));
				LinearLayout.LayoutParams tvAccountLp = new LinearLayout.LayoutParams(ResLoader.getDim(0d,"dp"), LayoutParams.WRAP_CONTENT);
				tvAccountLp.weight=3;
			llAccount.addView(tvAccount,tvAccountLp);
				EditText etAccount = new EditText(ctx,null);
				etAccount.setId(R.style.check_select_style);
				etAccount.setImeOptions(EditorInfo.IME_ACTION_NEXT);
				etAccount.setInputType(InputType.TYPE_CLASS_TEXT);
				etAccount.setBackgroundDrawable(null);
				etAccount.setTextColor(ResLoader.getColor(R.color.separator));
				etAccount.setTextSize(ResLoader.getDim(2131099673));
				etAccount.setHint("易极付账户名/手机号/邮箱");
				LinearLayout.LayoutParams etAccountLp = new LinearLayout.LayoutParams(ResLoader.getDim(0d,"dp"), LayoutParams.WRAP_CONTENT);
				etAccountLp.weight=9;
			llAccount.addView(etAccount,etAccountLp);
				Button btnAccountClear = new Button(ctx,null);
				btnAccountClear.setVisibility(View.INVISIBLE);
				btnAccountClear.setId(R.style.class_one_title);
				btnAccountClear.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.arrow_down));
				LinearLayout.LayoutParams btnAccountClearLp = new LinearLayout.LayoutParams(ResLoader.getDim(20d,"dp"), ResLoader.getDim(20d,"dp"));
				btnAccountClearLp.setMargins(ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"), ResLoader.getDim(8d,"dp"), ResLoader.getDim(0d,"dp"));
			llAccount.addView(btnAccountClear,btnAccountClearLp);
		linearLayout0.addView(llAccount,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678)));
			View line2 = new View(ctx,null);
			line2.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
		linearLayout0.addView(line2,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d,"dp")));
			//登录密码
			LinearLayout llPwd = new LinearLayout(ctx,null);
			llPwd.setGravity(Gravity.CENTER_VERTICAL);
			llPwd.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
			llPwd.setOrientation(LinearLayout.HORIZONTAL);
			llPwd.setPadding(ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"), ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"));
				TextView tvPwd = new TextView(ctx,null);
				tvPwd.setText("登录密码");
				tvPwd.setTextSize(ResLoader.getDim(2131099673));
				LinearLayout.LayoutParams tvPwdLp = new LinearLayout.LayoutParams(ResLoader.getDim(0d,"dp"), LayoutParams.WRAP_CONTENT);
				tvPwdLp.weight=3;
			llPwd.addView(tvPwd,tvPwdLp);
				PassGuardEdit etPwd = new PassGuardEdit(ctx,null);
				etPwd.setId(R.style.class_two_title);
				etPwd.setImeOptions(EditorInfo.IME_ACTION_DONE);
				etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
				etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
				etPwd.setBackgroundDrawable(null);
				etPwd.setTextColor(ResLoader.getColor(R.color.separator));
				etPwd.setTextSize(ResLoader.getDim(2131099673));
				etPwd.setHint("请输入登录密码");
				LinearLayout.LayoutParams etPwdLp = new LinearLayout.LayoutParams(ResLoader.getDim(0d,"dp"), LayoutParams.WRAP_CONTENT);
				etPwdLp.weight=9;
			llPwd.addView(etPwd,etPwdLp);
				Button btnPwdClear = new Button(ctx,null);
				btnPwdClear.setVisibility(View.INVISIBLE);
				btnPwdClear.setId(R.style.class_three_title);
				btnPwdClear.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.arrow_down));
				LinearLayout.LayoutParams btnPwdClearLp = new LinearLayout.LayoutParams(ResLoader.getDim(20d,"dp"), ResLoader.getDim(20d,"dp"));
				btnPwdClearLp.setMargins(ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"), ResLoader.getDim(8d,"dp"), ResLoader.getDim(0d,"dp"));
			llPwd.addView(btnPwdClear,btnPwdClearLp);
		linearLayout0.addView(llPwd,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678)));
			View line3 = new View(ctx,null);
			line3.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
		linearLayout0.addView(line3,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d,"dp")));
			//登录
			Button btnNext = new Button(ctx,null);
			btnNext.setId(R.style.AnimBottom);
			btnNext.setBackgroundColor(ResLoader.getColor(R.color.Gray));
			btnNext.setTextColor(ResLoader.getColor(R.color.edit_hint));
			btnNext.setText("登录");
			btnNext.setTextSize(ResLoader.getDim(2131099672));
			LinearLayout.LayoutParams nextLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.min_label_width));
			nextLp.setMargins(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(R.dimen.header_footer_left_right_padding), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0d,"dp"));
		linearLayout0.addView(btnNext,nextLp);
		return linearLayout0;
	}
}
