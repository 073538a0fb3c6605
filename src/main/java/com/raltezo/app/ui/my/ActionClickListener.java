/*
 * Trims the price text, so input made only of spaces counts as empty and shows
 * commodity_price_empty; only a non-blank price leads on to showChoiceDialog.
 */
package com.raltezo.app.ui.my;

import android.view.View;
import android.widget.Toast;

import com.raltezo.app.R;

/**
 * 标题栏的提交：价格要填，然后选这次用的商品图片（拍照、相册，或取消重填）
 */
class ActionClickListener implements View.OnClickListener {

	private final ShopManagerCommodityExistActivity activity;

	ActionClickListener(ShopManagerCommodityExistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.priceInput.getText().toString().trim().length() == 0) {
			Toast.makeText(activity, R.string.commodity_price_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.showChoiceDialog();
	}
}
