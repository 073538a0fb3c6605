/*
 * Opens the image picker, passing the number of images the adapter currently holds.
 */
package com.raltezo.app.ui.choice;

import android.view.View;

/**
 * 点封面：加一张店铺图片（同“添加”格）
 */
class CoverImageClickListener implements View.OnClickListener {

	private final ChoiceRecommendShopActivity activity;

	CoverImageClickListener(ChoiceRecommendShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openImagePicker(activity.imageAdapter.getImages().size());
	}
}
