/*
 * Receives GalleryFinal's picked photo from either the camera or the gallery and does not look at
 * requestCode. Only the first photo path is used, along with the price and description, which are
 * read and trimmed when the callback runs. A null or empty result submits nothing, and a failure
 * shows choice_pick_fail.
 */
package com.raltezo.app.ui.my;

import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.raltezo.app.R;

import java.util.List;

/**
 * 商品图片选好（拍照或相册）：与价格、介绍一起提交
 */
class CommodityPhotoCallback implements GalleryFinal.OnHanlderResultCallback {

	private final ShopManagerCommodityExistActivity activity;

	CommodityPhotoCallback(ShopManagerCommodityExistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
		if (resultList != null && !resultList.isEmpty()) {
			activity.submitCommodity(resultList.get(0).getPhotoPath(), activity.priceInput.getText().toString().trim(),
					activity.descriptionInput.getText().toString().trim());
		}
	}

	@Override
	public void onHanlderFailure(int requestCode, String errorMsg) {
		Toast.makeText(activity, R.string.choice_pick_fail, Toast.LENGTH_SHORT).show();
	}
}
