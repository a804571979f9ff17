package com.dorrafen.micropay.sdk.res;

import android.content.Context;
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
        linearlayout.setOrientation(1);

        RelativeLayout relativelayout = new RelativeLayout(context, null);
        relativelayout.setBackgroundColor(ResLoader.getColor(R.color.province_line_border));
        relativelayout.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0D, "dp"),
                ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0.0D, "dp"));

        ImageButton imagebutton = new ImageButton(context, null);
        imagebutton.setId(R.style.Theme_dialog);
        imagebutton.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.address));

        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
                ResLoader.getDim(R.dimen.indicator_right_padding),
                ResLoader.getDim(R.dimen.indicator_corner_radius));
        layoutParams.addRule(9);
        layoutParams.addRule(15);
        relativelayout.addView(imagebutton, layoutParams);

        TextView textview = new TextView(context, null);
        textview.setTextColor(-1);
        textview.setText("\u6536\u94F6\u53F0-\u6613\u6781\u4ED8");
        textview.setTextSize(ResLoader.getDim(0x7f060018));

        android.widget.RelativeLayout.LayoutParams layoutParams1 = new android.widget.RelativeLayout.LayoutParams(-2,
                -2);
        layoutParams1.addRule(13);
        relativelayout.addView(textview, layoutParams1);
        linearlayout.addView(relativelayout,
                new android.widget.LinearLayout.LayoutParams(-1, ResLoader.getDim(R.dimen.indicator_internal_padding)));

        WebView webview = new WebView(context, null);
        webview.setId(0x7f09006b);
        linearlayout.addView(webview, new android.widget.LinearLayout.LayoutParams(-1, -1));
        new android.widget.LinearLayout.LayoutParams(-1, -1);
        return linearlayout;
    }
}
