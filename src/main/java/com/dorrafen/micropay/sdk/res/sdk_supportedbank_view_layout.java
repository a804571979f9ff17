/*
 * Builds a supported-bank screen in code and returns its vertical root. From top down, it holds a
 * header bar (a back button, a back label and a centered title), then a tab row of two equal
 * halves, each a title over an indicator bar. Below those come a ListView and a message TextView.
 * The indicator bars start INVISIBLE and the message starts GONE, and they stay that way unless
 * changed through their ids. That is how the screen can show which tab is chosen and whether the
 * list has content.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_supportedbank_view_layout {

    /**
     * 构建UI
     * 
     * @param context
     *            上下文
     * @return View UI根视图
     */
    public View createView(Context context) {
        // The root background comes from edit_hint, and the children stack top to bottom in the
        // order they are added.
        LinearLayout linearlayout = new LinearLayout(context, null);
        linearlayout.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        linearlayout.setOrientation(LinearLayout.VERTICAL);

        // In the header bar, left and right padding from shadow_width keeps the back button and
        // label off the screen edges.
        RelativeLayout relativelayout = new RelativeLayout(context, null);
        relativelayout.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
        relativelayout.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0D, "dp"),
                ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0D, "dp"));

        // The back button's id is what the back label's RIGHT_OF rule points at, so the two must
        // stay equal or the label loses its anchor.
        ImageButton imagebutton = new ImageButton(context, null);
        imagebutton.setId(R.style.Theme_dialog);
        imagebutton.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.address));

        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
                ResLoader.getDim(R.dimen.indicator_right_padding),
                ResLoader.getDim(R.dimen.indicator_corner_radius));

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        relativelayout.addView(imagebutton, layoutParams);
        // This fixed back label sits just right of the button and is centered vertically in the
        // bar.
        TextView backWord = new TextView(context, null);
        backWord.setTextColor(Color.WHITE);
        backWord.setText("返回");
        backWord.setTextSize(ResLoader.getDim(2131099673));
        RelativeLayout.LayoutParams backWordLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        backWordLp.addRule(RelativeLayout.RIGHT_OF, R.style.Theme_dialog);
        backWordLp.addRule(RelativeLayout.CENTER_VERTICAL);
        relativelayout.addView(backWord, backWordLp);

        // CENTER_IN_PARENT centers the title in the whole bar, whatever the width of the button
        // and label on the left.
        TextView textview = new TextView(context, null);
        textview.setTextColor(Color.WHITE);
        textview.setText("\u6536\u94F6\u53F0-\u6613\u6781\u4ED8");
        textview.setTextSize(ResLoader.getDim(0x7f060018));

        android.widget.RelativeLayout.LayoutParams layoutParams1 = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativelayout.addView(textview, layoutParams1);
        // The header height is fixed by a dimension resource, and its width spans the root.
        linearlayout.addView(relativelayout,
                new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.indicator_internal_padding)));

        // In the tab row, each of the two children has zero width and weight 1.0, so each takes
        // half. On a 360dp row, that is 180dp per tab, with vertical padding from shadow_width.
        LinearLayout linearlayout1 = new LinearLayout(context, null);
        linearlayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearlayout1.setPadding(ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(R.dimen.shadow_width),
                ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(R.dimen.shadow_width));

        // The container's id makes the whole first half reachable, not just its title text.
        LinearLayout linearlayout2 = new LinearLayout(context, null);
        linearlayout2.setGravity(Gravity.CENTER);
        linearlayout2.setId(R.id.go_support_debit);

        // The inner column is fixed at 80dp wide, and the indicator below uses MATCH_PARENT width,
        // so the bar is 80dp wide however long the title is.
        LinearLayout linearlayout3 = new LinearLayout(context, null);
        linearlayout3.setGravity(Gravity.CENTER);
        linearlayout3.setOrientation(LinearLayout.VERTICAL);

        TextView textview1 = new TextView(context, null);
        textview1.setId(R.id.debit_title);
        textview1.setText("\u50A8\u84C4\u5361");
        textview1.setTextSize(ResLoader.getDim(15D, "sp"));
        linearlayout3.addView(textview1, new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The indicator is INVISIBLE rather than GONE, so it still takes 3dp plus its 10dp margin.
        // Showing it later does not move the title.
        View view = new View(context, null);
        view.setVisibility(View.INVISIBLE);
        view.setId(R.id.debit_indicator);
        view.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));

        android.widget.LinearLayout.LayoutParams layoutParams2 = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(3D, "dp"));
        layoutParams2.setMargins(ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(10D, "dp"),
                ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(0.0D, "dp"));
        linearlayout3.addView(view, layoutParams2);

        linearlayout2.addView(linearlayout3,
                new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(80D, "dp"), LinearLayout.LayoutParams.MATCH_PARENT));

        android.widget.LinearLayout.LayoutParams layoutParams3 = new android.widget.LinearLayout.LayoutParams(
                ResLoader.getDim(0.0D, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.weight = 1.0F;
        linearlayout1.addView(linearlayout2, layoutParams3);

        // The second tab is built the same way as the first, with its own ids for the container,
        // title and indicator.
        LinearLayout linearlayout4 = new LinearLayout(context, null);
        linearlayout4.setGravity(Gravity.CENTER);
        linearlayout4.setId(R.id.go_support_credit);

        LinearLayout linearlayout5 = new LinearLayout(context, null);
        linearlayout5.setGravity(Gravity.CENTER);
        linearlayout5.setOrientation(LinearLayout.VERTICAL);

        TextView textview2 = new TextView(context, null);
        textview2.setId(R.id.credit_title);
        textview2.setText("\u4FE1\u7528\u5361");
        textview2.setTextSize(ResLoader.getDim(15D, "sp"));
        linearlayout5.addView(textview2, new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View view1 = new View(context, null);
        view1.setVisibility(View.INVISIBLE);
        view1.setId(R.id.credit_indicator);
        view1.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));

        android.widget.LinearLayout.LayoutParams layoutParams4 = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(3D, "dp"));
        layoutParams4.setMargins(ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(10D, "dp"),
                ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(0.0D, "dp"));
        linearlayout5.addView(view1, layoutParams4);

        linearlayout4.addView(linearlayout5,
                new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(80D, "dp"), LinearLayout.LayoutParams.MATCH_PARENT));

        android.widget.LinearLayout.LayoutParams layoutParams5 = new android.widget.LinearLayout.LayoutParams(
                ResLoader.getDim(0.0D, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.weight = 1.0F;
        linearlayout1.addView(linearlayout4, layoutParams5);
        linearlayout.addView(linearlayout1, new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The ListView wraps its height, leaving the space below it to the message view.
        ListView listview = new ListView(context, null);
        listview.setId(R.style.setting__ToggleButton);
        linearlayout.addView(listview, new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // This message starts GONE, so it takes no space until it is made visible through its id.
        TextView textview3 = new TextView(context, null);
        textview3.setGravity(Gravity.CENTER);
        textview3.setVisibility(View.GONE);
        textview3.setId(R.id.bank_support_items);
        textview3.setTextColor(-2030043136);
        textview3.setText("\u6682\u65e0\u6570\u636e");
        textview3.setTextSize(ResLoader.getDim(24D, "sp"));

        // Layout gravity centers the message horizontally, and its own CENTER gravity within the
        // MATCH_PARENT height centers the text vertically.
        android.widget.LinearLayout.LayoutParams layoutParams6 = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams6.gravity = Gravity.CENTER;
        linearlayout.addView(textview3, layoutParams6);
        new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The root is not attached to any parent here, so the caller decides where it goes.
        return linearlayout;
    }
}
