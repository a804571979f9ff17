/*
 * Builds, in code rather than from XML, the whole view tree for a card-details step of a checkout.
 * The screen has a fixed title bar with a back control and a centered title. Below it is a
 * scrolling form: an order summary, a card-type line, rows for cardholder name, ID number, ID
 * validity, bank phone number, card expiry and CVN2, a "more" row, a hidden occupation and address
 * block, and a footer with an agreement link, a tip and a next button. Every color, drawable,
 * string and dimension comes from ResLoader, and dp or sp sizes are passed to its getDim as a
 * value and a unit. Many views get ids, so code holding the returned tree can look them up to fill
 * in values, read input or show the hidden parts.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.view.DatePickerEditText;
import com.dorrafen.view.SelectTextView;

/**
 * Holds no fields, so one instance can build any number of independent trees.
 */
public class sdk_step2_view_layout {

    /**
     * Works top-down: each container is created, configured, filled with its children, and then
     * added to its parent with explicit LayoutParams. The order of addView calls is therefore the
     * on-screen order, and moving a block of code moves that block on screen. Every view is built
     * with the given Context and nothing is cached, so two calls return two unrelated trees. The
     * returned root is not attached to any window; the caller must add it or set it as content.
     */
    public View createView(Context context) {
        // Root vertical stack with two children: the title-bar wrapper first and the ScrollView
        // second. This keeps the title fixed while only the form scrolls.
        LinearLayout localLinearLayout1 = new LinearLayout(context, null);
        // This background shows through the top-margin gaps between row groups, because none of
        // the containers in between set a background of their own.
        localLinearLayout1.setBackgroundColor(ResLoader.getColor(R.color.gray));
        localLinearLayout1.setOrientation(LinearLayout.VERTICAL);
        // Wrapper around the title bar. The constant passed to setId is used here only as a view
        // id.
        LinearLayout localLinearLayout2 = new LinearLayout(context, null);
        localLinearLayout2.setId(R.style.address__Text);
        localLinearLayout2.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
        localLinearLayout2.setOrientation(LinearLayout.VERTICAL);
        // A RelativeLayout lets the back controls hug the left edge while the title is centered
        // across the full bar width.
        RelativeLayout localRelativeLayout = new RelativeLayout(context, null);
        localRelativeLayout.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
        // Horizontal padding comes from a dimension resource. Top and bottom padding are zero dp,
        // so vertical placement is left to the CENTER_VERTICAL rules of the children.
        localRelativeLayout.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));
        // Back button. Its id is required because the "back" label below is positioned against it
        // with RIGHT_OF.
        android.widget.ImageButton localImageButton = new ImageButton(context, null);
        localImageButton.setId(R.style.Theme_dialog);
        localImageButton.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.address));
        // Width and height come from dimension resources rather than wrap content, so the
        // background drawable is stretched to fill that fixed box.
        android.widget.RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(
                ResLoader.getDim(R.dimen.indicator_right_padding),
                ResLoader.getDim(R.dimen.indicator_corner_radius));
        localLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        localLayoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        localRelativeLayout.addView(localImageButton, localLayoutParams1);
        TextView backWord = new TextView(context, null);
        backWord.setTextColor(Color.WHITE);
        backWord.setText("返回");
        // Text sizes throughout are read from ResLoader.getDim using raw integer arguments, which
        // are passed exactly as written.
        backWord.setTextSize(ResLoader.getDim(2131099673));
        RelativeLayout.LayoutParams backWordLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // RIGHT_OF only resolves if a sibling in this same RelativeLayout has the given id. If the
        // button's id changes and this rule does not, the label falls back to the left edge, on
        // top of the button.
        backWordLp.addRule(RelativeLayout.RIGHT_OF, R.style.Theme_dialog);
        backWordLp.addRule(RelativeLayout.CENTER_VERTICAL);
        localRelativeLayout.addView(backWord, backWordLp);
        TextView localTextView = new TextView(context, null);
        localTextView.setTextColor(Color.WHITE);
        localTextView.setText("收银台-易极付");
        localTextView.setTextSize(ResLoader.getDim(2131099672));
        RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centered on the whole bar, not on the space left after the back controls, so the title
        // stays at the true middle of the screen width.
        localLayoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        localRelativeLayout.addView(localTextView, localLayoutParams2);
        // The bar fills its wrapper's width at a fixed height. The wrapper is given the same
        // height below, so neither adds extra space.
        android.widget.LinearLayout.LayoutParams localLayoutParams3 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.indicator_internal_padding));
        localLinearLayout2.addView(localRelativeLayout, localLayoutParams3);
        android.widget.LinearLayout.LayoutParams localLayoutParams4 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.indicator_internal_padding));
        localLinearLayout1.addView(localLinearLayout2, localLayoutParams4);
        // A ScrollView accepts a single direct child, so all scrolling content is collected inside
        // the vertical layout created next.
        ScrollView localScrollView = new ScrollView(context, null);
        // Scroll content: the form card comes first and the footer is added after it.
        LinearLayout localLinearLayout3 = new LinearLayout(context, null);
        localLinearLayout3.setOrientation(LinearLayout.VERTICAL);
        // Form card: rows and 1dp divider lines stacked vertically in the order they are added.
        LinearLayout localLinearLayout4 = new LinearLayout(context, null);
        localLinearLayout4.setOrientation(LinearLayout.VERTICAL);
        // Order summary row. Two columns share its width by weight, with order details on the left
        // and the amount on the right.
        LinearLayout localLinearLayout5 = new LinearLayout(context, null);
        localLinearLayout5.setGravity(Gravity.CENTER_VERTICAL);
        localLinearLayout5.setId(R.style.title_style);
        localLinearLayout5.setBackgroundColor(ResLoader.getColor(R.color.myorder_text_color));
        localLinearLayout5
                .setOrientation(LinearLayout.HORIZONTAL);
        // The same horizontal padding resource is used by every row and section heading, so their
        // text lines up on the left.
        localLinearLayout5.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));
        // Left column: a title line, then the order-number line, then a rate line that starts
        // hidden.
        LinearLayout localLinearLayout6 = new LinearLayout(context, null);
        localLinearLayout6.setOrientation(LinearLayout.VERTICAL);
        // Title line with an id and no text set here, so it starts empty.
        TextView localTextView1 = new TextView(context, null);
        localTextView1.setId(R.style.titlebar_style);
        localTextView1.setTextColor(ResLoader.getColor(R.color.system_color));
        localTextView1.setTextSize(ResLoader.getDim(2131099674));
        android.widget.LinearLayout.LayoutParams localLayoutParams5 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLinearLayout6.addView(localTextView1, localLayoutParams5);

        // Horizontal line holding the "Order number:" label followed by its value view.
        LinearLayout localLinearLayout7 = new LinearLayout(context, null);
        localLinearLayout7.setOrientation(LinearLayout.HORIZONTAL);
        TextView localTextView2 = new TextView(context, null);
        localTextView2.setTextColor(ResLoader.getColor(R.color.system_color));
        localTextView2.setText("订单号:");
        localTextView2.setTextSize(ResLoader.getDim(2131099674));
        android.widget.LinearLayout.LayoutParams localLayoutParams6 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLinearLayout7.addView(localTextView2, localLayoutParams6);
        TextView localTextView3 = new TextView(context, null);
        // Order-number value: it has an id and no text, so it stays empty until something sets it
        // through that id.
        localTextView3.setId(R.style.test_edit_text);
        localTextView3.setTextColor(ResLoader.getColor(R.color.system_color));
        LinearLayout.LayoutParams localLayoutParams7 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localTextView3.setTextSize(ResLoader.getDim(2131099674));
        localLinearLayout7.addView(localTextView3, localLayoutParams7);
        android.widget.LinearLayout.LayoutParams localLayoutParams8 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLinearLayout6.addView(localLinearLayout7, localLayoutParams8);

        // Exchange-rate line. It starts GONE, so it takes no height in the left column until it is
        // made visible. It holds an amount view, a "rate:" label and an empty value view, each
        // with its own id.
        LinearLayout localLinearLayout8 = new LinearLayout(context, null);
        localLinearLayout8.setVisibility(View.GONE);
        localLinearLayout8.setId(R.id.ll_rate_show);
        TextView localTextView7 = new TextView(context, null);
        localTextView7.setId(R.id.tv_amount_show);
        localTextView7.setTextColor(ResLoader.getColor(R.color.system_color));
        // Placeholder amount; concatenated, the text reads "$0.00".
        localTextView7.setText("$" + "0.00");
        localTextView7.setTextSize(ResLoader.getDim(2131099674));
        localLinearLayout8.addView(localTextView7, new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView localTextView8 = new TextView(context, null);
        localTextView8.setId(R.id.tv_rate_choosed);
        localTextView8.setTextColor(ResLoader.getColor(R.color.system_color));
        localTextView8.setText("汇率：");
        localTextView8.setTextSize(ResLoader.getDim(2131099674));
        LinearLayout.LayoutParams localLayoutParams13 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left margin only, to separate the "rate:" label from the amount before it. The other
        // three margins are zero dp.
        localLayoutParams13.setMargins(ResLoader.getDim(2131099681), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        localLinearLayout8.addView(localTextView8, localLayoutParams13);

        TextView localTextView9 = new TextView(context, null);
        localTextView9.setId(R.id.rate_value);
        localTextView9.setTextColor(ResLoader.getColor(R.color.system_color));
        localTextView9.setText("");
        localTextView9.setTextSize(ResLoader.getDim(2131099674));
        localLinearLayout8.addView(localTextView9, new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

        localLinearLayout6.addView(localLinearLayout8, new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        // Width 0 with a weight: LinearLayout hands out the row's width to weighted children in
        // proportion to their weights. The left column has weight 3 and the right column has
        // weight 2, so with 500px available the left gets 300px and the right gets 200px.
        LinearLayout.LayoutParams localLayoutParams14 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams14.weight = 3;
        localLinearLayout5.addView(localLinearLayout6, localLayoutParams14);
        // Right column. A RelativeLayout lets the amount be pinned to the right edge whatever its
        // text length.
        RelativeLayout localRelativeLayout2 = new RelativeLayout(context, null);
        TextView localTextView10 = new TextView(context, null);
        localTextView10.setId(R.style.default_txt_style);
        localTextView10.setTextColor(ResLoader.getColor(R.color.system_color));

        // Placeholder amount in yuan notation. It is shown as-is until replaced through the view's
        // id.
        localTextView10.setText("￥0.00");
        localTextView10.setTextSize(ResLoader.getDim(2131099672));
        RelativeLayout.LayoutParams localLayoutParams15 = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams15.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        localLayoutParams15.addRule(RelativeLayout.CENTER_VERTICAL);
        localRelativeLayout2.addView(localTextView10, localLayoutParams15);
        LinearLayout.LayoutParams localLayoutParams17 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams17.weight = 2;
        localLinearLayout5.addView(localRelativeLayout2, localLayoutParams17);
        // Summary row at full width, with a fixed height from a dimension resource.
        LinearLayout.LayoutParams localLayoutParams16 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.left_menu_txt_size));
        localLinearLayout4.addView(localLinearLayout5, localLayoutParams16);

        // Divider pattern used throughout the form: a plain View one dp tall at full width,
        // colored as a line.
        View localView1 = new View(context, null);
        localView1.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        android.widget.LinearLayout.LayoutParams localLayoutParams9 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        localLinearLayout4.addView(localView1, localLayoutParams9);
        // The second line gets a top margin. Together with the line above, this leaves a gap with
        // a line on each side, which separates the summary from the card-type group.
        View localView2 = new View(context, null);
        localView2.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        LinearLayout.LayoutParams localLayoutParams18 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        localLayoutParams18.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131099675), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        localLinearLayout4.addView(localView2, localLayoutParams18);
        // Card-type row. The label has weight 2 and the content area has weight 9, both with width
        // 0, so the width splits 2:9. For example, 440px gives the label 80px and the content
        // 360px.
        LinearLayout localLinearLayout9 = new LinearLayout(context, null);
        localLinearLayout9.setGravity(Gravity.CENTER_VERTICAL);
        localLinearLayout9.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        localLinearLayout9.setOrientation(LinearLayout.HORIZONTAL);
        localLinearLayout9.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));
        TextView localTextView11 = new TextView(context, null);
        localTextView11.setText("卡类型");
        localTextView11.setTextSize(ResLoader.getDim(2131099673));
        android.widget.LinearLayout.LayoutParams localLayoutParams20 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams20.weight = 2;
        localLinearLayout9.addView(localTextView11, localLayoutParams20);
        // Content area holding three text views, all without text. The first has a left margin.
        // The second is placed RIGHT_OF the first with an 8.5dp gap. The third is pinned to the
        // right edge.
        RelativeLayout localRelativeLayout3 = new RelativeLayout(context, null);
        TextView localTextView12 = new TextView(context, null);
        localTextView12.setId(R.style.my_home_textview);
        localTextView12.setTextSize(ResLoader.getDim(2131099673));
        RelativeLayout.LayoutParams localLayoutParams21 = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams21.setMargins(ResLoader.getDim(2131099681), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        localRelativeLayout3.addView(localTextView12, localLayoutParams21);
        TextView localTextView13 = new TextView(context, null);
        localTextView13.setId(R.style.order_detail_text);
        localTextView13.setTextSize(ResLoader.getDim(2131099673));
        RelativeLayout.LayoutParams localLayoutParams22 = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // The anchor id must match the id given to the first text view. If the two fall out of
        // step, the second view collapses onto the left edge.
        localLayoutParams22.addRule(RelativeLayout.RIGHT_OF, R.style.my_home_textview);
        localLayoutParams22.setMargins(ResLoader.getDim(8.5, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        localRelativeLayout3.addView(localTextView13, localLayoutParams22);
        TextView localTextView14 = new TextView(context, null);
        localTextView14.setId(R.style.massage_dialog);
        localTextView14.setTextSize(ResLoader.getDim(2131099673));
        RelativeLayout.LayoutParams localLayoutParams23 = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams23.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        localRelativeLayout3.addView(localTextView14, localLayoutParams23);
        android.widget.LinearLayout.LayoutParams localLayoutParams24 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams24.weight = 9;
        localLinearLayout9.addView(localRelativeLayout3, localLayoutParams24);

        // Row height from a dimension resource shared by every input row below, so all rows are
        // the same height.
        android.widget.LinearLayout.LayoutParams localLayoutParams10 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678));
        localLinearLayout4.addView(localLinearLayout9, localLayoutParams10);
        View localView3 = new View(context, null);
        localView3.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        android.widget.LinearLayout.LayoutParams localLayoutParams11 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        localLinearLayout4.addView(localView3, localLayoutParams11);
        // Section heading asking the user to fill in the details held by the bank. It is padded
        // like the rows so its text lines up with the row labels, and has equal top and bottom
        // margins from one dimension resource.
        TextView localTextView14_2 = new TextView(context, null);
        localTextView14_2.setTextColor(ResLoader.getColor(R.color.title_bg_color));
        localTextView14_2.setText("请填写银行预留信息");
        localTextView14_2.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));
        localTextView14_2.setTextSize(ResLoader.getDim(2131099673));
        android.widget.LinearLayout.LayoutParams localLayoutParams11_2 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams11_2.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(
                2131099679), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131099679));
        localLinearLayout4.addView(localTextView14_2, localLayoutParams11_2);


        View localView_2 = new View(context, null);
        localView_2.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        android.widget.LinearLayout.LayoutParams localLayoutParams11_2_2 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        localLinearLayout4.addView(localView_2, localLayoutParams11_2_2);

        // Name row. It has a label (weight 2), an EditText (weight 9) and a fixed 20dp clear
        // button with an 8dp right margin. The weights only split the width left after the button
        // and its margin: if 330px remain, the label gets 60px and the field 270px.
        LinearLayout localLinearLayout9_2 = new LinearLayout(context, null);
        localLinearLayout9_2.setGravity(Gravity.CENTER_VERTICAL);
        localLinearLayout9_2.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        localLinearLayout9_2.setOrientation(LinearLayout.HORIZONTAL);
        localLinearLayout9_2.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));
        TextView localTextView11_2 = new TextView(context, null);
        localTextView11_2.setText("姓名");
        localTextView11_2.setTextSize(ResLoader.getDim(2131099673));
        android.widget.LinearLayout.LayoutParams localLayoutParams20_2 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams20_2.weight = 2;
        localLinearLayout9_2.addView(localTextView11_2, localLayoutParams20_2);

        EditText editTextName = new EditText(context, null);
        editTextName.setId(R.id.et_cardname_inputed);
        // IME_ACTION_NEXT makes the keyboard's action key move focus to the next field instead of
        // closing the keyboard.
        editTextName.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editTextName.setInputType(InputType.TYPE_CLASS_TEXT);
        // The field's own background is removed so it blends into the row; the surrounding divider
        // lines act as its borders.
        editTextName.setBackgroundDrawable(null);
        editTextName.setTextColor(ResLoader.getColor(R.color.separator));
        editTextName.setTextSize(ResLoader.getDim(2131099673));
        editTextName.setHint("持卡人姓名");
        LinearLayout.LayoutParams localLayoutParams21_2 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams21_2.weight = 9;
        localLinearLayout9_2.addView(editTextName, localLayoutParams21_2);

        // The clear button starts INVISIBLE rather than GONE. It still reserves its 20dp slot, so
        // showing it later does not shrink the field or shift its text.
        Button buttonName = new Button(context, null);
        buttonName.setVisibility(View.INVISIBLE);
        buttonName.setId(R.id.ib_clear_name);
        buttonName.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.arrow_down));
        buttonName.setPadding(0, 0, 0, 0);
        buttonName.setText("清除");
        // The 9sp text, zero padding and the 20dp square size are chosen together so the label
        // fits inside the small button.
        buttonName.setTextSize(ResLoader.getDim(9d, "sp"));
        LinearLayout.LayoutParams localLayoutParams22_1 = new LinearLayout.LayoutParams(
                ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
        localLayoutParams22_1.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
        localLinearLayout9_2.addView(buttonName, localLayoutParams22_1);


        android.widget.LinearLayout.LayoutParams localLayoutParams10_2 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678));
        localLinearLayout4.addView(localLinearLayout9_2, localLayoutParams10_2);

        View localView3_2 = new View(context, null);
        localView3_2.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        android.widget.LinearLayout.LayoutParams localLayoutParams11_3 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        localLinearLayout4.addView(localView3_2, localLayoutParams11_3);

        // ID-number row, laid out like the name row: label weight 2, field weight 9, then a hidden
        // 20dp clear button.
        LinearLayout localLinearLayout9_3 = new LinearLayout(context, null);
        localLinearLayout9_3.setGravity(Gravity.CENTER_VERTICAL);
        localLinearLayout9_3.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        localLinearLayout9_3.setOrientation(LinearLayout.HORIZONTAL);
        localLinearLayout9_3.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));
        TextView localTextView11_3 = new TextView(context, null);
        localTextView11_3.setText("证件号");
        localTextView11_3.setTextSize(ResLoader.getDim(2131099673));
        android.widget.LinearLayout.LayoutParams localLayoutParams20_3 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams20_3.weight = 2;
        localLinearLayout9_3.addView(localTextView11_3, localLayoutParams20_3);

        EditText editTextIDNum = new EditText(context, null);
        // The DigitsKeyListener limits typed characters to the ten digits and an uppercase X.
        // setRawInputType is called after it, rather than setInputType, because setInputType would
        // install a new key listener and drop this filter. The raw type only chooses the text
        // keyboard, so X can be typed.
        editTextIDNum.setKeyListener(DigitsKeyListener.getInstance("1234567890X"));
        editTextIDNum.setId(R.id.et_idnumber_inputed);
        editTextIDNum.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editTextIDNum.setRawInputType(InputType.TYPE_CLASS_TEXT);
        editTextIDNum.setBackgroundDrawable(null);
        editTextIDNum.setTextColor(ResLoader.getColor(R.color.separator));
        editTextIDNum.setTextSize(ResLoader.getDim(2131099673));
        editTextIDNum.setHint("证件号");
        LinearLayout.LayoutParams localLayoutParams21_3 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams21_3.weight = 9;
        localLinearLayout9_3.addView(editTextIDNum, localLayoutParams21_3);


        Button buttonIDNum = new Button(context, null);
        buttonIDNum.setVisibility(View.INVISIBLE);
        buttonIDNum.setId(R.id.btn_idnumber_delete);
        buttonIDNum.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.arrow_down));
        buttonIDNum.setPadding(0, 0, 0, 0);
        buttonIDNum.setText("清除");
        buttonIDNum.setTextSize(ResLoader.getDim(9d, "sp"));
        LinearLayout.LayoutParams localLayoutParams22_2 = new LinearLayout.LayoutParams(
                ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
        localLayoutParams22_2.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
        localLinearLayout9_3.addView(buttonIDNum, localLayoutParams22_2);

        android.widget.LinearLayout.LayoutParams localLayoutParams10_3 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678));
        localLinearLayout4.addView(localLinearLayout9_3, localLayoutParams10_3);

        View localView3_4 = new View(context, null);
        localView3_4.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        android.widget.LinearLayout.LayoutParams localLayoutParams11_4 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        localLinearLayout4.addView(localView3_4, localLayoutParams11_4);

        // ID-validity row. The field has weight 8 instead of 9 because the row also holds a
        // vertical divider and a wrap-content checkbox. The label and field split whatever those
        // two leave in the ratio 2:8.
        LinearLayout localLinearLayout9_4 = new LinearLayout(context, null);
        localLinearLayout9_4.setGravity(Gravity.CENTER_VERTICAL);
        localLinearLayout9_4.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        localLinearLayout9_4.setOrientation(LinearLayout.HORIZONTAL);
        localLinearLayout9_4.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));
        TextView localTextView11_4 = new TextView(context, null);
        localTextView11_4.setText("有效期");
        localTextView11_4.setTextSize(ResLoader.getDim(2131099673));
        android.widget.LinearLayout.LayoutParams localLayoutParams20_4 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams20_4.weight = 2;
        localLinearLayout9_4.addView(localTextView11_4, localLayoutParams20_4);

        DatePickerEditText editTextPeriod = new DatePickerEditText(context, null);
        editTextPeriod.setKeyListener(DigitsKeyListener.getInstance("1234567890X"));
        editTextPeriod.setId(R.id.et_valid_time_idcard);
        editTextPeriod.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editTextPeriod.setInputType(InputType.TYPE_CLASS_TEXT);
        editTextPeriod.setBackgroundDrawable(null);
        editTextPeriod.setTextColor(ResLoader.getColor(R.color.separator));
        editTextPeriod.setTextSize(ResLoader.getDim(2131099673));
        editTextPeriod.setHint("证件有效期");
        LinearLayout.LayoutParams localLayoutParams21_4 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams21_4.weight = 8;
        localLinearLayout9_4.addView(editTextPeriod, localLayoutParams21_4);

        // Vertical divider one raw pixel wide (not dp) that fills the row height. Its 4dp top and
        // bottom margins keep it from touching the horizontal lines above and below.
        View viewdividerPeriodTime = new View(context, null);
        viewdividerPeriodTime.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        android.widget.LinearLayout.LayoutParams localLayoutParams11_4_4 = new LinearLayout.LayoutParams(
                1,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        localLayoutParams11_4_4.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(4.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(4.0, "dp"));
        localLinearLayout9_4.addView(viewdividerPeriodTime, localLayoutParams11_4_4);

        // "Long-term" checkbox. The custom button drawable replaces the default box, and the
        // leading spaces in its text push the label away from that drawable.
        CheckBox checkBoxisLongPeriod = new CheckBox(context, null);
        checkBoxisLongPeriod.setId(R.id.cb_validtime_forever);
        checkBoxisLongPeriod.setText("  长期");
        LinearLayout.LayoutParams localLayoutParams22_4 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        checkBoxisLongPeriod.setButtonDrawable(ResLoader.getDrawable(R.drawable.below));
        // An 8dp left margin separates the checkbox from the vertical divider.
        localLayoutParams22_4.setMargins(ResLoader.getDim(8.0, "dp"),
                ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(0.0, "dp"));
        localLinearLayout9_4.addView(checkBoxisLongPeriod, localLayoutParams22_4);

        android.widget.LinearLayout.LayoutParams localLayoutParams10_4 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678));
        localLinearLayout4.addView(localLinearLayout9_4, localLayoutParams10_4);

        // This line closes the ID group. The next line, which has a top margin, opens the phone
        // group, leaving a gap between the two groups.
        View localView3_4_5 = new View(context, null);
        localView3_4_5.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        android.widget.LinearLayout.LayoutParams localLayoutParams11_4_5 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        localLinearLayout4.addView(localView3_4_5, localLayoutParams11_4_5);


        View localView3_4_6 = new View(context, null);
        localView3_4_6.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        android.widget.LinearLayout.LayoutParams localLayoutParams11_4_6 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        localLayoutParams11_4_6.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131099675), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        localLinearLayout4.addView(localView3_4_6, localLayoutParams11_4_6);

        // Phone-number row, with the same label, field and hidden clear-button layout as the name
        // row.
        LinearLayout localLinearLayout9_5 = new LinearLayout(context, null);
        localLinearLayout9_5.setGravity(Gravity.CENTER_VERTICAL);
        localLinearLayout9_5.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        localLinearLayout9_5.setOrientation(LinearLayout.HORIZONTAL);
        localLinearLayout9_5.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));
        TextView localTextView11_5 = new TextView(context, null);
        localTextView11_5.setText("手机号");
        localTextView11_5.setTextSize(ResLoader.getDim(2131099673));
        android.widget.LinearLayout.LayoutParams localLayoutParams20_5 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams20_5.weight = 2;
        localLinearLayout9_5.addView(localTextView11_5, localLayoutParams20_5);

        EditText editTextPhoneNum = new EditText(context, null);
        editTextPhoneNum.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        editTextPhoneNum.setId(R.id.et_phonenum_inputed);
        // IME_ACTION_DONE: the keyboard offers to finish here instead of moving to the next field.
        editTextPhoneNum.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editTextPhoneNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextPhoneNum.setBackgroundDrawable(null);
        editTextPhoneNum.setTextColor(ResLoader.getColor(R.color.separator));
        editTextPhoneNum.setTextSize(ResLoader.getDim(2131099673));
        editTextPhoneNum.setHint("银行预留手机号");
        LinearLayout.LayoutParams localLayoutParams21_5 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams21_5.weight = 9;
        localLinearLayout9_5.addView(editTextPhoneNum, localLayoutParams21_5);

        Button buttonPhoneNum = new Button(context, null);
        buttonPhoneNum.setVisibility(View.INVISIBLE);
        buttonPhoneNum.setId(R.id.btn_phonenum_delete);
        buttonPhoneNum.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.arrow_down));
        buttonPhoneNum.setPadding(0, 0, 0, 0);
        buttonPhoneNum.setText("清除");
        buttonPhoneNum.setTextSize(ResLoader.getDim(9d, "sp"));
        LinearLayout.LayoutParams localLayoutParams22_5 = new LinearLayout.LayoutParams(
                ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
        localLayoutParams22_5.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
        localLinearLayout9_5.addView(buttonPhoneNum, localLayoutParams22_5);

        android.widget.LinearLayout.LayoutParams localLayoutParams10_5 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678));
        localLinearLayout4.addView(localLinearLayout9_5, localLayoutParams10_5);

        View localView3_4_7 = new View(context, null);
        localView3_4_7.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        android.widget.LinearLayout.LayoutParams localLayoutParams11_4_7 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        localLinearLayout4.addView(localView3_4_7, localLayoutParams11_4_7);

        // Card-expiry row. Unlike the rows above, it carries its own id, so it can be found and
        // shown or hidden as a unit. No divider follows it inside the card; the top line of the
        // CVN2 group below serves as its separator.
        LinearLayout localLinearLayout9_7 = new LinearLayout(context, null);
        localLinearLayout9_7.setGravity(Gravity.CENTER_VERTICAL);
        localLinearLayout9_7.setId(R.id.layout_validtime);
        localLinearLayout9_7.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        localLinearLayout9_7.setOrientation(LinearLayout.HORIZONTAL);
        localLinearLayout9_7.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));
        TextView localTextView11_7 = new TextView(context, null);
        localTextView11_7.setText("有效期");
        localTextView11_7.setTextSize(ResLoader.getDim(2131099673));
        android.widget.LinearLayout.LayoutParams localLayoutParams20_7 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams20_7.weight = 2;
        localLinearLayout9_7.addView(localTextView11_7, localLayoutParams20_7);

        EditText editTextcardTime_ = new EditText(context, null);
        editTextcardTime_.setKeyListener(DigitsKeyListener.getInstance("1234567890/"));
        editTextcardTime_.setId(R.id.et_cardtime_inputed);
        editTextcardTime_.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editTextcardTime_.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextcardTime_.setBackgroundDrawable(null);
        editTextcardTime_.setTextColor(ResLoader.getColor(R.color.separator));
        editTextcardTime_.setText("");
        editTextcardTime_.setTextSize(ResLoader.getDim(2131099673));
        // The hint asks for month and year typed as four digits without the slash.
        editTextcardTime_.setHint("卡正面有效期，如03/13就输入0313");
        LinearLayout.LayoutParams localLayoutParams15_7 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams15_7.weight = 9;
        localLinearLayout9_7.addView(editTextcardTime_, localLayoutParams15_7);

        Button buttoncardTime_ = new Button(context, null);
        buttoncardTime_.setVisibility(View.INVISIBLE);
        buttoncardTime_.setId(R.id.btn_cardtime_delete);
        buttoncardTime_.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.arrow_down));
        buttoncardTime_.setPadding(0, 0, 0, 0);
        buttoncardTime_.setText("清除");
        buttoncardTime_.setTextSize(ResLoader.getDim(9d, "sp"));
        LinearLayout.LayoutParams localLayoutParams16_7 = new LinearLayout.LayoutParams(
                ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
        localLayoutParams16_7.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
        localLinearLayout9_7.addView(buttoncardTime_, localLayoutParams16_7);


        android.widget.LinearLayout.LayoutParams localLayoutParams10_7 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678));
        localLinearLayout4.addView(localLinearLayout9_7, localLayoutParams10_7);

        // CVN2 group: its top line, input row and bottom line sit in one vertical container whose
        // height wraps its content. Hiding this container by its id therefore removes the row and
        // both of its lines together.
        LinearLayout localLinearLayout9_6 = new LinearLayout(context, null);
        localLinearLayout9_6.setId(R.id.LinearLayout_cardnumber_CVN2);
        localLinearLayout9_6.setOrientation(LinearLayout.VERTICAL);
        View localView3_4_6_ = new View(context, null);
        localView3_4_6_.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        android.widget.LinearLayout.LayoutParams localLayoutParams11_4_6_ = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        localLinearLayout9_6.addView(localView3_4_6_, localLayoutParams11_4_6_);

        LinearLayout localLinearLayout9_6_ = new LinearLayout(context, null);
        localLinearLayout9_6_.setGravity(Gravity.CENTER_VERTICAL);
        localLinearLayout9_6_.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        localLinearLayout9_6_.setOrientation(LinearLayout.HORIZONTAL);
        localLinearLayout9_6_.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));

        TextView localTextView11_6_ = new TextView(context, null);
        localTextView11_6_.setText("CVN2");
        localTextView11_6_.setTextSize(ResLoader.getDim(2131099673));
        android.widget.LinearLayout.LayoutParams localLayoutParams20_6 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams20_6.weight = 2;
        localLinearLayout9_6_.addView(localTextView11_6_, localLayoutParams20_6);

        EditText editTextCvn2 = new EditText(context, null);
        // The field is identified by the id et_phonetime_inputed, and its clear button by
        // btn_phonetime_delete.
        editTextCvn2.setId(R.id.et_phonetime_inputed);
        editTextCvn2.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editTextCvn2.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextCvn2.setBackgroundDrawable(null);
        editTextCvn2.setTextColor(ResLoader.getColor(R.color.separator));
        // Starts with empty text, so the hint about the three or four digits on the back of the
        // card is shown.
        editTextCvn2.setText("");
        editTextCvn2.setTextSize(ResLoader.getDim(2131099673));
        editTextCvn2.setHint("银行卡背面末三位或四位数字");
        LinearLayout.LayoutParams localLayoutParams15_6 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams15_6.weight = 9;
        localLinearLayout9_6_.addView(editTextCvn2, localLayoutParams15_6);

        Button buttonCvn2 = new Button(context, null);
        buttonCvn2.setVisibility(View.INVISIBLE);
        buttonCvn2.setId(R.id.btn_phonetime_delete);
        buttonCvn2.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.arrow_down));
        buttonCvn2.setPadding(0, 0, 0, 0);
        buttonCvn2.setText("清除");
        buttonCvn2.setTextSize(ResLoader.getDim(9d, "sp"));
        LinearLayout.LayoutParams localLayoutParams16_6 = new LinearLayout.LayoutParams(
                ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
        localLayoutParams16_6.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
        localLinearLayout9_6_.addView(buttonCvn2, localLayoutParams16_6);

        android.widget.LinearLayout.LayoutParams localLayoutParams10_6_ = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678));
        localLinearLayout9_6.addView(localLinearLayout9_6_, localLayoutParams10_6_);

        View localView3_4_6_2 = new View(context, null);
        localView3_4_6_2.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        android.widget.LinearLayout.LayoutParams localLayoutParams11_4_6_2 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        localLinearLayout9_6.addView(localView3_4_6_2, localLayoutParams11_4_6_2);

        android.widget.LinearLayout.LayoutParams localLayoutParams10_6 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLinearLayout4.addView(localLinearLayout9_6, localLayoutParams10_6);


        // A line with a top margin opens the "more" group after a gap.
        View v2 = new View(context, null);
        v2.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        android.widget.LinearLayout.LayoutParams localLayoutParams35_1 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        localLayoutParams35_1.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131099675), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        localLinearLayout4.addView(v2, localLayoutParams35_1);

        // "More" row. The RelativeLayout centers an inner horizontal layout holding a 16dp icon
        // and a label, so the pair stays centered as a unit whatever the text width.
        RelativeLayout moreLayout = new RelativeLayout(context, null);
        moreLayout.setId(R.id.ll_more);

        moreLayout.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));

        LinearLayout more = new LinearLayout(context, null);

        ImageView ivMoreImg = new ImageView(context, null);
        ivMoreImg.setId(R.id.iv_add_address);
        ivMoreImg.setImageDrawable(ResLoader.getDrawable(R.drawable.add_choosed));
        LinearLayout.LayoutParams localLayoutParams43 = new LinearLayout.LayoutParams(
                ResLoader.getDim(16.0, "dp"),
                ResLoader.getDim(16.0, "dp"));
        // Vertical centering inside the inner layout keeps the 16dp icon level with the taller
        // padded text.
        localLayoutParams43.gravity = Gravity.CENTER_VERTICAL;
        more.addView(ivMoreImg, localLayoutParams43);

        TextView tvMoreText = new TextView(context, null);
        // The ARGB literal has alpha FF, so the green text is fully opaque.
        tvMoreText.setTextColor(0xFF00AA00);
        tvMoreText.setText("更多");
        // The 8dp padding on all sides enlarges the text's box rather than adding space outside
        // it.
        tvMoreText.setPadding(ResLoader.getDim(8.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(8.0, "dp"),
                ResLoader.getDim(8.0, "dp"));
        LinearLayout.LayoutParams localLayoutParams44 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams44.gravity = Gravity.CENTER_VERTICAL;
        more.addView(tvMoreText, localLayoutParams44);
        RelativeLayout.LayoutParams localLayoutParams45 = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams45.addRule(RelativeLayout.CENTER_IN_PARENT);
        moreLayout.addView(more, localLayoutParams45);
        android.widget.LinearLayout.LayoutParams localLayoutParams34 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678));
        localLinearLayout4.addView(moreLayout, localLayoutParams34);


        View v2_2 = new View(context, null);
        v2_2.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        android.widget.LinearLayout.LayoutParams localLayoutParams35_2 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        localLinearLayout4.addView(v2_2, localLayoutParams35_2);

        // Extra details block with occupation and address rows plus their divider lines. It starts
        // GONE and its height wraps its content, so while hidden it contributes zero height to the
        // card.
        LinearLayout localLinearLayout12 = new LinearLayout(context, null);
        localLinearLayout12.setVisibility(View.GONE);
        localLinearLayout12.setId(R.id.ll_openacount_select);
        localLinearLayout12.setOrientation(LinearLayout.VERTICAL);

        LinearLayout localLinearLayout13 = new LinearLayout(context, null);
        localLinearLayout13.setGravity(Gravity.CENTER_VERTICAL);
        localLinearLayout13.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        localLinearLayout13.setOrientation(LinearLayout.HORIZONTAL);
        localLinearLayout13.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));
        TextView localTextView13_3 = new TextView(context, null);
        localTextView13_3.setText("职业");
        localTextView13_3.setTextSize(ResLoader.getDim(2131099673));
        android.widget.LinearLayout.LayoutParams localLayoutParams110 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams110.weight = 2;

        localLinearLayout13.addView(localTextView13_3, localLayoutParams110);
        RelativeLayout localRelativeLayout13 = new RelativeLayout(context, null);
        // Occupation value uses SelectTextView. Its width matches the RelativeLayout, so it spans
        // the whole weight-9 area.
        SelectTextView occupationTextView = new SelectTextView(context, null);
        occupationTextView.setId(R.id.et_openacount_bank);
        occupationTextView.setBackgroundDrawable(null);
        occupationTextView.setTextColor(ResLoader.getColor(R.color.separator));
        occupationTextView.setTextSize(ResLoader.getDim(2131099673));
        RelativeLayout.LayoutParams localLayoutParams13_2 = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localRelativeLayout13.addView(occupationTextView, localLayoutParams13_2);

        // A 16dp icon pinned right and vertically centered with an 8dp right margin. Because it is
        // added after the text view, it draws on top of the right end of that text view.
        ImageView imageView = new ImageView(context, null);
        imageView.setImageDrawable(ResLoader.getDrawable(R.drawable.add_address));
        RelativeLayout.LayoutParams localLayoutParams22_3 = new RelativeLayout.LayoutParams(
                ResLoader.getDim(16.0, "dp"), ResLoader.getDim(16.0, "dp"));
        localLayoutParams22_3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        localLayoutParams22_3.addRule(RelativeLayout.CENTER_VERTICAL);
        localLayoutParams22_3.setMargins(ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"),
                ResLoader.getDim(0.0, "dp"));
        localRelativeLayout13.addView(imageView, localLayoutParams22_3);
        LinearLayout.LayoutParams localLayoutParams111 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams111.weight = 9;
        localLinearLayout13.addView(localRelativeLayout13,
                localLayoutParams111);
        android.widget.LinearLayout.LayoutParams localLayoutParams38 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678));
        localLinearLayout12.addView(localLinearLayout13, localLayoutParams38);

        View v2_2_2 = new View(context, null);
        v2_2_2.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        android.widget.LinearLayout.LayoutParams localLayoutParams35_2_2 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        localLinearLayout12.addView(v2_2_2, localLayoutParams35_2_2);

        LinearLayout localLinearLayout13_2 = new LinearLayout(context, null);

        localLinearLayout13_2.setGravity(Gravity.CENTER_VERTICAL);
        localLinearLayout13_2.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        localLinearLayout13_2.setOrientation(LinearLayout.HORIZONTAL);
        localLinearLayout13_2.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));
        TextView localTextView13_3_2 = new TextView(context, null);
        localTextView13_3_2.setText("住址");
        localTextView13_3_2.setTextSize(ResLoader.getDim(2131099673));
        android.widget.LinearLayout.LayoutParams localLayoutParams110_2 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams110_2.weight = 2;

        localLinearLayout13_2.addView(localTextView13_3_2, localLayoutParams110_2);

        // The address field sets no input type or IME options, so it keeps the EditText defaults.
        EditText editTextDetailAddress = new EditText(context, null);
        editTextDetailAddress.setId(R.id.et_detailed_address);

        editTextDetailAddress.setBackgroundDrawable(null);
        editTextDetailAddress.setTextColor(ResLoader.getColor(R.color.separator));
        editTextDetailAddress.setTextSize(ResLoader.getDim(2131099673));
        editTextDetailAddress.setHint("个人住址");
        LinearLayout.LayoutParams localLayoutParams21_3_2 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams21_3_2.weight = 9;
        localLinearLayout13_2.addView(editTextDetailAddress, localLayoutParams21_3_2);

        Button buttonAddress = new Button(context, null);
        buttonAddress.setVisibility(View.INVISIBLE);
        buttonAddress.setId(R.id.btn_detailed_address_delete);
        buttonAddress.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.arrow_down));
        buttonAddress.setPadding(0, 0, 0, 0);
        buttonAddress.setText("清除");
        buttonAddress.setTextSize(ResLoader.getDim(9d, "sp"));
        LinearLayout.LayoutParams localLayoutParams22_3_2 = new LinearLayout.LayoutParams(
                ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
        localLayoutParams22_3_2.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
        localLinearLayout13_2.addView(buttonAddress, localLayoutParams22_3_2);

        android.widget.LinearLayout.LayoutParams localLayoutParams38_2 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131099678));
        localLinearLayout12.addView(localLinearLayout13_2, localLayoutParams38_2);

        View v2_2_2_2 = new View(context, null);
        v2_2_2_2.setBackgroundColor(ResLoader.getColor(R.color.ShowLogistics_liner));
        android.widget.LinearLayout.LayoutParams localLayoutParams35_2_2_2 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        localLinearLayout12.addView(v2_2_2_2, localLayoutParams35_2_2_2);

        // The block is added last in the card, below the "more" row.
        localLinearLayout4.addView(localLinearLayout12, new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        // The finished card is added to the scroll content at full width, with its height wrapping
        // all the rows.
        android.widget.LinearLayout.LayoutParams localLayoutParams12 = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLinearLayout3.addView(localLinearLayout4, localLayoutParams12);

        // Footer below the card: agreement link, tip text and the next button, stacked vertically.
        LinearLayout localLinearLayout14 = new LinearLayout(context, null);
        localLinearLayout14.setOrientation(LinearLayout.VERTICAL);
        TextView protocolTextView = new TextView(context, null);
        // RIGHT gravity inside a full-width view right-aligns the link text. setClickable lets the
        // view take touches; no listener is attached in this method.
        protocolTextView.setGravity(Gravity.RIGHT);
        protocolTextView.setId(R.id.bank_bind_txt);
        protocolTextView.setTextColor(ResLoader.getColor(R.color.system_color));
        protocolTextView.setText("查看快捷支付协议  >");

        protocolTextView.setClickable(true);
        protocolTextView.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));
        protocolTextView.setTextSize(ResLoader.getDim(2131099673));
        LinearLayout.LayoutParams localLayoutParams39 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams39.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(
                8.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"));
        localLinearLayout14.addView(protocolTextView, localLayoutParams39);

        TextView localTextView15 = new TextView(context, null);
        localTextView15.setId(R.id.account_tip_txt);
        localTextView15.setTextColor(ResLoader.getColor(R.color.title_text_color));
        // Tip text comes from ResLoader.getString with the constant passed here.
        localTextView15.setText(ResLoader.getString(R.id.pullDownFromTop));
        localTextView15.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(
                0.0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));
        localTextView15.setTextSize(ResLoader.getDim(2131099674));
        android.widget.LinearLayout.LayoutParams localLayoutParams40 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        localLinearLayout14.addView(localTextView15, localLayoutParams40);

        // Next button. Setting a background color replaces the default button drawable, so the
        // button shows a flat color.
        Button buttonNext = new Button(context, null);
        buttonNext.setId(R.style.AnimBottom);
        buttonNext.setBackgroundColor(ResLoader.getColor(R.color.Gray));
        buttonNext.setTextColor(ResLoader.getColor(R.color.edit_hint));

        buttonNext.setText("下一步");
        buttonNext.setTextSize(ResLoader.getDim(2131099672));

        // The button is full width at a fixed height from a dimension resource. Its side margins
        // use the same resource as the row padding, so its edges line up with the row text. Its
        // top margin comes from another dimension resource.
        LinearLayout.LayoutParams localLayoutParams42 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.min_label_width));
        localLayoutParams42.setMargins(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(2131099683), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0, "dp"));
        localLinearLayout14.addView(buttonNext, localLayoutParams42);
        // A 6dp top margin separates the footer from the card's last line.
        LinearLayout.LayoutParams localLayoutParams41 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams41.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(
                6.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        localLinearLayout3.addView(localLinearLayout14, localLayoutParams41);
        // ScrollView extends FrameLayout, so its child takes FrameLayout.LayoutParams. A
        // wrap-content height lets the form grow taller than the screen and scroll.
        localScrollView.addView(localLinearLayout3, new FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        // The root LinearLayout limits this wrap-content height to the space left under the title
        // bar. When the form is taller than that space, it scrolls inside that area.
        android.widget.LinearLayout.LayoutParams localLayoutParams36 = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        localLinearLayout1.addView(localScrollView, localLayoutParams36);
        new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // Returns the root: title-bar wrapper above, scroll area below.
        return localLinearLayout1;
    }

}
