/*
 * Hides the service banner, then fires the appointment layout's click, so a tap on the banner
 * takes the same path as the appointment button.
 */
package com.raltezo.app.ui.choice;

import android.view.View;
import android.widget.RelativeLayout;

import com.raltezo.app.R;

/**
 * 点服务横幅：收起横幅，同点“预约”
 */
class ServiceBannerClickListener implements View.OnClickListener {

	private final ChoiceSimpleThemeDetailActivity activity;

	private final RelativeLayout bannerBox;

	ServiceBannerClickListener(ChoiceSimpleThemeDetailActivity activity, RelativeLayout bannerBox) {
		this.activity = activity;
		this.bannerBox = bannerBox;
	}

	@Override
	public void onClick(View v) {
		bannerBox.setVisibility(View.GONE);
		activity.findViewById(R.id.layout_appointment).performClick();
	}
}
