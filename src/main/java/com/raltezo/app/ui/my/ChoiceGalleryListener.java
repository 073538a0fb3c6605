/*
 * Gallery option of the picture dialog: the base class closes the dialog and starts GalleryFinal,
 * and this subclass opens single-picture gallery picking under REQUEST_GALLERY.
 */
package com.raltezo.app.ui.my;

import android.app.Dialog;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.FunctionConfig;

/**
 * 选图框的“相册”：选好的图片和填的价格、介绍一起提交
 */
class ChoiceGalleryListener extends CommodityPhotoListener {

	static final int REQUEST_GALLERY = 2002;

	ChoiceGalleryListener(ShopManagerCommodityExistActivity activity, Dialog dialog) {
		super(activity, dialog);
	}

	@Override
	void open(FunctionConfig config, CommodityPhotoCallback callback) {
		GalleryFinal.openGallerySingle(REQUEST_GALLERY, config, callback);
	}
}
