/*
 * Turns server-relative paths into absolute URLs by prefixing ApiUrls.SERVER. Image URLs also get
 * a width suffix derived from the screen width.
 */
package com.raltezo.app.bean;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.raltezo.app.utils.common.Settings;

/**
 * 由服务器给的相对路径生成完整地址：页面、视频用buildUrl，图片用buildImageUrl（带宽度后缀@宽度w.jpg）
 */
public class UrlBuilder {

	/**
	 * 完整地址：已是http(s)地址的原样返回，否则接在服务器地址后；null返回空串
	 */
	public static String buildUrl(String path) {
		if (path == null) {
			return "";
		}
		if (path.startsWith("http://") || path.startsWith("https://")) {
			return path;
		}
		// A slash is added only when path lacks one, so "img/a.png" and "/img/a.png" both become
		// SERVER + "/img/a.png".
		return ApiUrls.SERVER + (path.startsWith("/") ? "" : "/") + path;
	}

	/** 屏幕宽度的图片 */
	public static String buildImageUrl(String path) {
		return buildImageUrl(path, 1);
	}

	/** 屏幕宽度1/n的图片 */
	public static String buildImageUrl(String path, int n) {
		if (path == null) {
			return "";
		}
		// For example, DISPLAY_WIDTH 1080 and n 3 give "…@360w.jpg". Integer division truncates,
		// and n of 0 throws ArithmeticException.
		return buildUrl(path) + "@" + (Settings.DISPLAY_WIDTH / n) + "w.jpg";
	}
}
