/*
 * Builds the card-selection screen entirely in code and returns its root, a vertical LinearLayout,
 * without inflating any XML layout. createView stacks these pieces from top to bottom: a title bar
 * with a back arrow and labels, an order summary row, a cardholder row, a card row, an agreement
 * link, a next button and a footer text, separated by 1dp divider views. Every color, drawable and
 * size comes through ResLoader, either from a resource constant or from a literal dp amount. Views
 * that other code may need to reach get ids so they can be found with findViewById on the returned
 * tree. Several RelativeLayout rules depend on those ids matching between siblings.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Builds the card selection view in code.
 */
public class sdk_yiji_selectcard_view_layout {

    /**
     * Each call builds a new view tree from the given context and caches nothing, so ids are only
     * unique within one returned tree. The caller has to attach the result to a window or parent
     * before it shows.
     */
    public View createView(Context context) {
        LinearLayout layout1 = new LinearLayout(context, null);
        layout1.setBackgroundColor(ResLoader.getColor(R.color.transparency));
        layout1.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout relativeLayout3 = new RelativeLayout(context, null);
        relativeLayout3.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
        // Left and right padding come from shadow_width and vertical padding is zero. Several rows
        // below repeat this pattern, so their content starts at the same horizontal inset.
        relativeLayout3.setPadding(ResLoader.getDim(R.dimen.shadow_width),
                ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width),
                ResLoader.getDim(0.0, "dp"));

