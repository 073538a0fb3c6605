/*
 * Sends a tap on any grid cell to the recommend-shop activity's picker, with the tapped position,
 * so the picked photo goes into that cell.
 */
package com.raltezo.app.ui.choice;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点图片格子：为这一格选图（最后的“添加”格即加一张）
 */
class ImageGridItemClickListener implements AdapterView.OnItemClickListener {

	private final ChoiceRecommendShopActivity activity;

	ImageGridItemClickListener(ChoiceRecommendShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openImagePicker(position);
	}
}
