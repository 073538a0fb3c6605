/*
 * Camera option of the picture dialog: the base class closes the dialog and starts GalleryFinal,
 * and this subclass opens the camera under REQUEST_CAMERA.
 */
package com.raltezo.app.ui.my;

import android.app.Dialog;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.FunctionConfig;

/**
 * 选图框的“拍照”：拍好的图片和填的价格、介绍一起提交
 */
class ChoiceCameraListener extends CommodityPhotoListener {

	static final int REQUEST_CAMERA = 2001;

	ChoiceCameraListener(ShopManagerCommodityExistActivity activity, Dialog dialog) {
		super(activity, dialog);
	}

	@Override
	void open(FunctionConfig config, CommodityPhotoCallback callback) {
		GalleryFinal.openCamera(REQUEST_CAMERA, config, callback);
	}
}
