/*
 * Builds in code the Android view tree for the first step of adding a bank card on a checkout
 * screen. The tree holds a title bar, an order summary with its amount, a balance panel,
 * cardholder and card-number rows, a bank-info line, a next button and a footer. createView makes
 * new widgets on every call and styles them with colors, dimensions, drawables and strings from
 * ResLoader. It nests them under a vertical root that it returns, and no state is kept between
 * calls. Widgets that show changing data get ids and empty or placeholder text, so findViewById on
 * the returned root can reach them to fill them in.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Has no fields, so one instance can build any number of independent trees. No listeners are
 * attached anywhere here, so the returned tree does nothing on clicks until its holder wires it
 * up.
 */
public class sdk_yiji_step1_view_layout {

	/**
	* 创建一个View
	* @param context 上下文（Activity）
	* @return 返回要创建的View
	*/
	public View createView(Context context){


		// The root has exactly two children, added in this order: the content block, which wraps
		// its rows, and the footer, which takes all remaining height. Every widget is built with
		// null attributes, so it starts from its default style and gets its look only from the
		// explicit setters below.
		LinearLayout rootLayout = new LinearLayout(context,null);
		rootLayout.setBackgroundColor(ResLoader.getColor(com.calvatro.yh.R.color.gray));
		rootLayout.setOrientation(LinearLayout.VERTICAL);

		// 添加子View
		//内容布局
			LinearLayout contentLayout = new LinearLayout(context,null);
			// Rows are stacked top to bottom in the order of the contentLayout.addView calls
			// further down, so moving one of those calls reorders the screen.
			contentLayout.setOrientation(LinearLayout.VERTICAL);

			// 添加子View
			//头布局
				RelativeLayout titleLayout = new RelativeLayout(context,null);
				titleLayout.setBackgroundColor(ResLoader.getColor(com.calvatro.yh.R.color.province_line_border));
				// Horizontal padding comes from the shadow_width dimension and vertical padding is
				// zero. The order, add-card, balance, holder, card-number and bank-info rows reuse
				// the same padding, so their contents share one left and one right edge.
				titleLayout.setPadding(ResLoader.getDim(com.calvatro.yh.R.dimen.shadow_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(com.calvatro.yh.R.dimen.shadow_width), ResLoader.getDim(0, "dp"));

				// 添加子View
				//标题栏取消按钮
					ImageButton cancelButton = new ImageButton(context,null);
					// This id is also the anchor of the RIGHT_OF rule on the back label below. The
					// two values must stay equal, or the label loses its anchor and falls to the
					// bar's left edge, on top of the button.
					cancelButton.setId(com.calvatro.yh.R.style.Theme_dialog);
					cancelButton.setBackgroundDrawable(ResLoader.getDrawable(com.calvatro.yh.R.drawable.address));

					// The button's width and height both come from dimensions. With no horizontal
					// rule it sits at the bar's left padding edge, and CENTER_VERTICAL centers it
					// in the bar's fixed height.
					RelativeLayout.LayoutParams cancelButtonParams = new RelativeLayout.LayoutParams(ResLoader.getDim(com.calvatro.yh.R.dimen.indicator_right_padding), ResLoader.getDim(com.calvatro.yh.R.dimen.indicator_corner_radius));
					cancelButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);

				titleLayout.addView(cancelButton, cancelButtonParams);
					TextView backWord = new TextView(context, null);
					backWord.setTextColor(Color.WHITE);
					backWord.setText("返回");
					backWord.setTextSize(ResLoader.getDim(2131099673));
					RelativeLayout.LayoutParams backWordLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					// Places the static "返回" label just right of the cancel button and centers it
					// vertically, so the pair reads as one back control at the left of the bar.
					backWordLp.addRule(RelativeLayout.RIGHT_OF, com.calvatro.yh.R.style.Theme_dialog);
					backWordLp.addRule(RelativeLayout.CENTER_VERTICAL);
				titleLayout.addView(backWord, backWordLp);

				//标题栏文本
					TextView titleText = new TextView(context,null);
					titleText.setTextColor(Color.WHITE);
					titleText.setText("收银台-易极付");
					titleText.setTextSize(ResLoader.getDim(2131099672));


					RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					// CENTER_IN_PARENT centers the title over the whole bar, not in the space
					// right of the back control. The title stays centered if the left items change
					// width, but long text can overlap them.
					titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);

