/*
 * Holds the screen width in a mutable static, 720 until init copies the display's pixel width.
 */
package com.raltezo.app.utils.common;

import android.content.Context;

/**
 * 全局显示设置，在应用启动时由AppContext初始化
 */
public class Settings {

	/** 屏幕宽度（像素），图片地址里的宽度后缀由它算出 */
	public static int DISPLAY_WIDTH = 720;

	public static void init(Context context) {
		DISPLAY_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
	}
}
