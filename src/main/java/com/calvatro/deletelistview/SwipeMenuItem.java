/*
 * Describes one swipe-menu button and builds its view. The setters store background, width, title,
 * size and color, and createView turns them into a centered TextView. SwipeMenuLayout reads
 * getWidth to size the button.
 */
package com.calvatro.deletelistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 侧滑菜单的一项 (如"删除"): 背景、宽度 (px)、文字、字号 (sp)、文字颜色
 */
public class SwipeMenuItem {

    private Context mContext;
    private Drawable background;
    private int width;
    private String title;
    private int titleSize;
    private int titleColor;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /** 这一项在菜单里显示的 View */
    View createView() {
        TextView view = new TextView(mContext);
        view.setBackgroundDrawable(background);
        view.setGravity(Gravity.CENTER);
        view.setText(title);
        // A titleSize of 0 (unset) keeps the TextView's default size; setTextSize treats the int
        // as sp.
        if (titleSize > 0) {
            view.setTextSize(titleSize);
        }
        // An unset titleColor is 0, which is fully transparent text.
        view.setTextColor(titleColor);
        return view;
    }
}
