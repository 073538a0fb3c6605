/*
 * Launches a map viewer with a geo query built from the shop's address; if no app can handle the
 * intent, the exception is only printed.
 */
package com.raltezo.app.ui.choice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorvonia.ouda.android.model.choiceshop.ChoiceRecommendShopDetailInfo;

/**
 * 点距离：用地图应用查看店铺的地址（geo:）
 */
class DistanceClickListener implements View.OnClickListener {

	private final ChoiceRecommendShopDetailActivity activity;

	private final ChoiceRecommendShopDetailInfo shopDetail;

	DistanceClickListener(ChoiceRecommendShopDetailActivity activity, ChoiceRecommendShopDetailInfo shopDetail) {
		this.activity = activity;
		this.shopDetail = shopDetail;
	}

	@Override
	public void onClick(View v) {
		try {
			// The 0,0 point with a q parameter asks the map app to search for the address;
			// Uri.encode escapes spaces and non-ASCII text.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(shopDetail.getAddress()))));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
