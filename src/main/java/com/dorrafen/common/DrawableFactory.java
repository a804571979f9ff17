/*
 * Builds rounded-rectangle backgrounds in code and tells whether a card is a credit card from its
 * cardType string. createDrawable chooses between a top-to-bottom gradient and a flat fill, then
 * applies the same shape, corner radius and stroke to either one.
 */
package com.dorrafen.common;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;

/**
 * 代码生成的圆角背景，以及银行卡类型判断
 */
public class DrawableFactory {

	/**
	 * 圆角矩形背景
	 * 
	 * @param strokeWidth
	 *            边线宽度(px)
	 * @param radius
	 *            圆角半径(px)
	 * @param strokeColor
	 *            边线颜色
	 * @param fillColor
	 *            填充颜色
	 * @param colors
	 *            渐变填充颜色(从上到下)，为 null 时用 fillColor 填充
	 * @return
	 */
	public static Drawable createDrawable(int strokeWidth, int radius,
			int strokeColor, int fillColor, int[] colors) {
		GradientDrawable drawable;
		// When colors is given, fillColor is ignored entirely.
		if (colors != null) {
			drawable = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, colors);
		} else {
			drawable = new GradientDrawable();
			drawable.setColor(fillColor);
		}
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setCornerRadius(radius);
		drawable.setStroke(strokeWidth, strokeColor);
		return drawable;
	}

	/**
	 * 是否信用卡（信用卡需填写有效期和 CVV2）
	 */
	public static boolean isCreditCard(CardBinInfo cardBinInfo) {
		// The match is exact and case-sensitive; a null cardType yields false, but a null argument
		// throws NullPointerException.
		return "CREDIT_CARD".equals(cardBinInfo.cardType);
	}

	public static boolean isCreditCard(CardBindInfo cardBindInfo) {
		return "CREDIT_CARD".equals(cardBindInfo.cardType);
	}
}
