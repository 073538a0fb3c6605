/*
 * A thin wrapper over GalleryFinal. init sets the library up with an activity. openGallery then
 * starts single-image picking under REQUEST_CODE_GALLERY, and the library reports the result to
 * the callback.
 */
package com.raltezo.app.common;

import android.app.Activity;
import android.view.View;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.FunctionConfig;

/**
 * 从相册选一张图片（GalleryFinal），选好后交给callback
 */
public class PhotoPickHelper {

	public static final int REQUEST_CODE_GALLERY = 1001;

	public static void init(Activity activity) {
		GalleryFinal.init(activity);
	}

	/**
	 * 打开相册；anchor为发起选择的视图
	 */
	public static void openGallery(Activity activity, View anchor, GalleryFinal.OnHanlderResultCallback callback, FunctionConfig config) {
		// Passes only the request code, config and callback to GalleryFinal.
		GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, config, callback);
	}
}
