package com.raltezo.app.ui.my;

import android.app.Dialog;
import android.view.View;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.f;

/**
 * 选图框的“相册”：选好的图片和填的价格、介绍一起提交
 */
class ChoiceGalleryListener implements View.OnClickListener {

	static final int REQUEST_GALLERY = 2002;

	private final ShopManagerCommodityExistActivity activity;

	private final Dialog dialog;

	ChoiceGalleryListener(ShopManagerCommodityExistActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		GalleryFinal.init(activity);
		GalleryFinal.openGallerySingle(REQUEST_GALLERY, new f().a(), new CommodityPhotoCallback(activity));
	}
}
