/*
 * Static copies of the display metrics, all zero until init runs; init stores the pixel width in
 * width, screenWidth and imageSize, and the pixel height in height and screenHeight.
 */
package com.raltezo.app.util.display;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕参数（像素），在应用启动时由AppContext初始化
 */
public class ScreenInfo {

	/** 屏幕宽度 */
	public static int width;
	/** 屏幕高度 */
	public static int height;
	/** 同width */
	public static int screenWidth;
	/** 同height */
	public static int screenHeight;
	/** 正方形图片区域的边长：屏幕宽度 */
	public static int imageSize;
	/** 屏幕密度 */
	public static float density;

	public static void init(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		width = dm.widthPixels;
		height = dm.heightPixels;
		screenWidth = width;
		screenHeight = height;
		imageSize = width;
		density = dm.density;
	}
}
