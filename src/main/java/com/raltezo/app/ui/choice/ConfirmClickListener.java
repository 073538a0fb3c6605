/*
 * Sends the displayed address text and the activity's current coordinates back to the caller, then
 * closes the screen.
 */
package com.raltezo.app.ui.choice;

import android.content.Intent;
import android.view.View;

/**
 * 确定地图上选的位置：地址和经纬度以结果码999交回（LOCATION_SELECT、LONGITUDE、LATITUDE）
 */
class ConfirmClickListener implements View.OnClickListener {

	static final int RESULT_LOCATION = 999;

	private final ChoiceLocationSelectActivity activity;

	ConfirmClickListener(ChoiceLocationSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		data.putExtra("LOCATION_SELECT", activity.addressText.getText().toString());
		data.putExtra("LONGITUDE", activity.longitude);
		data.putExtra("LATITUDE", activity.latitude);
		// 999 is not RESULT_OK, so the caller must compare the result code with RESULT_LOCATION.
		activity.setResult(RESULT_LOCATION, data);
		activity.finish();
	}
}
