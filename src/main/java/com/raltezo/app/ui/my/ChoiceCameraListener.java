package com.raltezo.app.ui.my;

import android.app.Dialog;
import android.view.View;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.f;

/**
 * 选图框的“拍照”：拍好的图片和填的价格、介绍一起提交
 */
class ChoiceCameraListener implements View.OnClickListener {

	static final int REQUEST_CAMERA = 2001;

	private final ShopManagerCommodityExistActivity activity;

	private final Dialog dialog;

	ChoiceCameraListener(ShopManagerCommodityExistActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		GalleryFinal.init(activity);
		GalleryFinal.openCamera(REQUEST_CAMERA, new f().a(), new CommodityPhotoCallback(activity));
	}
}
