/*
 * Slides the city panel in from below on its first pre-draw by animating translationY from the
 * screen height to zero over 300 ms.
 */
package com.raltezo.app.ui.choice;

import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;

import com.raltezo.app.util.display.ScreenInfo;

/**
 * 城市面板第一次绘制前：从屏幕底部滑上来（300毫秒），只做一次
 */
class PanelPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	private final ChoiceSelectCityActivity activity;

	PanelPreDrawListener(ChoiceSelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		// The listener removes itself before it animates, so the slide starts once and is not
		// restarted on every later frame.
		activity.panelLayout.getViewTreeObserver().removeOnPreDrawListener(this);
		ObjectAnimator.ofFloat(activity.panelLayout, "translationY", ScreenInfo.screenHeight, 0f)
				.setDuration(300).start();
		return true;
	}
}
