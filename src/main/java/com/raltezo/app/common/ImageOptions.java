/*
 * Shared option sets for Universal Image Loader, built once when the class loads. All of them
 * cache in memory and on disk and decode to RGB_565, which takes 2 bytes per pixel instead of 4
 * and has no alpha. EXACTLY scales down to the target view's size. The avatar set draws with a
 * corner radius of 1000, so square images appear as circles.
 */
package com.raltezo.app.common;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Universal Image Loader的显示选项
 */
public class ImageOptions {

	/** 一般图片：内存与磁盘缓存 */
	public static final DisplayImageOptions DEFAULT_OPTIONS = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).build();

	/**
	 * An alias, the very same object as DEFAULT_OPTIONS.
	 */
	public static final DisplayImageOptions defaultOptions = DEFAULT_OPTIONS;

	/** 头像：圆角显示 */
	public static final DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.displayer(new RoundedBitmapDisplayer(1000))
			.bitmapConfig(Bitmap.Config.RGB_565).build();

	/**
	 * An alias for avatarOptions, so headers get the same rounded display.
	 */
	public static final DisplayImageOptions headerOptions = avatarOptions;

	/** 大图（海报）：按2的幂缩小以省内存 */
	public static final DisplayImageOptions postImageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.RGB_565).build();
}
