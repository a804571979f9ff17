/*
 * RadioGroup that places its children in wrapping rows instead of a single line. onMeasure packs
 * children left to right and starts a new row when the next one would pass the inner width.
 * onLayout repeats the same packing to place them, so the two wrap tests must stay equivalent.
 * Gaps come from the horizontal_spacing and vertical_spacing attributes or the setters, default 0,
 * and children marked GONE take no space.
 */
package com.calvatro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.calvatro.yh.R;

/**
 * 流式布局的RadioGroup：子控件从左到右排列，一行放不下时换行
 */
public class FlowLayout extends RadioGroup {

	private int mHorizontalSpacing; // 同一行子控件的水平间距
	private int mVerticalSpacing; // 行与行之间的垂直间距

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
		mHorizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_horizontal_spacing, 0);
		mVerticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_vertical_spacing, 0);
		a.recycle();
	}

	public void setHorizontalSpacing(int pixelSize) {
		mHorizontalSpacing = pixelSize;
		requestLayout();
	}

	public void setVerticalSpacing(int pixelSize) {
		mVerticalSpacing = pixelSize;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An UNSPECIFIED width means no limit, so every child stays on one row.
		int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int lineWidth = 0;
		int lineHeight = 0;
		int usedWidth = 0;
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			// measureChild counts the parent's padding but not the children's margins, and
			// onLayout ignores margins too. Only the spacing fields separate children.
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// With an inner width of 300, spacing 10 and three children 120 wide, the first row
			// reaches 120+10+120 = 250. The third child would make 380, so it starts row two and
			// the measured width is 250. A child wider than the row still gets a row of its own,
			// because an empty row always accepts it.
			if (lineWidth > 0 && lineWidth + mHorizontalSpacing + w > maxWidth) {
				// 换行
				usedWidth = Math.max(usedWidth, lineWidth);
				height += lineHeight + mVerticalSpacing;
				lineWidth = w;
				lineHeight = h;
			} else {
				// Spacing goes only between children, never before the first child of a row.
				lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + w;
				lineHeight = Math.max(lineHeight, h);
			}
		}
		usedWidth = Math.max(usedWidth, lineWidth);
		height += lineHeight;
		// resolveSize keeps the content size unless the spec is EXACTLY, or AT_MOST with a smaller
		// size.
		setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// x already includes the spacing after the previous child, so this matches the
			// onMeasure test whenever the laid-out width equals the measured one. The x > left
			// padding check keeps an oversize child alone on its row.
			if (x > getPaddingLeft() && x + w > maxRight) {
				// 换行
				x = getPaddingLeft();
				y += lineHeight + mVerticalSpacing;
				lineHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w + mHorizontalSpacing;
			lineHeight = Math.max(lineHeight, h);
		}
	}
}
