/*
 * Opens the location-select screen for a result under REQUEST_LOCATION, so the answer comes back
 * to the recommend-shop activity's result callback with that request code.
 */
package com.raltezo.app.ui.choice;

import android.content.Intent;
import android.view.View;

/**
 * 在地图上选店铺的位置；选好的地址和经纬度以结果码999回到推荐页
 */
class LocationPickClickListener implements View.OnClickListener {

	static final int REQUEST_LOCATION = 1;

	private final ChoiceRecommendShopActivity activity;

	LocationPickClickListener(ChoiceRecommendShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, ChoiceLocationSelectActivity.class), REQUEST_LOCATION);
	}
}
