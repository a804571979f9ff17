/*
 * Builds one row of a supported-bank list in code and returns its root, with no XML inflation. The
 * row is a horizontal strip of four weighted columns: a bank icon, a text column with a name line
 * over two quota labels, a thin vertical divider, and a card icon over a card-type label. A 1dp
 * rule sits under the strip. Each call builds a fresh, unattached view tree, and callers reach its
 * children through the ids set here.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_supported_bank_item_layout {

    /**
     * 构建UI
     * 
     * @param context
     *            上下文
     * @return View UI根视图
     */
    public View createView(Context context) {
        // The outer root holds only linearlayout1, and its vertical centering places that column
        // within whatever height the root is given.
        LinearLayout linearlayout = new LinearLayout(context, null);
        linearlayout.setGravity(Gravity.CENTER_VERTICAL);
        linearlayout.setOrientation(LinearLayout.HORIZONTAL);

        // This column stacks the content strip over the bottom rule, and its own height is set
        // from a dimension resource at the end of the method.
        LinearLayout linearlayout1 = new LinearLayout(context, null);
        linearlayout1.setGravity(Gravity.CENTER_VERTICAL);
        linearlayout1.setOrientation(LinearLayout.VERTICAL);

        // This is the content strip, whose four children get zero-dp widths with weights 1.5, 5.5,
        // 0.2 and 2.0, so the free width is split by a total of 9.2. On a 360dp strip that is
        // about 59dp for the icon, 215dp for the text, 8dp for the divider and 78dp for the card
        // column.
        LinearLayout linearlayout2 = new LinearLayout(context, null);
        linearlayout2.setOrientation(LinearLayout.HORIZONTAL);

        // The wrapper centers the bank icon inside its weighted column.
        LinearLayout linearlayout3 = new LinearLayout(context, null);
        linearlayout3.setGravity(Gravity.CENTER);

        // No drawable is set on this icon, so it shows nothing until one is assigned through
        // R.id.bank_icon.
        ImageView imageview = new ImageView(context, null);
        imageview.setId(R.id.bank_icon);

        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
                ResLoader.getDim(0x7f060030), ResLoader.getDim(0x7f06002f));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        linearlayout3.addView(imageview, layoutParams);

        // A zero width with weight 1.5 lets the weight alone decide this column's share of the
        // strip.
        android.widget.LinearLayout.LayoutParams layoutParams1 = new android.widget.LinearLayout.LayoutParams(
                ResLoader.getDim(0.0D, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;
        layoutParams1.weight = 1.5F;
        linearlayout2.addView(linearlayout3, layoutParams1);

        // The text column holds a name line above a row of two quota labels, and its id makes the
        // whole column reachable.
        LinearLayout linearlayout4 = new LinearLayout(context, null);
        linearlayout4.setId(0x7f09005f);
        linearlayout4.setOrientation(LinearLayout.VERTICAL);

        TextView textview = new TextView(context, null);
        textview.setId(R.style.my_home_textview);
        textview.setText("test1");
        textview.setTextSize(ResLoader.getDim(15D, "sp"));
        linearlayout4.addView(textview, new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // This row holds the labels with ids bank_quota_single and bank_quota_day. Both use
        // title_bg_color and the same size resource.
        LinearLayout linearlayout5 = new LinearLayout(context, null);
        linearlayout5.setGravity(Gravity.CENTER_VERTICAL);
        linearlayout5.setOrientation(LinearLayout.HORIZONTAL);

        TextView textview1 = new TextView(context, null);
        textview1.setId(R.id.bank_quota_single);
        textview1.setTextColor(ResLoader.getColor(R.color.title_bg_color));
        textview1.setText("\u7B14\u9650:");
        textview1.setTextSize(ResLoader.getDim(0x7f06001a));
        linearlayout5.addView(textview1, new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView textview2 = new TextView(context, null);
        textview2.setId(R.id.bank_quota_day);
        textview2.setTextColor(ResLoader.getColor(R.color.title_bg_color));
        textview2.setText("\u65E5\u9650:");
        textview2.setTextSize(ResLoader.getDim(0x7f06001a));

        // Both labels wrap their text, so this 10dp left margin is the only gap between them.
        android.widget.LinearLayout.LayoutParams layoutParams2 = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(ResLoader.getDim(10D, "dp"), ResLoader.getDim(0.0D, "dp"),
                ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(0.0D, "dp"));
        linearlayout5.addView(textview2, layoutParams2);

        // A 5dp top margin separates the quota row from the name line above it.
        android.widget.LinearLayout.LayoutParams layoutParams3 = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams3.setMargins(ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(5D, "dp"),
                ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(0.0D, "dp"));
        linearlayout4.addView(linearlayout5, layoutParams3);

        // The text column takes the largest weight, 5.5 of 9.2, and its 5dp margins above and
        // below keep its two lines off the strip edges.
        android.widget.LinearLayout.LayoutParams layoutParams4 = new android.widget.LinearLayout.LayoutParams(
                ResLoader.getDim(0.0D, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.gravity = Gravity.CENTER_VERTICAL;
        layoutParams4.setMargins(ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(5D, "dp"),
                ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(5D, "dp"));
        layoutParams4.weight = 5.5F;
        linearlayout2.addView(linearlayout4, layoutParams4);

        // The divider column holds a 0.5dp bar in title_bg_color, inset 10dp top and bottom so it
        // stops short of the strip edges.
        LinearLayout linearlayout6 = new LinearLayout(context, null);
        View view = new View(context, null);
        view.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));

        android.widget.LinearLayout.LayoutParams layoutParams5 = new android.widget.LinearLayout.LayoutParams(
                ResLoader.getDim(0.5D, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams5.setMargins(ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(10D, "dp"),
                ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(10D, "dp"));
        linearlayout6.addView(view, layoutParams5);

        // Weight 0.2 makes this the narrowest column, and the bar sits at its start edge because
        // linearlayout6 sets no gravity.
        android.widget.LinearLayout.LayoutParams layoutParams6 = new android.widget.LinearLayout.LayoutParams(
                ResLoader.getDim(0.0D, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams6.weight = 0.2F;
        linearlayout2.addView(linearlayout6, layoutParams6);

        // The card column places a 20 by 16dp icon, centered horizontally, above a card-type label
        // with a 3dp gap.
        LinearLayout linearlayout7 = new LinearLayout(context, null);
        linearlayout7.setOrientation(LinearLayout.VERTICAL);

        ImageView imageview1 = new ImageView(context, null);
        imageview1.setId(R.id.bank_card_icon);
        // Unlike the bank icon, this icon gets its drawable when the row is built.
        imageview1.setImageDrawable(ResLoader.getDrawable(R.drawable.btn_p));

        android.widget.LinearLayout.LayoutParams layoutParams7 = new android.widget.LinearLayout.LayoutParams(
                ResLoader.getDim(20D, "dp"), ResLoader.getDim(16D, "dp"));
        layoutParams7.gravity = Gravity.CENTER_HORIZONTAL;
        linearlayout7.addView(imageview1, layoutParams7);

        // The card-type label uses system_color and has a default text, and its id lets each row
        // set its own value.
        TextView textview3 = new TextView(context, null);
        textview3.setId(R.id.bank_card_type);
        textview3.setTextColor(ResLoader.getColor(R.color.system_color));
        textview3.setText("\u50A8\u84C4\u5361");
        textview3.setTextSize(ResLoader.getDim(13D, "sp"));

        android.widget.LinearLayout.LayoutParams layoutParams8 = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams8.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams8.setMargins(ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(3D, "dp"),
                ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(0.0D, "dp"));
        linearlayout7.addView(textview3, layoutParams8);

        android.widget.LinearLayout.LayoutParams layoutParams9 = new android.widget.LinearLayout.LayoutParams(
                ResLoader.getDim(0.0D, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams9.gravity = Gravity.CENTER_VERTICAL;
        layoutParams9.weight = 2.0F;
        linearlayout2.addView(linearlayout7, layoutParams9);
        // Order matters: the strip is added before the 1dp rule, so the rule comes below it in the
        // column.
        linearlayout1.addView(linearlayout2, new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        View view1 = new View(context, null);
        view1.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
        linearlayout1.addView(view1, new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0D,
                "dp")));
        // The row height is fixed by a dimension resource, while its width wraps the content.
        linearlayout.addView(linearlayout1,
                new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ResLoader.getDim(0x7f06002e)));
        new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The root is not attached to any parent here, so the caller decides where it goes.
        return linearlayout;
    }
}