        ImageButton imageButton4 = new ImageButton(context, null);
        // backWordLp's RIGHT_OF rule names this id. If one is changed without the other,
        // RelativeLayout ignores the rule, and the label falls back to the left edge on top of the
        // button.
        imageButton4.setId(R.style.Theme_dialog);
        imageButton4.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.address));
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(
                ResLoader.getDim(R.dimen.indicator_right_padding),
                ResLoader.getDim(R.dimen.indicator_corner_radius));

        // Pins the back arrow to the bar's left edge and centers it vertically inside the bar.
        layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams5.addRule(RelativeLayout.CENTER_VERTICAL);

        relativeLayout3.addView(imageButton4, layoutParams5);
        TextView backWord = new TextView(context, null);
        backWord.setTextColor(Color.WHITE);
        // Reads "Back" and sits directly to the right of the arrow image.
        backWord.setText("返回");
        backWord.setTextSize(ResLoader.getDim(2131099673));
        RelativeLayout.LayoutParams backWordLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        backWordLp.addRule(RelativeLayout.RIGHT_OF, R.style.Theme_dialog);
        backWordLp.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeLayout3.addView(backWord, backWordLp);

        // The title is white like the back label, so both read against the bar's background color.
        TextView textView6 = new TextView(context, null);
        textView6.setTextColor(Color.WHITE);

        textView6.setText("收银台-易极付");
        textView6.setTextSize(ResLoader.getDim(2131099672));
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centers the title against the whole bar, independent of the arrow and
        // back label on the left.
        layoutParams7.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout3.addView(textView6, layoutParams7);

        // The bar spans the full width and takes a fixed height from a dimension resource instead
        // of wrapping its content.
        layout1.addView(relativeLayout3,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        ResLoader.getDim(R.dimen.indicator_internal_padding)));

        // Summary row: order details on the left, an amount on the right. It carries an id and
        // gets the same horizontal padding as the title bar.
        LinearLayout linearLayout6 = new LinearLayout(context, null);
        linearLayout6.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout6.setId(R.style.title_style);
        linearLayout6.setBackgroundColor(ResLoader.getColor(R.color.myorder_text_color));
        linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout6.setPadding(ResLoader.getDim(R.dimen.shadow_width),
                ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width),
                ResLoader.getDim(0.0, "dp"));

        LinearLayout linearLayout7 = new LinearLayout(context, null);
        linearLayout7.setOrientation(LinearLayout.VERTICAL);

        TextView textView8 = new TextView(context, null);
        // Starts with no text. The id lets it be looked up and filled.
        textView8.setId(R.style.titlebar_style);
        textView8.setTextColor(ResLoader.getColor(R.color.system_color));

        textView8.setTextSize(ResLoader.getDim(2131099674));
        linearLayout7.addView(textView8, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout9 = new LinearLayout(context, null);
        linearLayout9.setOrientation(LinearLayout.HORIZONTAL);

        TextView textView10 = new TextView(context, null);
        textView10.setTextColor(ResLoader.getColor(R.color.system_color));
        // Label reading "Order number:". textView11 is added right after it in the same horizontal
        // row.
        textView10.setText("订单号:");
        textView10.setTextSize(ResLoader.getDim(2131099674));
        linearLayout9.addView(textView10, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView textView11 = new TextView(context, null);
        textView11.setTextColor(ResLoader.getColor(R.color.system_color));
        // The order number value view has no initial text and is reached through this id.
        textView11.setId(R.style.test_edit_text);
        textView11.setTextSize(ResLoader.getDim(2131099674));
        linearLayout9.addView(textView11, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout7.addView(linearLayout9, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Exchange rate row, hidden by default
        LinearLayout linearLayout12 = new LinearLayout(context, null);
        // GONE means the row takes no space at all until setVisibility(View.VISIBLE) is called on
        // it, which can be done through the relativeLayout4 id.
        linearLayout12.setVisibility(View.GONE);
        linearLayout12.setId(R.id.relativeLayout4);
        TextView textView13 = new TextView(context, null);
        textView13.setId(R.id.transactionMoney);
        textView13.setTextColor(ResLoader.getColor(R.color.system_color));
        // Initial amount text shown in this row before any other value is set.
        textView13.setText("$0.00");
        textView13.setTextSize(ResLoader.getDim(2131099674));
        linearLayout12.addView(textView13,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView textView14 = new TextView(context, null);
        textView14.setId(R.id.transactionMethod);
        textView14.setTextColor(ResLoader.getColor(R.color.system_color));
        // Label reading "Exchange rate:". The left margin from a dimension resource separates it
        // from the amount before it.
        textView14.setText("汇率：");
        textView14.setTextSize(ResLoader.getDim(2131099674));
        LinearLayout.LayoutParams layoutParams14 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams14.setMargins(ResLoader.getDim(2131099681), ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        linearLayout12.addView(textView14, layoutParams14);

        TextView textView15 = new TextView(context, null);
        textView15.setId(R.id.moneyUnitText);
        textView15.setTextColor(ResLoader.getColor(R.color.system_color));
        // Empty text with WRAP_CONTENT gives this view no visible width until text is set.
        textView15.setText("");
        textView15.setTextSize(ResLoader.getDim(2131099674));
        linearLayout12.addView(textView15,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout7.addView(linearLayout12,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

        // Width 0 with weight 3, against weight 2 on relativeLayout15, splits the padded row width
        // 3:2. For example, 500 px available gives 300 px to the details column and 200 px to the
        // amount cell.
        linearLayout6.addView(linearLayout7,
                new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"),
                        LinearLayout.LayoutParams.WRAP_CONTENT, 3.0f));

        RelativeLayout relativeLayout15 = new RelativeLayout(context, null);

        TextView textView16 = new TextView(context, null);
        textView16.setId(R.style.default_txt_style);
        textView16.setTextColor(ResLoader.getColor(R.color.system_color));
        // Initial yen amount. The rules below right-align it and center it vertically within its
        // 2/5 share of the row.
        textView16.setText("￥0.00");
        textView16.setTextSize(ResLoader.getDim(2131099672));
        RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams17.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams17.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeLayout15.addView(textView16, layoutParams17);
        linearLayout6.addView(relativeLayout15, new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f));

        // The summary row also spans the full width at a fixed resource height.
        layout1.addView(
                linearLayout6,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        ResLoader.getDim(R.dimen.left_menu_txt_size)));

        // First of two divider lines, full width and 1dp tall.
        View view19 = new View(context, null);
        view19.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        layout1.addView(view19, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
        View view65 = new View(context, null);
        view65.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        LinearLayout.LayoutParams layoutParams65 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(1.0, "dp"));
        // The 20dp top margin leaves a gap, showing the root's background, between the previous
        // line and this one. The result looks like a separated section.
        layoutParams65.setMargins(ResLoader.getDim(0.0, "dp"),ResLoader.getDim(20.0, "dp"),ResLoader.getDim(0.0, "dp"),ResLoader.getDim(0.0, "dp"));

        layout1.addView(view65, layoutParams65);


        //持卡人选择框
        LinearLayout linearLayout20 = new LinearLayout(context, null);
        linearLayout20.setGravity(Gravity.CENTER_VERTICAL);
        // Cardholder row. Its white-ish resource background and shared padding match the card row
        // further down.
        linearLayout20.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        linearLayout20.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout20.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));

        TextView textView21 = new TextView(context, null);
        // Label reading "Cardholder".
        textView21.setText("持卡人");
        textView21.setTextSize(ResLoader.getDim(2131099673));
        // With width 0, the label's weight 2 and the name container's weight 9 share whatever
        // width is left after the fixed 20dp icon. For example, 330 px left gives 60 px and 270
        // px.
        LinearLayout.LayoutParams layoutParams22 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f);

        linearLayout20.addView(textView21, layoutParams22);
        RelativeLayout rl = new RelativeLayout(context,null);
        TextView tvholderName = new TextView(context, null);
        tvholderName.setId(R.id.tvHolderName);
        tvholderName.setTextSize(ResLoader.getDim(2131099673));
        // WRAP_CONTENT has the same value in LinearLayout.LayoutParams and
        // RelativeLayout.LayoutParams, because both inherit it from ViewGroup.LayoutParams. Using
        // the LinearLayout constants here therefore has the same effect.
        RelativeLayout.LayoutParams layoutParams23 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin, from the same dimension resource used for the exchange rate label,
        // spaces the holder name away from the "Cardholder" label.
        layoutParams23.setMargins(ResLoader.getDim(2131099681), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        rl.addView(tvholderName, layoutParams23);
        linearLayout20.addView(rl, new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT, 9.0f));
        ImageView imageView24 = new ImageView(context, null);
        imageView24.setId(R.id.iv_select);
        imageView24.setImageDrawable(ResLoader.getDrawable(R.drawable.btns_white));
        // The selection icon has a fixed 20x20dp size and no weight, so it is measured first and
        // the weighted views split the rest.
        linearLayout20.addView(imageView24, new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp")));
        // Row height comes from a numeric dimension resource. The card row below uses the same
        // one, so both rows come out the same height.
        layout1.addView(linearLayout20, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678)));
        View view25 = new View(context, null);
        view25.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        layout1.addView(view25, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));

        View view66 = new View(context, null);
        view66.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        LinearLayout.LayoutParams layoutParams67 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(1.0, "dp"));
        layoutParams67.setMargins(ResLoader.getDim(0.0, "dp"),ResLoader.getDim(20.0, "dp"),ResLoader.getDim(0.0, "dp"),ResLoader.getDim(0.0, "dp"));
        // Same two-line divider pattern as above the cardholder row: a 1dp line, then a second
        // line after a 20dp gap.
        layout1.addView(view66, layoutParams67);
        // Card row. Its id lets it be found, for example to attach a click listener to the whole
        // row.
        LinearLayout linearLayout24 = new LinearLayout(context, null);
        linearLayout24.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout24.setId(R.id.life_layout);
        linearLayout24.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        linearLayout24.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout24.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));

        // Three text fields laid out one after another in a row
        RelativeLayout relativeLayout25 = new RelativeLayout(context, null);

        TextView textView26 = new TextView(context, null);
        textView26.setId(R.style.my_home_textview);
        textView26.setTextColor(ResLoader.getColor(R.color.separator));
        textView26.setTextSize(ResLoader.getDim(2131099673));
        // The first of the three fields has no position rules, so it sits at the container's
        // top-left and anchors the other two.
        relativeLayout25.addView(textView26, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        TextView textView27 = new TextView(context, null);
        textView27.setId(R.style.order_detail_text);
        textView27.setTextColor(ResLoader.getColor(R.color.separator));
        textView27.setTextSize(ResLoader.getDim(2131099673));
        RelativeLayout.LayoutParams layoutParams28 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Placed right of textView26 by its id, with an 8.5dp gap. Changing textView26's id breaks
        // this placement.
        layoutParams28.addRule(RelativeLayout.RIGHT_OF, R.style.my_home_textview);
        layoutParams28.setMargins(ResLoader.getDim(8.5, "dp"), ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        relativeLayout25.addView(textView27, layoutParams28);

        TextView textView29 = new TextView(context, null);
        textView29.setId(R.style.massage_dialog);
        textView29.setTextColor(ResLoader.getColor(R.color.separator));
        textView29.setTextSize(ResLoader.getDim(2131099673));
        RelativeLayout.LayoutParams layoutParams30 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Placed right of textView27 by its id, with no margin, so it directly follows the second
        // field's text.
        layoutParams30.addRule(RelativeLayout.RIGHT_OF, R.style.order_detail_text);
        relativeLayout25.addView(textView29, layoutParams30);

        // As the row's only weighted child, the container takes all the width left over after the
        // fixed-size image.
        linearLayout24.addView(relativeLayout25, new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT, 9.0f));

        ImageView image31 =new ImageView(context, null);
        image31.setImageDrawable(ResLoader.getDrawable(R.drawable.btn_selector_shop_color));
        // Trailing image, 20dp wide by 30dp tall, with no weight.
        linearLayout24.addView(image31, new LinearLayout.LayoutParams(
                ResLoader.getDim(20.0, "dp"), ResLoader.getDim(30.0, "dp")));
        layout1.addView(
                linearLayout24,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        ResLoader.getDim(2131099678)));
        View view37 = new View(context, null);
        view37.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        LinearLayout.LayoutParams layoutParams38 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
        // The bottom margin, from a dimension resource, spaces this last divider from the
        // agreement link below it.
        layoutParams38.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.bank_item_bankname_size));
        layout1.addView(view37, layoutParams38);



        TextView textView38 = new TextView(context, null);
        // The text view is full width, so Gravity.RIGHT pushes its text to the right edge, inside
        // the shared horizontal padding.
        textView38.setGravity(Gravity.RIGHT);
        textView38.setId(R.id.aggreement);
        textView38.setTextColor(ResLoader.getColor(R.color.system_color));
        // Reads "View quick payment agreement  >". The id lets a click handler be attached.
        textView38.setText("查看快捷支付协议  >");
        // setClickable makes the view take touch events, so an OnClickListener set on it receives
        // taps.
        textView38.setClickable(true);
        textView38.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));
        textView38.setTextSize(ResLoader.getDim(2131099673));
        LinearLayout.LayoutParams layoutParams39 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams39.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131099692));
        layout1.addView(textView38, layoutParams39);

        Button button40 = new Button(context, null);
        // The button's id, used to look it up.
        button40.setId(R.style.AnimBottom);
        // The background and text colors are set directly from resources. Nothing here changes its
        // enabled state, so it is created enabled.
        button40.setBackgroundColor(ResLoader.getColor(R.color.Gray));
        button40.setTextColor(ResLoader.getColor(R.color.edit_hint));
        // Reads "Next".
        button40.setText("下一步");
        button40.setTextSize(ResLoader.getDim(2131099672));
        LinearLayout.LayoutParams layoutParams41 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.min_label_width));
        // Left and right margins of shadow_width align the button with the padded rows above. The
        // top margin uses the same resource as the agreement link's bottom margin.
        layoutParams41.setMargins(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(2131099692),
                ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));
        layout1.addView(button40, layoutParams41);

        // Footer text, colored with title_text_color, with its content looked up through
        // ResLoader.getString.
        TextView textView42 = new TextView(context, null);
        textView42.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        textView42.setTextColor(ResLoader.getColor(R.color.title_text_color));
        textView42.setText(ResLoader.getString(R.id.both));
        textView42.setTextSize(ResLoader.getDim(2131099674));
        // As the last child of the vertical root, MATCH_PARENT height makes it fill all remaining
        // height. The BOTTOM gravity above then places its text at the bottom center of the
        // screen.
        LinearLayout.LayoutParams layoutParams43 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The bottom margin from a dimension resource keeps the footer text off the bottom edge of
        // the root.
        layoutParams43.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(R.dimen.default_txt_size));
        layout1.addView(textView42, layoutParams43);

        LinearLayout.LayoutParams layoutParams151 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        /**
         * 返回布局文件编码到java类的试图
         */
        return layout1;
    }

}
