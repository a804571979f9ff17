/*
 * Builds a payment setup screen entirely in code and returns its root view. At the top is a fixed
 * title bar with a back image, a back label and a centred title. Below it, a scrolling column
 * holds a header band, a digits-only verification-code field beside a request-code button, a
 * payment-password section with password and confirm fields, an explanatory note, and a next-step
 * button with a caption. Colours, sizes and some texts are looked up through ResLoader while the
 * tree is built. Views get ids but no listeners, and each container is filled before it is added
 * to its parent.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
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
 * Has no fields, so each createView call builds a new, independent tree; two calls share only the
 * resource values they look up.
 */
public class sdk_yiji_step3_view_layout {

	/**
	 * 创建view
	 */
	public View createView(Context ctx){
		// Root column: the title bar is added first and the scroll area second, so the bar stays
		// outside the scrolling content and does not move with it.
		LinearLayout linearLayout0 = new LinearLayout(ctx,null);
		linearLayout0.setBackgroundColor(ResLoader.getColor(R.color.gray));
		linearLayout0.setOrientation(LinearLayout.VERTICAL);
			//标题栏
			LinearLayout llTitleContainer = new LinearLayout(ctx,null);
			// Ids set here and below are how the returned views can be found later; if two views
			// received the same value, a lookup would return only the first match in the tree.
			llTitleContainer.setId(R.style.address__Text);
			llTitleContainer.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
			llTitleContainer.setOrientation(LinearLayout.VERTICAL);
				RelativeLayout rlTitle = new RelativeLayout(ctx,null);
				rlTitle.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
				// Side padding uses the same dimension as the content rows further down, so the
				// back control lines up with their left edge.
				rlTitle.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0d,"dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0d,"dp"));
					ImageButton ibtnBack = new ImageButton(ctx,null);
					// The back label below anchors itself with RIGHT_OF on this same constant, so
					// the two must be changed together.
					ibtnBack.setId(R.style.Theme_dialog);
					ibtnBack.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.address));
					
					// Fixed width and height come from two dimension resources; the rules pin the
					// image to the left edge and centre it vertically in the bar.
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.indicator_right_padding), ResLoader.getDim(R.dimen.indicator_corner_radius));
					lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					lp.addRule(RelativeLayout.CENTER_VERTICAL);			
				rlTitle.addView(ibtnBack,lp);
					TextView backWord = new TextView(ctx, null);
					backWord.setTextColor(Color.WHITE);
					backWord.setText("返回");
					backWord.setTextSize(ResLoader.getDim(2131099673));
					RelativeLayout.LayoutParams backWordLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					// If no sibling carried this id, RelativeLayout would ignore the rule and the
					// label would sit at the left edge on top of the image.
					backWordLp.addRule(RelativeLayout.RIGHT_OF, R.style.Theme_dialog);
					backWordLp.addRule(RelativeLayout.CENTER_VERTICAL);
				rlTitle.addView(backWord, backWordLp);
				TextView tvTitle = new TextView(ctx,null);
				tvTitle.setTextColor(Color.WHITE);
				tvTitle.setText("收银台-易极付");
				tvTitle.setTextSize(ResLoader.getDim(2131099672));
				RelativeLayout.LayoutParams mLayoutParams =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// CENTER_IN_PARENT centres the title on the whole bar, independent of the back
				// control, so a wider back label does not shift it.
				mLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				rlTitle.addView(tvTitle,mLayoutParams);				
			// The row and its container are given the same fixed height from one resource, so the
			// container shows exactly one title row.
			llTitleContainer.addView(rlTitle,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.indicator_internal_padding)));					
		linearLayout0.addView(llTitleContainer,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.indicator_internal_padding)));
		    //中间内容
		    ScrollView scrollView = new ScrollView(ctx,null);
		    	// A ScrollView takes a single direct child, so this RelativeLayout wraps one
		    	// column and everything that should scroll goes into that column.
		    	RelativeLayout	relativeLayout = new RelativeLayout(ctx,null);
		    		LinearLayout linearLayout = new LinearLayout(ctx,null);
		    		linearLayout.setId(2131296345);
		    		linearLayout.setOrientation(LinearLayout.VERTICAL);
		    		//验证码标题
		    			LinearLayout ll1 = new LinearLayout(ctx,null);
		    			ll1.setGravity(Gravity.CENTER);
		    			// Header band: a horizontal row that centres one label; its height is
		    			// fixed by a dimension resource when the row is added to the column.
		    			ll1.setBackgroundColor(ResLoader.getColor(R.color.myorder_text_color));
		    			ll1.setOrientation(LinearLayout.HORIZONTAL);
		    			TextView tv1 = new TextView(ctx,null);
		    			tv1.setId(R.style.myactivity_lin);
		    			tv1.setTextColor(ResLoader.getColor(R.color.system_color));
		    			tv1.setText(ResLoader.getString(R.id.disabled));
		    			tv1.setPadding(ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"),ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"));
		    			tv1.setTextSize(ResLoader.getDim(2131099673));	    			
		    		ll1.addView(tv1,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		    	linearLayout.addView(ll1,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.left_menu_txt_size)));
		    		// A plain View with a background colour and a 1dp height serves as a
		    		// horizontal rule; the same pattern separates the rows below.
		    		View line1= new View(ctx,null);
		    		line1.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
		    	linearLayout.addView(line1,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d,"dp")));
		    	//验证码
		    			LinearLayout ll2 = new LinearLayout(ctx,null);
		    			ll2.setOrientation(LinearLayout.HORIZONTAL);
		    			ll2.setPadding(ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"),ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"));

		    				EditText etVerifyCode = new EditText(ctx,null);
		    				// The digits key listener rejects any non-digit key, and the number
		    				// input type below asks the soft keyboard for a numeric pad;
		    				// IME_ACTION_NEXT makes the action key move focus onward rather than
		    				// close the keyboard.
		    				etVerifyCode.setKeyListener(DigitsKeyListener.getInstance("1234567890"));//数字输入
		    				etVerifyCode.setId(R.style.CustomProgressDialog);
		    				etVerifyCode.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		    				etVerifyCode.setInputType(InputType.TYPE_CLASS_NUMBER);//纯数字
		    				etVerifyCode.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
		    				etVerifyCode.setPadding(ResLoader.getDim(2131099688),ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"),ResLoader.getDim(0d,"dp"));
		    				etVerifyCode.setTextSize(ResLoader.getDim(2131099673));
		    				etVerifyCode.setHint("填写验证码");
		    				// Zero width with weight 1 gives the field all row width left after
		    				// the button's wrap-content width and its 10dp left margin; for
		    				// example, a 300px inner row with a 100px button and a margin of 20px
		    				// leaves the field 180px.
		    				LayoutParams lp2 = new LinearLayout.LayoutParams(ResLoader.getDim(0d,"dp"), LayoutParams.MATCH_PARENT);
		    				lp2.weight=1;
		    			ll2.addView(etVerifyCode,lp2);
		    			// No click handler is set on this request-code button; behaviour has to be
		    			// attached by whoever holds the returned tree.
		    			Button btn=new Button(ctx,null);
		    			btn.setId(2131296299);
		    			btn.setBackgroundColor(ResLoader.getColor(R.color.title));
		    			btn.setTextColor(ResLoader.getColor(R.color.edit_hint));
		    			btn.setText("获取验证码");
		    			btn.setPadding(ResLoader.getDim(10d,"dp"), ResLoader.getDim(10d,"dp"),ResLoader.getDim(10d,"dp"),ResLoader.getDim(10d,"dp"));
		    			btn.setTextSize(ResLoader.getDim(2131099673));	    				
		    			LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		    			btnLp.setMargins(ResLoader.getDim(10d,"dp"), ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"));		    		
		    			ll2.addView(btn,btnLp);
		    		// The row height and its top margin both come from dimension resources, and
		    		// MATCH_PARENT on the field and the button makes both fill that height.
		    		LinearLayout.LayoutParams LpEt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099685));
		    		LpEt.setMargins(ResLoader.getDim(0d,"dp"), ResLoader.getDim(2131099684), ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"));
		    	linearLayout.addView(ll2,LpEt);
     			// Payment-password section: a rule, a heading, then the password container built
     			// next; this section goes into the column only after all of its children are in
     			// place.
     			LinearLayout llPaySettingContainer = new LinearLayout(ctx,null);
    			llPaySettingContainer.setId(2131296382);
    			llPaySettingContainer.setOrientation(LinearLayout.VERTICAL);
	    			View line3 = new View(ctx,null);
	    			line3.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
	    		llPaySettingContainer.addView(line3,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d,"dp")));
    			
	    			LinearLayout llPaySettingTitle = new LinearLayout(ctx,null);
	    			llPaySettingTitle.setOrientation(LinearLayout.VERTICAL);
	    			llPaySettingTitle.setPadding(ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"), ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"));
		    			TextView tvPayPwdTitle = new TextView(ctx,null);
		    			tvPayPwdTitle.setGravity(Gravity.CENTER_VERTICAL);
		    			tvPayPwdTitle.setTextColor(ResLoader.getColor(R.color.system_color));
		    			tvPayPwdTitle.setText("设置移动支付密码");
		    			tvPayPwdTitle.setTextSize(ResLoader.getDim(2131099673));
		    		llPaySettingTitle.addView(tvPayPwdTitle,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));			    					    			
		    		LinearLayout.LayoutParams paySettingTitleLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    		// Top and bottom margins come from one resource, so the heading is spaced
		    		// evenly between the rule above and the password rows below.
		    		paySettingTitleLp.setMargins(ResLoader.getDim(0d,"dp"), ResLoader.getDim(2131099679), ResLoader.getDim(0d,"dp"), ResLoader.getDim(2131099679));
		    	llPaySettingContainer.addView(llPaySettingTitle,paySettingTitleLp);
		    //设置密码及确认密码
  			LinearLayout llLoginPwdContainer = new LinearLayout(ctx,null);
			llLoginPwdContainer.setId(2131296347);
			llLoginPwdContainer.setOrientation(LinearLayout.VERTICAL);
    			View line5 = new View(ctx,null);
				line5.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
    		llLoginPwdContainer.addView(line5,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d,"dp")));
        		LinearLayout llLoginPwd = new LinearLayout(ctx,null);
        		llLoginPwd.setGravity(Gravity.CENTER_VERTICAL);
        		llLoginPwd.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        		llLoginPwd.setOrientation(LinearLayout.HORIZONTAL);
        		llLoginPwd.setPadding(ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"), ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"));
            		TextView tvLoginPwd = new TextView(ctx,null);
            		tvLoginPwd.setText("设置密码");
        			tvLoginPwd.setTextSize(ResLoader.getDim(2131099673));
        			LinearLayout.LayoutParams tvLoginPwdLp = new LinearLayout.LayoutParams(ResLoader.getDim(0d,"dp"), LayoutParams.WRAP_CONTENT);
        			// Label and field both have zero width, so they split the width left after the
        			// 20dp clear button and its 8dp right margin in a 3:9 ratio; for example,
        			// 240px left over gives the label 60px and the field 180px.
        			tvLoginPwdLp.weight=3;
            		llLoginPwd.addView(tvLoginPwd,tvLoginPwdLp);
	            	
            		EditText etLoginPwd = new EditText(ctx,null);
            		etLoginPwd.setId(2131296300);
            		etLoginPwd.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            		// The password input type tells the keyboard the text is a password, while the
            		// transformation method set below masks each typed character on screen.
            		etLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            		// Removing the background drops the field's default underline, so the row's
            		// own background colour shows behind the text.
            		etLoginPwd.setBackgroundDrawable(null);
            		etLoginPwd.setTextColor(ResLoader.getColor(R.color.separator));
            		etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        			etLoginPwd.setTextSize(ResLoader.getDim(2131099673));
        			etLoginPwd.setHint("请输入密码");
        			LinearLayout.LayoutParams etLoginPwdLp = new LinearLayout.LayoutParams(ResLoader.getDim(0d,"dp"), LayoutParams.WRAP_CONTENT);
        			etLoginPwdLp.weight=9;
            		llLoginPwd.addView(etLoginPwd,etLoginPwdLp);

            		Button btnLoginPwd = new Button(ctx,null);
            		// INVISIBLE rather than GONE keeps the 20dp slot reserved, so the weighted
            		// label and field widths are the same whether or not the button is shown.
            		btnLoginPwd.setVisibility(View.INVISIBLE);
            		btnLoginPwd.setId(2131296301);
            		btnLoginPwd.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.arrow_down));
            		btnLoginPwd.setPadding(0, 0, 0, 0);
            		btnLoginPwd.setText("清除");
            		// A 9sp label on a 20dp square with zero padding; the drawable background
            		// fills the square.
            		btnLoginPwd.setTextSize(ResLoader.getDim(9d, "sp"));
            		LinearLayout.LayoutParams btnLoginPwdLp = new LinearLayout.LayoutParams(ResLoader.getDim(20d,"dp"), ResLoader.getDim(20d,"dp"));
            		btnLoginPwdLp.setMargins(ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"), ResLoader.getDim(8d,"dp"), ResLoader.getDim(0d,"dp"));
            		llLoginPwd.addView(btnLoginPwd,btnLoginPwdLp);
        		// The password row and the confirm row use the same height resource, so the two
        		// rows match.
        		llLoginPwdContainer.addView(llLoginPwd,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678)));
	            	
        			View line6 = new View(ctx,null);
        			line6.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        		llLoginPwdContainer.addView(line6,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d,"dp")));
    		    
           		LinearLayout llConfirmPwd = new LinearLayout(ctx,null);
           			llConfirmPwd.setGravity(Gravity.CENTER_VERTICAL);
           			llConfirmPwd.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
           			llConfirmPwd.setOrientation(LinearLayout.HORIZONTAL);
           			llConfirmPwd.setPadding(ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"), ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"));
	            	TextView tvConfirmPwd = new TextView(ctx,null);
	            	tvConfirmPwd.setText("确认密码");
	        		tvConfirmPwd.setTextSize(ResLoader.getDim(2131099673));
	        		LinearLayout.LayoutParams tvConfirmPwdLp = new LinearLayout.LayoutParams(ResLoader.getDim(0d,"dp"), LayoutParams.WRAP_CONTENT);
	        		tvConfirmPwdLp.weight=3;
	            	llConfirmPwd.addView(tvConfirmPwd,tvConfirmPwdLp);
	            	
	            	EditText etConfirmPwd = new EditText(ctx,null);
	            	etConfirmPwd.setId(R.id.layout_container);
	            	// The NEXT chain starts at the verification-code field and ends here: DONE
	            	// makes the keyboard's action key finish input instead of moving to another
	            	// field.
	            	etConfirmPwd.setImeOptions(EditorInfo.IME_ACTION_DONE);
	            	etConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	            	etConfirmPwd.setBackgroundDrawable(null);
	            	etConfirmPwd.setTextColor(ResLoader.getColor(R.color.separator));
	            	etConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
	        		etConfirmPwd.setTextSize(ResLoader.getDim(2131099673));
	        		etConfirmPwd.setHint("请再次输入密码");
	        		LinearLayout.LayoutParams etConfirmPwdLp = new LinearLayout.LayoutParams(ResLoader.getDim(0d,"dp"), LayoutParams.WRAP_CONTENT);
	        		etConfirmPwdLp.weight=9;
	            	llConfirmPwd.addView(etConfirmPwd,etConfirmPwdLp);
	            	
	            	Button btnConfirmPwd = new Button(ctx,null);
	            	// Same reserved invisible slot as the first clear button; the two rows must
	            	// keep matching weights and button sizes so both fields start at the same
	            	// horizontal position.
	            	btnConfirmPwd.setVisibility(View.INVISIBLE);
	            	btnConfirmPwd.setId(2131296349);
	            	btnConfirmPwd.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.arrow_down));
	            	btnConfirmPwd.setPadding(0, 0, 0, 0);
	            	btnConfirmPwd.setText("清除");
	            	btnConfirmPwd.setTextSize(ResLoader.getDim(9d, "sp"));
	            	LinearLayout.LayoutParams btnConfirmPwdLp = new LinearLayout.LayoutParams(ResLoader.getDim(20d,"dp"), ResLoader.getDim(20d,"dp"));
	            	btnConfirmPwdLp.setMargins(ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"), ResLoader.getDim(8d,"dp"), ResLoader.getDim(0d,"dp"));
	            	llConfirmPwd.addView(btnConfirmPwd,btnConfirmPwdLp);
        		llLoginPwdContainer.addView(llConfirmPwd,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678)));
	            			
            	View line7 = new View(ctx,null);
            	line7.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        		llLoginPwdContainer.addView(line7,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d,"dp")));
  			// The explanatory note sits in its own padded row, so its text lines up with the field
  			// labels above.
  			LinearLayout llContainer = new LinearLayout(ctx,null);
  			llContainer.setPadding(ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"), ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"));

        		TextView tvContainer = new TextView(ctx,null);
        		tvContainer.setTextColor(ResLoader.getColor(R.color.separator));
        		tvContainer.setText("此密码为易极付的移动支付密码，保障您的支付安全。");
    			tvContainer.setTextSize(ResLoader.getDim(2131099674));
            	LinearLayout.LayoutParams tvContainerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            	tvContainerLp.setMargins(ResLoader.getDim(0d,"dp"), ResLoader.getDim(2131099679), ResLoader.getDim(0d,"dp"), ResLoader.getDim(2131099679));
        		llContainer.addView(tvContainer,tvContainerLp);
  			llLoginPwdContainer.addView(llContainer,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
  		// The password container goes inside the section container, which is then added with a
  		// 15dp top gap, so the rule, heading, rows and note move as one block.
  		llPaySettingContainer.addView(llLoginPwdContainer,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    		LinearLayout.LayoutParams llPaySettingConfirmLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    		llPaySettingConfirmLp.setMargins(ResLoader.getDim(0d, "dp"), ResLoader.getDim(15d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
    	linearLayout.addView(llPaySettingContainer, llPaySettingConfirmLp);
    	/***************************************下一步*************************************************************/
			LinearLayout llnext = new LinearLayout(ctx,null);
			llnext.setOrientation(LinearLayout.VERTICAL);
			llnext.setPadding(ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"),ResLoader.getDim(R.dimen.shadow_width),ResLoader.getDim(0d,"dp"));

			Button btn2=new Button(ctx,null);
			// As with the request-code button, no click handler is attached here; the button can
			// only be reached through its id.
			btn2.setId(R.style.AnimBottom);
			btn2.setBackgroundColor(ResLoader.getColor(R.color.Gray));
			btn2.setTextColor(ResLoader.getColor(R.color.edit_hint));
			btn2.setText("下一步");
			btn2.setTextSize(ResLoader.getDim(2131099672));
    		
			llnext.addView(btn2,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.min_label_width)));
		
    			TextView tv3 = new TextView(ctx,null);
    			tv3.setGravity(Gravity.CENTER);
    			tv3.setTextColor(ResLoader.getColor(R.color.title_text_color));
    			tv3.setText(ResLoader.getString(R.id.both));
    			tv3.setTextSize(ResLoader.getDim(2131099674));
    			LinearLayout.LayoutParams tv3Lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    			// The caption's top margin separates it from the button above; its text comes from
    			// a string lookup rather than a literal.
    			tv3Lp.setMargins(ResLoader.getDim(0d,"dp"), ResLoader.getDim(R.dimen.default_txt_size), ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"));
			
			llnext.addView(tv3,tv3Lp);
    		LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    		lp3.setMargins(ResLoader.getDim(0d,"dp"), ResLoader.getDim(R.dimen.header_footer_left_right_padding), ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"));
		linearLayout.addView(llnext,lp3);
		
		
	// The column fills the RelativeLayout in both directions and is its only child.
	relativeLayout.addView(linearLayout,new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
	scrollView.addView(relativeLayout,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(0d, "dp")));
					
	// The scroll area sits under the title bar in the root column; when the content is taller than
	// the space left, the ScrollView scrolls it.
	linearLayout0.addView(scrollView,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
	LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	
	// The root is returned unattached and without listeners, so the tree does nothing until the
	// caller places it and wires the buttons and fields by their ids.
	return linearLayout0;
	}
	
}
