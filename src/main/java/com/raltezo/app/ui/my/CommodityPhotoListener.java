/*
 * onClick dismisses the dialog, initialises GalleryFinal with the activity, then calls open with a
 * default FunctionConfig and a new CommodityPhotoCallback. Subclasses only choose which
 * GalleryFinal screen open starts and which request code it uses.
 */
package com.raltezo.app.ui.my;

import android.app.Dialog;
import android.view.View;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.FunctionConfig;

/**
 * 选图框的一项（ChoiceCameraListener拍照、ChoiceGalleryListener相册）：关掉选图框，取图（open），
 * 取到的图片和填的价格、介绍一起提交（CommodityPhotoCallback）
 */
abstract class CommodityPhotoListener implements View.OnClickListener {

	private final ShopManagerCommodityExistActivity activity;

	private final Dialog dialog;

	CommodityPhotoListener(ShopManagerCommodityExistActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	abstract void open(FunctionConfig config, CommodityPhotoCallback callback);

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		GalleryFinal.init(activity);
		open(new FunctionConfig.Builder().build(), new CommodityPhotoCallback(activity));
	}
}
