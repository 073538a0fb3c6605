/*
 * Resizes the info panel's width on each animator frame.
 */
package com.raltezo.app.ui.oudacircle;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * 信息栏的宽度随动画值变化（从屏幕宽收回到信息栏原宽）
 */
class PanelUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	private final DesignersOriginalDetailActivity activity;

	PanelUpdateListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		ViewGroup.LayoutParams params = activity.infoPanel.getLayoutParams();
		// The animator must produce Float values; the fraction is dropped, so 719.8 sets a width
		// of 719, and setLayoutParams applies the new width.
		params.width = (int) ((Float) animation.getAnimatedValue()).floatValue();
		activity.infoPanel.setLayoutParams(params);
	}
}