				titleLayout.addView(titleText,  titleTextParams);

				// The title bar fills the width, and its height is fixed by a dimension rather
				// than wrapping its children.
				contentLayout.addView(titleLayout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ResLoader.getDim(com.calvatro.yh.R.dimen.indicator_internal_padding)));

			// 添加子View
			//订单
				LinearLayout orderLayout = new LinearLayout(context,null);
				orderLayout.setGravity(Gravity.CENTER_VERTICAL);
				// Container rows also get ids, so code holding the tree can find them, for example
				// to show or hide a whole section.
				orderLayout.setId(com.calvatro.yh.R.style.title_style);
				orderLayout.setBackgroundColor(ResLoader.getColor(com.calvatro.yh.R.color.myorder_text_color));
				orderLayout.setOrientation(LinearLayout.HORIZONTAL);
				orderLayout.setPadding(ResLoader.getDim(com.calvatro.yh.R.dimen.shadow_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(com.calvatro.yh.R.dimen.shadow_width), ResLoader.getDim(0, "dp"));

				// 添加子View
				//订单布局
					LinearLayout orderInfoLayout = new LinearLayout(context,null);
					orderInfoLayout.setOrientation(LinearLayout.VERTICAL);

					// 添加子View
					//订单名称
						TextView orderNameText = new TextView(context,null);
						// The order name has an id but no text, so it shows nothing until text is
						// set through that id.
						orderNameText.setId(com.calvatro.yh.R.style.titlebar_style);
						orderNameText.setTextColor(ResLoader.getColor(com.calvatro.yh.R.color.system_color));
						orderNameText.setTextSize(ResLoader.getDim(2131099674));

					orderInfoLayout.addView(orderNameText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

					// 添加子View
					//订单号布局
						LinearLayout orderNoLayout = new LinearLayout(context,null);
						orderNoLayout.setOrientation(LinearLayout.HORIZONTAL);

						// 添加子View
							TextView orderNoLabel = new TextView(context,null);
							orderNoLabel.setTextColor(ResLoader.getColor(com.calvatro.yh.R.color.system_color));
							orderNoLabel.setText("订单号:");
							orderNoLabel.setTextSize(ResLoader.getDim(2131099674));

						orderNoLayout.addView(orderNoLabel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

						//订单号
							TextView orderNoText = new TextView(context,null);
							// Only the value view has an id and starts empty. The "订单号:" label
							// beside it never changes.
							orderNoText.setId(com.calvatro.yh.R.style.test_edit_text);
							orderNoText.setTextColor(ResLoader.getColor(com.calvatro.yh.R.color.system_color));
							orderNoText.setTextSize(ResLoader.getDim(2131099674));

						orderNoLayout.addView(orderNoText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

					orderInfoLayout.addView(orderNoLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

					// 添加子View
					//汇率布局
						LinearLayout rateLayout = new LinearLayout(context,null);
						// GONE means the exchange-rate row takes no space in the order column
						// until it is made visible. Its three texts start as "$0.00", "汇率：" and
						// empty.
						rateLayout.setVisibility(View.GONE);
						rateLayout.setId(com.calvatro.yh.R.id.include_bank_head);

						// 添加子View
							TextView foreignAmountText = new TextView(context,null);
							foreignAmountText.setId(com.calvatro.yh.R.id.include_item_bank_default);
							foreignAmountText.setTextColor(ResLoader.getColor(com.calvatro.yh.R.color.system_color));
							foreignAmountText.setText("$0.00");
							foreignAmountText.setTextSize(ResLoader.getDim(2131099674));

						rateLayout.addView(foreignAmountText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

						//汇率
							TextView rateLabel = new TextView(context,null);
							rateLabel.setId(com.calvatro.yh.R.id.include_item_bank_id);
							rateLabel.setTextColor(ResLoader.getColor(com.calvatro.yh.R.color.system_color));
							rateLabel.setText("汇率：");
							rateLabel.setTextSize(ResLoader.getDim(2131099674));

							LinearLayout.LayoutParams rateLabelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
							// Only the left margin is set, which opens a gap between the foreign
							// amount and the rate label in this horizontal row.
							rateLabelParams.setMargins(ResLoader.getDim(2131099681), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

						rateLayout.addView(rateLabel, rateLabelParams);

						//汇率
							TextView rateText = new TextView(context,null);
							rateText.setId(com.calvatro.yh.R.id.equal_sellprice);
							rateText.setTextColor(ResLoader.getColor(com.calvatro.yh.R.color.system_color));
							rateText.setText("");
							rateText.setTextSize(ResLoader.getDim(2131099674));

						rateLayout.addView(rateText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

					orderInfoLayout.addView(rateLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

				LinearLayout.LayoutParams orderInfoParams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
				// Both order-row children request their width from ResLoader.getDim(0, "dp"), and
				// their weights 3.0 and 2.0 divide the row's leftover width 3:2. Example: 500 px
				// left over gives the order info 300 px and the amount cell 200 px.
				orderInfoParams.weight = 3.0f;
				orderLayout.addView(orderInfoLayout,orderInfoParams);

				// 添加子View
				//金额
					RelativeLayout amountLayout = new RelativeLayout(context,null);
					// 添加子View
					//金额显示
						TextView amountText = new TextView(context,null);
						amountText.setId(com.calvatro.yh.R.style.default_txt_style);
						amountText.setTextColor(ResLoader.getColor(com.calvatro.yh.R.color.system_color));
						amountText.setText("￥0.00");
						amountText.setTextSize(ResLoader.getDim(2131099672));



						RelativeLayout.LayoutParams amountTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						// The amount is pinned to the right of its cell and centered vertically,
						// so it lines up with the row's right padding. It starts as "￥0.00" until
						// updated through its id.
						amountTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						amountTextParams.addRule(RelativeLayout.CENTER_VERTICAL);

					amountLayout.addView(amountText,  amountTextParams);

					LinearLayout.LayoutParams amountLayoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
					amountLayoutParams.weight = 2.0f;
					orderLayout.addView(amountLayout,amountLayoutParams);

				// The order, add-card and balance rows all take their height from the same
				// left_menu_txt_size dimension, so changing that dimension resizes all three.
				contentLayout.addView(orderLayout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ResLoader.getDim(com.calvatro.yh.R.dimen.left_menu_txt_size)));

			// 添加子View
			//添加银行卡布局
				LinearLayout addCardLayout = new LinearLayout(context,null);
				addCardLayout.setGravity(Gravity.CENTER_VERTICAL);
				addCardLayout.setId(com.calvatro.yh.R.id.llHead);
				addCardLayout.setBackgroundColor(ResLoader.getColor(com.calvatro.yh.R.color.myorder_text_color));
				addCardLayout.setOrientation(LinearLayout.HORIZONTAL);
				addCardLayout.setPadding(ResLoader.getDim(com.calvatro.yh.R.dimen.shadow_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(com.calvatro.yh.R.dimen.shadow_width), ResLoader.getDim(0, "dp"));

				// 添加子View
					TextView addCardText = new TextView(context,null);
					addCardText.setGravity(Gravity.CENTER_VERTICAL);
					addCardText.setTextColor(ResLoader.getColor(com.calvatro.yh.R.color.system_color));
					// Static instruction text. It is the only child of this row and carries no id.
					addCardText.setText("添加银行卡第一步：请输入银行卡号");
					addCardText.setTextSize(ResLoader.getDim(2131099673));

				addCardLayout.addView(addCardText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

				contentLayout.addView(addCardLayout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ResLoader.getDim(com.calvatro.yh.R.dimen.left_menu_txt_size)));

			// 添加子View
			//显示余额布局
				LinearLayout balanceLayout = new LinearLayout(context,null);
				balanceLayout.setGravity(Gravity.CENTER_VERTICAL);
				balanceLayout.setId(com.calvatro.yh.R.id.flAddBox);
				balanceLayout.setBackgroundColor(ResLoader.getColor(com.calvatro.yh.R.color.myorder_text_color));
				// The balance panel is vertical: a title line at the left, then a value line. The
				// value line is centered horizontally by the gravity set on its params below.
				balanceLayout.setOrientation(LinearLayout.VERTICAL);
				balanceLayout.setPadding(ResLoader.getDim(com.calvatro.yh.R.dimen.shadow_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(com.calvatro.yh.R.dimen.shadow_width), ResLoader.getDim(0, "dp"));

				// 添加子View
				//可提现余额标题
					LinearLayout balanceTitleLayout = new LinearLayout(context,null);
					// 添加子View
					//可提现余额标题
						TextView balanceTitleText = new TextView(context,null);
						balanceTitleText.setText("可提现余额 :");
						balanceTitleText.setTextSize(ResLoader.getDim(2131099673));

					balanceTitleLayout.addView(balanceTitleText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

					balanceLayout.addView(balanceTitleLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

					// 添加子View
					//余额显示布局
						LinearLayout balanceValueLayout = new LinearLayout(context,null);
						balanceValueLayout.setOrientation(LinearLayout.HORIZONTAL);

						// 添加子View
						//余额显示字段
							TextView balanceText = new TextView(context,null);
							balanceText.setId(com.calvatro.yh.R.id.include_paySet);
							balanceText.setTextColor(ResLoader.getColor(com.calvatro.yh.R.color.system_color));
							// The balance value starts empty and is sized from 30 with unit "sp",
							// twice the 15 "sp" of the "元" unit label after it. The 5 dp left
							// margin on the unit keeps the two apart.
							balanceText.setTextSize(ResLoader.getDim(30, "sp"));

						balanceValueLayout.addView(balanceText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

						//单位显示
							TextView unitText = new TextView(context,null);
							unitText.setTextColor(ResLoader.getColor(com.calvatro.yh.R.color.classify_text_color));
							unitText.setText("元");
							unitText.setTextSize(ResLoader.getDim(15, "sp"));

							LinearLayout.LayoutParams unitTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
							unitTextParams.setMargins(ResLoader.getDim(5, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

						balanceValueLayout.addView(unitText, unitTextParams);

					LinearLayout.LayoutParams balanceValueParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					// In a vertical LinearLayout, gravity on a child's params positions it
					// horizontally. CENTER therefore centers the number and unit across the panel,
					// while the title line above stays left.
					balanceValueParams.gravity = Gravity.CENTER;
					balanceLayout.addView(balanceValueLayout,  balanceValueParams);

				contentLayout.addView(balanceLayout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ResLoader.getDim(com.calvatro.yh.R.dimen.left_menu_txt_size)));

				View divider1 = new View(context,null);
				divider1.setBackgroundColor(ResLoader.getColor(com.calvatro.yh.R.color.ShowLogistics_liner));
				// A 1 dp line the full width of the content block, in the ShowLogistics_liner
				// color.
				contentLayout.addView(divider1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(1, "dp")));

				View divider2 = new View(context,null);
				divider2.setBackgroundColor(ResLoader.getColor(com.calvatro.yh.R.color.ShowLogistics_liner));

				LinearLayout.LayoutParams divider2Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(1, "dp"));
				// The second line has a top margin from a dimension, so the two lines form a
				// double rule with a gap between them. The same pattern repeats after the holder
				// row.
				divider2Params.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(2131099675), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

				contentLayout.addView(divider2,  divider2Params);

				// 添加子View
				//持卡人布局
					LinearLayout holderLayout = new LinearLayout(context,null);
					holderLayout.setGravity(Gravity.CENTER_VERTICAL);
					holderLayout.setBackgroundColor(ResLoader.getColor(com.calvatro.yh.R.color.edit_hint));
					holderLayout.setOrientation(LinearLayout.HORIZONTAL);
					// The holder row gets a different background color (edit_hint) from the
					// summary rows above, which marks the start of the input section.
					holderLayout.setPadding(ResLoader.getDim(com.calvatro.yh.R.dimen.shadow_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(com.calvatro.yh.R.dimen.shadow_width), ResLoader.getDim(0, "dp"));

					// 添加子View
					//持卡人文字
						TextView holderLabel = new TextView(context,null);
						holderLabel.setText("持卡人");
						holderLabel.setTextSize(ResLoader.getDim(2131099673));

						LinearLayout.LayoutParams holderLabelParams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
						// In this row, the label weight 2.0 and the name cell weight 9.0 split the
						// leftover width 2:9. Example: 550 px left over gives 100 px and 450 px.
						holderLabelParams.weight = 2.0f;

					holderLayout.addView(holderLabel, holderLabelParams);

					// 添加子View
					//持卡人显示
						RelativeLayout holderNameLayout = new RelativeLayout(context,null);
						// 添加子View
							TextView holderNameText = new TextView(context,null);
							holderNameText.setId(com.calvatro.yh.R.id.tvAddBankName);
							holderNameText.setTextSize(ResLoader.getDim(2131099673));



							RelativeLayout.LayoutParams holderNameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
							// The left margin inside the name cell separates the holder name from
							// the label. The name has an id and no text, so it stays blank until
							// filled.
							holderNameParams.setMargins(ResLoader.getDim(2131099681), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

						holderNameLayout.addView(holderNameText,  holderNameParams);

						LinearLayout.LayoutParams holderNameLayoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
						holderNameLayoutParams.weight = 9.0f;

					holderLayout.addView(holderNameLayout,holderNameLayoutParams);

					ImageView pickBankImage = new ImageView(context,null);
					pickBankImage.setId(com.calvatro.yh.R.id.ibPickBank);
					pickBankImage.setImageDrawable(ResLoader.getDrawable(com.calvatro.yh.R.drawable.btns_white));

					// The image has a fixed 20 by 20 size and no weight. LinearLayout sizes it
					// first and shares only the remaining width between the weighted label and
					// name cell, so it stays at the row's right end.
					holderLayout.addView(pickBankImage, new LinearLayout.LayoutParams(ResLoader.getDim(20, "dp"), ResLoader.getDim(20, "dp")));

				// The holder row and the card-number row both take their height from the same
				// numeric dimension, so the two input rows match in height.
				contentLayout.addView(holderLayout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ResLoader.getDim(2131099678)));

				View divider3 = new View(context,null);
				divider3.setBackgroundColor(ResLoader.getColor(com.calvatro.yh.R.color.ShowLogistics_liner));
				contentLayout.addView(divider3, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(1, "dp")));

				View divider4 = new View(context,null);
				divider4.setBackgroundColor(ResLoader.getColor(com.calvatro.yh.R.color.ShowLogistics_liner));

				LinearLayout.LayoutParams divider4Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(1, "dp"));
				// Same double-rule spacing as the pair above the holder row.
				divider4Params.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(2131099675), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

				contentLayout.addView(divider4,  divider4Params);

				// 添加子View
				//卡号布局
					LinearLayout cardNoLayout = new LinearLayout(context,null);
					cardNoLayout.setGravity(Gravity.CENTER_VERTICAL);
					cardNoLayout.setBackgroundColor(ResLoader.getColor(com.calvatro.yh.R.color.edit_hint));
					cardNoLayout.setOrientation(LinearLayout.HORIZONTAL);
					cardNoLayout.setPadding(ResLoader.getDim(com.calvatro.yh.R.dimen.shadow_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(com.calvatro.yh.R.dimen.shadow_width), ResLoader.getDim(0, "dp"));

					// 添加子View
					//卡号文字
						TextView cardNoLabel = new TextView(context,null);
						cardNoLabel.setText("卡号");
						cardNoLabel.setTextSize(ResLoader.getDim(2131099673));

						LinearLayout.LayoutParams cardNoLabelParams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
						// Same 2:9 split as the holder row, so the "卡号" label and the input start
						// at the same x position as "持卡人" and the holder name.
						cardNoLabelParams.weight = 2.0f;

					cardNoLayout.addView(cardNoLabel, cardNoLabelParams);

					// 添加子View
							EditText cardNoEdit = new EditText(context,null);
							cardNoEdit.setGravity(Gravity.CENTER_VERTICAL);
							cardNoEdit.setId(com.calvatro.yh.R.style.massage_dialog);
							// TYPE_CLASS_NUMBER brings up a numeric keyboard. IME_ACTION_NEXT
							// makes the keyboard's action key move focus onward instead of
							// submitting.
							cardNoEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
							cardNoEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
							// A null background removes the default field frame, so the input
							// blends into the row color and only the hint or text shows.
							cardNoEdit.setBackgroundDrawable(null);
							cardNoEdit.setTextColor(ResLoader.getColor(com.calvatro.yh.R.color.title_text_color));
							cardNoEdit.setTextSize(ResLoader.getDim(2131099673));
							cardNoEdit.setHint("请输入银行卡卡号");

						// The input fills the row's height, so a tap anywhere in the row's
						// vertical span inside its column lands on the field.
						LinearLayout.LayoutParams cardNoEditParams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.FILL_PARENT);
						cardNoEditParams.weight = 9.0f;

					cardNoLayout.addView(cardNoEdit, cardNoEditParams);
					Button clearButton = new Button(context,null);
					// INVISIBLE, unlike GONE, keeps the button's 20 by 20 slot and 8 dp right
					// margin reserved. Showing it later does not shift or resize the input beside
					// it.
					clearButton.setVisibility(View.INVISIBLE);
					clearButton.setId(com.calvatro.yh.R.id.btn_sage);
					clearButton.setBackgroundDrawable(ResLoader.getDrawable(com.calvatro.yh.R.drawable.arrow_down));
					clearButton.setPadding(0, 0, 0, 0);
					clearButton.setText("清除");
					clearButton.setTextSize(ResLoader.getDim(9d, "sp"));

					LinearLayout.LayoutParams clearButtonParams = new LinearLayout.LayoutParams(ResLoader.getDim(20, "dp"), ResLoader.getDim(20, "dp"));
					clearButtonParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));

					cardNoLayout.addView(clearButton,  clearButtonParams);

					contentLayout.addView(cardNoLayout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ResLoader.getDim(2131099678)));

					View divider5 = new View(context,null);
					divider5.setBackgroundColor(ResLoader.getColor(com.calvatro.yh.R.color.ShowLogistics_liner));

					LinearLayout.LayoutParams divider5Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(1, "dp"));
					// This is the only divider with a bottom margin, which spaces the bank-info
					// line below the card-number row. That line gets no background color of its
					// own, so the root's gray shows through.
					divider5Params.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(com.calvatro.yh.R.dimen.bank_item_bankname_size));

					contentLayout.addView(divider5, divider5Params);

					RelativeLayout bankInfoLayout = new RelativeLayout(context,null);
					bankInfoLayout.setPadding(ResLoader.getDim(com.calvatro.yh.R.dimen.shadow_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(com.calvatro.yh.R.dimen.shadow_width), ResLoader.getDim(0, "dp"));
					// 添加子View
					//支付银行
						TextView payBankText = new TextView(context,null);
						payBankText.setId(com.calvatro.yh.R.id.item_left);
						payBankText.setBackgroundDrawable(null);
						payBankText.setTextColor(ResLoader.getColor(com.calvatro.yh.R.color.dialog_sockid));
						payBankText.setText("");
						payBankText.setTextSize(ResLoader.getDim(2131099673));

						RelativeLayout.LayoutParams payBankParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						payBankParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						// The paying-bank text is pinned left and starts empty. The
						// supported-banks link below is pinned right, so the two share the line
						// without any weights.
						payBankParams.addRule(RelativeLayout.CENTER_VERTICAL);

					bankInfoLayout.addView(payBankText, payBankParams);

					// 添加子View
					//查看支持
						TextView supportedBanksText = new TextView(context,null);
						supportedBanksText.setId(com.calvatro.yh.R.id.item_right);
						supportedBanksText.setTextColor(ResLoader.getColor(com.calvatro.yh.R.color.system_color));
						supportedBanksText.setText("查询支持的银行列表");
						// Marked clickable so the text takes touch events and press state. No
						// click listener is set on it here.
						supportedBanksText.setClickable(true);
						supportedBanksText.setTextSize(ResLoader.getDim(2131099673));

						RelativeLayout.LayoutParams supportedBanksParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						supportedBanksParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						supportedBanksParams.addRule(RelativeLayout.CENTER_VERTICAL);

					bankInfoLayout.addView(supportedBanksText, supportedBanksParams);

					// The bank-info line wraps its height, so its height follows its texts and not
					// a dimension like the rows above.
					contentLayout.addView(bankInfoLayout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

				// 添加子View
				//确定按钮
					Button nextButton = new Button(context,null);
					nextButton.setId(com.calvatro.yh.R.style.AnimBottom);
					// The next button is drawn with a flat background color instead of a drawable,
					// and its text uses the edit_hint color.
					nextButton.setBackgroundColor(ResLoader.getColor(com.calvatro.yh.R.color.Gray));
					nextButton.setTextColor(ResLoader.getColor(com.calvatro.yh.R.color.edit_hint));
					nextButton.setText("下一步");
					nextButton.setTextSize(ResLoader.getDim(2131099672));

					LinearLayout.LayoutParams nextButtonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(com.calvatro.yh.R.dimen.min_label_width));
					// The side margins reuse shadow_width, the same value as the rows' horizontal
					// padding, so the button's edges line up with the row contents. The top margin
					// comes from a separate dimension.
					nextButtonParams.setMargins(ResLoader.getDim(com.calvatro.yh.R.dimen.shadow_width), ResLoader.getDim(com.calvatro.yh.R.dimen.bank_item_other_size), ResLoader.getDim(com.calvatro.yh.R.dimen.shadow_width), ResLoader.getDim(0, "dp"));

				contentLayout.addView(nextButton, nextButtonParams);

			// WRAP_CONTENT height lets the content block take only what its rows need, which
			// leaves the rest of the root's height to the footer.
			rootLayout.addView(contentLayout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

			// 添加子View
			//底部文字
				TextView footerText = new TextView(context,null);
				// CENTER_HORIZONTAL|BOTTOM sits the text at the bottom middle of the footer's
				// area. The bottom padding from the default_txt_size dimension lifts it off the
				// edge.
				footerText.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
				footerText.setTextColor(ResLoader.getColor(com.calvatro.yh.R.color.title_text_color));
				footerText.setText(ResLoader.getString( com.calvatro.yh.R.id.both));
				footerText.setPadding(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(com.calvatro.yh.R.dimen.default_txt_size));
				footerText.setTextSize(ResLoader.getDim(2131099674));

			// In the vertical root, FILL_PARENT height makes the footer take all space below the
			// content block. Together with BOTTOM gravity, this keeps its text at the foot of the
			// screen whatever the content height.
			rootLayout.addView(footerText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		// Returns the root of a new tree. Views are never reused between calls, so a tree may be
		// attached to only one parent at a time, and each call needs its own attachment.
		return rootLayout;
	}
}
