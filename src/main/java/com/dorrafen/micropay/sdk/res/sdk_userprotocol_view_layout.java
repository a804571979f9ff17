/*
 * Builds a screen in code with the same header bar as the supported-bank screen (back button, back
 * label and centered title) above a WebView, and returns the vertical root. The WebView gets an id
 * and fills the height left under the header. Nothing is loaded into it here, so its content has
 * to be set through that id.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_userprotocol_view_layout {

    /**
     * 构建UI
     * 
     * @param context
     *            上下文
     * @return View UI根视图
     */
    public View createView(Context context) {
        LinearLayout linearlayout = new LinearLayout(context, null);
        linearlayout.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        linearlayout.setOrientation(LinearLayout.VERTICAL);

        // In the header bar, padding from shadow_width on both sides keeps its contents off the
        // screen edges.
        RelativeLayout relativelayout = new RelativeLayout(context, null);
        relativelayout.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
        relativelayout.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0D, "dp"),
                ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0D, "dp"));

        ImageButton imagebutton = new ImageButton(context, null);
        // This id is also the RIGHT_OF anchor for the back label below, so the two must stay the
        // same.
        imagebutton.setId(R.style.Theme_dialog);
        imagebutton.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.address));

        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
                ResLoader.getDim(R.dimen.indicator_right_padding),
                ResLoader.getDim(R.dimen.indicator_corner_radius));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        relativelayout.addView(imagebutton, layoutParams);
        TextView backWord = new TextView(context, null);
        backWord.setTextColor(Color.WHITE);
        backWord.setText("返回");
        backWord.setTextSize(ResLoader.getDim(2131099673));
        RelativeLayout.LayoutParams backWordLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        backWordLp.addRule(RelativeLayout.RIGHT_OF, R.style.Theme_dialog);
        backWordLp.addRule(RelativeLayout.CENTER_VERTICAL);
        relativelayout.addView(backWord, backWordLp);

        // The title is centered in the whole bar, independent of the button and label on the left.
        TextView textview = new TextView(context, null);
        textview.setTextColor(Color.WHITE);
        textview.setText("\u6536\u94F6\u53F0-\u6613\u6781\u4ED8");
        textview.setTextSize(ResLoader.getDim(0x7f060018));

        android.widget.RelativeLayout.LayoutParams layoutParams1 = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativelayout.addView(textview, layoutParams1);
        linearlayout.addView(relativelayout,
                new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.indicator_internal_padding)));

        // No URL or settings are applied here, so the view stays blank until something is loaded
        // through its id.
        WebView webview = new WebView(context, null);
        webview.setId(0x7f09006b);
        // In a vertical LinearLayout the fixed-height header is measured first, so a MATCH_PARENT
        // height gives the WebView only the height left below it.
        linearlayout.addView(webview, new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The root is not attached to any parent here, so the caller decides where it goes.
        return linearlayout;
    }
}
