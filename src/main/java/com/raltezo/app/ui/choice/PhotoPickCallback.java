/*
 * Takes the gallery picker's result for one grid position, stores the first chosen photo's path in
 * the image adapter at that position, then redraws the cover from the adapter's first image.
 */
package com.raltezo.app.ui.choice;

import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.raltezo.app.R;

import java.util.List;

/**
 * 选好的图片放进第position格（最后一格即加一张），第一张同时作封面
 */
class PhotoPickCallback implements GalleryFinal.OnHanlderResultCallback {

	private final ChoiceRecommendShopActivity activity;

	private final int position;

	PhotoPickCallback(ChoiceRecommendShopActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
		// Only the first picked photo is used; a null or empty result changes nothing.
		if (resultList != null && !resultList.isEmpty()) {
			activity.imageAdapter.setImage(position, resultList.get(0).getPhotoPath());
			// The cover always follows image 0, so replacing cell 2 still redraws the cover from
			// cell 0.
			activity.coverImage.setImageBitmap(android.graphics.BitmapFactory.decodeFile(activity.imageAdapter.getImages().get(0)));
		}
	}

	@Override
	public void onHanlderFailure(int requestCode, String errorMsg) {
		Toast.makeText(activity, R.string.choice_pick_fail, Toast.LENGTH_SHORT).show();
	}
}
