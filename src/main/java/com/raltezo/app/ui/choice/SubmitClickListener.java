/*
 * Checks the recommend form in a fixed order (name, reason, address, then at least one image) and
 * toasts the first missing item; when all are present it records the name and calls submitShop
 * with the stored coordinates.
 */
package com.raltezo.app.ui.choice;

import android.view.View;
import android.widget.Toast;

import com.raltezo.app.R;

/**
 * 提交推荐：店名、推荐理由和地址都要填，至少一张图片
 */
class SubmitClickListener implements View.OnClickListener {

	private final ChoiceRecommendShopActivity activity;

	SubmitClickListener(ChoiceRecommendShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Trimming means input made only of spaces counts as empty.
		String name = activity.nameInput.getText().toString().trim();
		String reason = activity.reasonInput.getText().toString().trim();
		String address = activity.addressInput.getText().toString().trim();
		if (name.length() == 0) {
			Toast.makeText(activity, R.string.recommend_name_empty, Toast.LENGTH_SHORT).show();
		} else if (reason.length() == 0) {
			Toast.makeText(activity, R.string.recommend_reason_empty, Toast.LENGTH_SHORT).show();
		} else if (address.length() == 0) {
			Toast.makeText(activity, R.string.recommend_address_empty, Toast.LENGTH_SHORT).show();
		} else if (activity.imageAdapter.getImages().isEmpty()) {
			Toast.makeText(activity, R.string.recommend_image_empty, Toast.LENGTH_SHORT).show();
		} else {
			activity.shopName = name;
			// Longitude and latitude are read from activity fields and are not checked here; only
			// the address text is validated.
			activity.submitShop(name, reason, activity.longitude, activity.latitude, address);
		}
	}
}
