/*
 * Converts dp to pixels with the display density, and finds the status bar height, falling back to
 * a dp size.
 */
package com.raltezo.app.util;

import android.content.Context;

/**
 * 尺寸换算工具
 */
public class DensityUtils {

	/** dp换算成像素 */
	public static int dp2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds positive results: 25 dp at density 1.5 gives 37.5 +
		// 0.5 = 38.
		return (int) (dp * density + 0.5f);
	}

	/** 动画位移的单位长度：10dp对应的像素 */
	public static int getUnitSize(Context context) {
		return dp2px(context, 10);
	}

	/** 状态栏高度（像素），取不到时为25dp */
	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (id > 0) {
			return context.getResources().getDimensionPixelSize(id);
		}
		return dp2px(context, 25);
	}
}
