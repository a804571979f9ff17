/*
 * Builds the view tree for a bank-card selection screen in code, with no XML inflation: a
 * transparent vertical root holds a content column and a footer text. createView is the only entry
 * point. It creates each widget, sets its attributes, then attaches it to its parent with
 * LayoutParams of the parent's type, so inner containers are filled before they are added upward.
 * Colors, drawables, sizes and strings come from ResLoader lookups, keyed either by R resource ids
 * or by a number with a "dp" unit. Several widgets get ids so they can be looked up later, and two
 * RIGHT_OF rules depend on sibling ids set earlier in the same method.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Has no fields, so each createView call returns a fresh tree that nothing here attaches to a
 * parent or window.
 */
public class  sdk_havepwd_selectcard_view_layout{
    /**
     * Returns the root LinearLayout; the caller has to attach it. The context is only passed to
     * each widget constructor.
     */
    public View createView(Context context) {
        // Root: vertical with a transparent background. Its two children are the content column
        // and the footer text, added in that order.
        LinearLayout __ResLoader = new LinearLayout(context, null);


        {
            __ResLoader.setBackgroundColor(ResLoader.getColor(R.color.transparency));
        }

        {
            __ResLoader.setOrientation(LinearLayout.VERTICAL);
        }



        // Content column. Children stack top to bottom in addView order: title bar, order summary
        // row, divider, section caption, divider, card-type row, divider, other-card link, next
        // button, help text.
        LinearLayout __ResLoader1 = new LinearLayout(context, null);


        {
            __ResLoader1.setOrientation(LinearLayout.VERTICAL);
        }



        // Title bar is a RelativeLayout so the back button and its label can pin left while the
        // title centers on its own.
        RelativeLayout __ResLoader2 = new RelativeLayout(context, null);


        {
            __ResLoader2.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
        }

        {
            // Horizontal padding of shadow_width on both sides and zero vertical padding. The
            // summary row, caption, card-type row and link use the same call, so their contents
            // share one left edge.
            __ResLoader2.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0, "dp"));
        }



        ImageButton __ResLoader3 = new ImageButton(context, null);

        {
            // This id is the anchor of the back label's RIGHT_OF rule below; if it changes, that
            // rule must change with it or the label loses its position.
            __ResLoader3.setId(R.style.Theme_dialog);
        }

        {
            __ResLoader3.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.address));
        }

        {
            android.widget.RelativeLayout.LayoutParams param;
            // Width and height come from two dimension resources, so the background drawable is
            // stretched to that box rather than drawn at its own size.
            param = new android.widget.RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.indicator_right_padding), ResLoader.getDim(R.dimen.indicator_corner_radius));
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT );
            param.addRule(RelativeLayout.CENTER_VERTICAL );
            __ResLoader2.addView(__ResLoader3, param);
            TextView backWord = new TextView(context, null);
            backWord.setTextColor(Color.WHITE);
            // Text "返回" (back) is a separate TextView with no click setup here; only the
            // ImageButton is a button widget.
            backWord.setText("返回");
            backWord.setTextSize(ResLoader.getDim(2131099673));
            RelativeLayout.LayoutParams backWordLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            backWordLp.addRule(RelativeLayout.RIGHT_OF, R.style.Theme_dialog);
            backWordLp.addRule(RelativeLayout.CENTER_VERTICAL);
            __ResLoader2.addView(backWord, backWordLp);
        }



        TextView __ResLoader4 = new TextView(context, null);

        {
            __ResLoader4.setTextColor(Color.WHITE);
        }

        {
            // Title is centered in the whole bar with CENTER_IN_PARENT, so its position does not
            // depend on the width of the back controls.
            __ResLoader4.setText("收银台-易极付");
        }

        {
            __ResLoader4.setTextSize(ResLoader.getDim(2131099672));
        }

        {
            android.widget.RelativeLayout.LayoutParams param;
            param = new android.widget.RelativeLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.CENTER_IN_PARENT );
            __ResLoader2.addView(__ResLoader4, param);
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            // The bar spans the column width at a fixed height from a dimension resource, and its
            // children are vertically centered in that height.
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.indicator_internal_padding));
            __ResLoader1.addView(__ResLoader2, param);
        }



        // Order summary row: horizontal, split by weights between a left column (order number and
        // an optional rate line) and a right amount box.
        LinearLayout __ResLoader5 = new LinearLayout(context, null);

        {
            __ResLoader5.setGravity(Gravity.CENTER_VERTICAL );
        }

        {
            __ResLoader5.setId(R.style.title_style);
        }

        {
            __ResLoader5.setBackgroundColor(ResLoader.getColor(R.color.myorder_text_color));
        }

        {
            __ResLoader5.setOrientation(LinearLayout.HORIZONTAL);
        }

        {
            __ResLoader5.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0, "dp"));
        }



        // Left column stacks three children: a text view with no text, the order number line, and
        // the hidden rate line.
        LinearLayout __ResLoader6 = new LinearLayout(context, null);


        {
            __ResLoader6.setOrientation(LinearLayout.VERTICAL);
        }



        TextView __ResLoader7 = new TextView(context, null);

        {
            // Starts with no text; the id is its only handle.
            __ResLoader7.setId(R.style.titlebar_style);
        }

        {
            __ResLoader7.setTextColor(ResLoader.getColor(R.color.system_color));
        }

        {
            __ResLoader7.setTextSize(ResLoader.getDim(2131099674));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            __ResLoader6.addView(__ResLoader7, param);
        }



        // Order number line: a fixed caption followed by an empty value view whose id is
        // test_edit_text.
        LinearLayout __ResLoader8 = new LinearLayout(context, null);


        {
            __ResLoader8.setOrientation(LinearLayout.HORIZONTAL);
        }



        TextView __ResLoader9 = new TextView(context, null);

        {
            __ResLoader9.setTextColor(ResLoader.getColor(R.color.system_color));
        }

        {
            // Caption "订单号:" (order number).
            __ResLoader9.setText("订单号:");
        }

        {
            __ResLoader9.setTextSize(ResLoader.getDim(2131099674));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            __ResLoader8.addView(__ResLoader9, param);
        }



        TextView __ResLoader10 = new TextView(context, null);

        {
            __ResLoader10.setId(R.style.test_edit_text);
        }

        {
            __ResLoader10.setTextColor(ResLoader.getColor(R.color.system_color));
        }

        {
            __ResLoader10.setTextSize(ResLoader.getDim(2131099674));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            __ResLoader8.addView(__ResLoader10, param);
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            __ResLoader6.addView(__ResLoader8, param);
        }



        LinearLayout __ResLoader11 = new LinearLayout(context, null);

        {
            // Starts GONE, so the whole rate line takes no space in the left column until its
            // visibility changes. Each of its three texts keeps its own id so it can be reached
            // separately.
            __ResLoader11.setVisibility(View.GONE);
        }

        {
            __ResLoader11.setId(R.id.rateZone);
        }



        TextView __ResLoader12 = new TextView(context, null);

        {
            __ResLoader12.setId(R.id.rate_calue);
        }

        {
            __ResLoader12.setTextColor(ResLoader.getColor(R.color.system_color));
        }

        {
            // Placeholder "$0.00". As the first child it comes before the "汇率：" (exchange rate)
            // caption, so the line reads amount, caption, value.
            __ResLoader12.setText("$0.00");
        }

        {
            __ResLoader12.setTextSize(ResLoader.getDim(2131099674));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            __ResLoader11.addView(__ResLoader12, param);
        }



        TextView __ResLoader13 = new TextView(context, null);

        {
            __ResLoader13.setId(R.id.rate_txt);
        }

        {
            __ResLoader13.setTextColor(ResLoader.getColor(R.color.system_color));
        }

        {
            __ResLoader13.setText("汇率：");
        }

        {
            __ResLoader13.setTextSize(ResLoader.getDim(2131099674));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            // Left margin only, which separates the caption from the amount before it.
            param.setMargins(ResLoader.getDim(2131099681), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
            __ResLoader11.addView(__ResLoader13, param);
        }



        TextView __ResLoader14 = new TextView(context, null);

        {
            __ResLoader14.setId(R.id.rate_txt_vla);
        }

        {
            __ResLoader14.setTextColor(ResLoader.getColor(R.color.system_color));
        }

        {
            // Starts empty, so nothing shows after the caption until text is set.
            __ResLoader14.setText("");
        }

        {
            __ResLoader14.setTextSize(ResLoader.getDim(2131099674));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            __ResLoader11.addView(__ResLoader14, param);
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            __ResLoader6.addView(__ResLoader11, param);
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            // Zero width with weight 3, against weight 2 for the amount box, splits the padded row
            // width 3:2. For example, 500 px gives 300 px here and 200 px to the amount. With
            // WRAP_CONTENT the weights would split only the space left after content widths.
            param = new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            param.weight = 3;
            __ResLoader5.addView(__ResLoader6, param);
        }



        // Amount box is a RelativeLayout so the amount can pin to its right edge.
        RelativeLayout __ResLoader15 = new RelativeLayout(context, null);



        TextView __ResLoader16 = new TextView(context, null);

        {
            __ResLoader16.setId(R.style.default_txt_style);
        }

        {
            __ResLoader16.setTextColor(ResLoader.getColor(R.color.system_color));
        }

        {
            // Placeholder "￥0.00", right-aligned and vertically centered in its 2/5 share of the
            // row.
            __ResLoader16.setText("￥0.00");
        }

        {
            __ResLoader16.setTextSize(ResLoader.getDim(2131099672));
        }

        {
            android.widget.RelativeLayout.LayoutParams param;
            param = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT  );
            param.addRule(RelativeLayout.CENTER_VERTICAL );
            __ResLoader15.addView(__ResLoader16, param);
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            param.weight = 2;
            __ResLoader5.addView(__ResLoader15, param);
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            // Fixed row height from a dimension resource. The row's CENTER_VERTICAL gravity
            // centers both weighted children inside it.
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,  ResLoader.getDim(R.dimen.left_menu_txt_size));
            __ResLoader1.addView(__ResLoader5, param);
        }



        // Full-width divider whose height is requested as 1 "dp" through getDim. The same pattern
        // repeats around the caption and the card-type row.
        View __ResLoader17 = new View(context, null);

        {
            __ResLoader17.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
            __ResLoader1.addView(__ResLoader17, param);
        }



        TextView __ResLoader18 = new TextView(context, null);

        {
            __ResLoader18.setTextColor(ResLoader.getColor(R.color.separator));
        }

        {
            // Caption "选择支付的银行卡" (choose the bank card to pay with). One dimension value sets both
            // its top and bottom margins.
            __ResLoader18.setText("选择支付的银行卡");
        }

        {
            __ResLoader18.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0, "dp"));
        }

        {
            __ResLoader18.setTextSize(ResLoader.getDim(2131099673));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(2131099691), ResLoader.getDim(0, "dp"), ResLoader.getDim(2131099691));
            __ResLoader1.addView(__ResLoader18, param);
        }



        View __ResLoader19 = new View(context, null);

        {
            __ResLoader19.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
            __ResLoader1.addView(__ResLoader19, param);
        }



        // Card-type row: horizontal with a fixed height and an edit_hint background color; its
        // contents are centered vertically.
        LinearLayout __ResLoader20 = new LinearLayout(context, null);

        {
            __ResLoader20.setGravity(Gravity.CENTER_VERTICAL );
        }

        {
            __ResLoader20.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        }

        {
            __ResLoader20.setOrientation(LinearLayout.HORIZONTAL);
        }

        {
            __ResLoader20.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0, "dp"));
        }



        TextView __ResLoader21 = new TextView(context, null);

        {
            __ResLoader21.setText("卡类型");
        }

        {
            __ResLoader21.setTextSize(ResLoader.getDim(2131099673));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weights 2 and 9 with zero widths split the padded row 2:9. For example, 440 px gives
            // 80 px to the "卡类型" (card type) label and 360 px to the details box.
            param.weight = 2;
            __ResLoader20.addView(__ResLoader21, param);
        }



        // Card details box with id bank_cary_num. Its three text views start with no text.
        RelativeLayout __ResLoader22 = new RelativeLayout(context, null);

        {
            __ResLoader22.setId(R.id.bank_cary_num);
        }



        TextView __ResLoader23 = new TextView(context, null);

        {
            __ResLoader23.setId(R.style.my_home_textview);
        }

        {
            __ResLoader23.setTextSize(ResLoader.getDim(2131099673));
        }

        {
            android.widget.RelativeLayout.LayoutParams param;
            param = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(ResLoader.getDim(2131099681), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
            __ResLoader22.addView(__ResLoader23, param);
        }



        TextView __ResLoader24 = new TextView(context, null);

        {
            __ResLoader24.setId(R.style.order_detail_text);
        }

        {
            __ResLoader24.setTextSize(ResLoader.getDim(2131099673));
        }

        {
            android.widget.RelativeLayout.LayoutParams param;
            param = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            // RIGHT_OF points at the id given to the first text view above. The rule only works
            // because both views are in this same RelativeLayout, so renaming that id means
            // editing both places.
            param.addRule(RelativeLayout.RIGHT_OF , R.style.my_home_textview);
            // Leaves a gap of 8.5 "dp" after the first text. The third text pins to the box's
            // right edge by its own rule, not relative to these two.
            param.setMargins(ResLoader.getDim(8.5f, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
            __ResLoader22.addView(__ResLoader24, param);
        }



        TextView __ResLoader25 = new TextView(context, null);

        {
            __ResLoader25.setId(R.style.massage_dialog);
        }

        {
            __ResLoader25.setTextSize(ResLoader.getDim(2131099673));
        }

        {
            android.widget.RelativeLayout.LayoutParams param;
            param = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            __ResLoader22.addView(__ResLoader25, param);
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            param.weight = 9;
            __ResLoader20.addView(__ResLoader22, param);
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678));
            __ResLoader1.addView(__ResLoader20, param);
        }



        View __ResLoader26 = new View(context, null);

        {
            __ResLoader26.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
            // Bottom margin on this divider spaces it from the link below.
            param.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.bank_item_bankname_size));
            __ResLoader1.addView(__ResLoader26, param);
        }



        TextView __ResLoader27 = new TextView(context, null);

        {
            __ResLoader27.setId(R.id.other_cards);
        }

        {
            __ResLoader27.setTextColor(ResLoader.getColor(R.color.system_color));
        }

        {
            // Link text "使用其它银行卡>>" (use another bank card).
            __ResLoader27.setText("使用其它银行卡>>");
        }

        {
            // Clickable only lets the view take touches. No listener is attached here, so a tap
            // has no effect until one is set on the view found by R.id.other_cards.
            __ResLoader27.setClickable(true);
        }

        {
            __ResLoader27.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0, "dp"));
        }

        {
            __ResLoader27.setTextSize(ResLoader.getDim(2131099673));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(2131099691), ResLoader.getDim(0, "dp"), ResLoader.getDim(2131099692));
            __ResLoader1.addView(__ResLoader27, param);
        }



        Button __ResLoader28 = new Button(context, null);

        {
            __ResLoader28.setId(R.style.AnimBottom);
        }

        {
            // A plain color background replaces the platform button drawable, and edit_hint is
            // used as the text color.
            __ResLoader28.setBackgroundColor(ResLoader.getColor(R.color.Gray));
        }

        {
            __ResLoader28.setTextColor(ResLoader.getColor(R.color.edit_hint));
        }

        {
            __ResLoader28.setText("下一步");
        }

        {
            __ResLoader28.setTextSize(ResLoader.getDim(2131099672));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.min_label_width));
            // Side margins equal the shadow_width padding used by the other rows, so the button
            // lines up with their contents. The top margin separates it from the link.
            param.setMargins(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(2131099692), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0, "dp"));
            __ResLoader1.addView(__ResLoader28, param);
        }



        TextView __ResLoader29 = new TextView(context, null);

        {
            __ResLoader29.setId(R.id.help_text);
        }

        {
            __ResLoader29.setTextColor(ResLoader.getColor(R.color.system_color));
        }

        {
            __ResLoader29.setText("使用易极付账户进行登录");
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            // Layout gravity centers this wrap-content help text horizontally inside the vertical
            // column, 24 dp below the button.
            param.gravity = Gravity.CENTER_HORIZONTAL;
            param.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(24, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
            __ResLoader1.addView(__ResLoader29, param);
        }

        {
            // The column wraps its height, so the footer added next gets whatever height remains
            // in the root.
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            __ResLoader.addView(__ResLoader1, param);
        }



        TextView __ResLoader30 = new TextView(context, null);

        {
            __ResLoader30.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL );
        }

        {
            __ResLoader30.setTextColor(ResLoader.getColor(R.color.title_text_color));
        }

        {
            // Footer text comes from ResLoader.getString rather than a literal.
            __ResLoader30.setText(ResLoader.getString(R.id.both));
        }

        {
            __ResLoader30.setTextSize(ResLoader.getDim(2131099674));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            // MATCH_PARENT height after the wrapped column makes the footer fill the rest of the
            // root. Its BOTTOM gravity plus the bottom margin keep the text near the lower edge
            // whatever the column's height.
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            param.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.default_txt_size));
            __ResLoader.addView(__ResLoader30, param);
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        }


        // Both root children are attached at this point.
        return __ResLoader;

    }
}
