/*
 * When the animation ends, the retry button becomes visible and is wired to this object. A click
 * hides the loading/empty container and calls loadThemes again.
 */
package com.raltezo.app.ui.my;

import android.animation.Animator;
import android.view.View;

import com.raltezo.app.R;
import com.raltezo.app.common.AnimationHelper;

/**
 * 重试视图显示出来后，点“重试”：收起它并重新加载主题
 */
class ReloadAnimationCallback extends AnimationHelper.OnAnimationAdapter implements View.OnClickListener {

	private final ShopManagerThemeActivity activity;

	ReloadAnimationCallback(ShopManagerThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Views are looked up through the activity each time, so they must exist in its current
		// layout when the animation finishes.
		View retry = activity.findViewById(R.id.btn_retry);
		retry.setVisibility(View.VISIBLE);
		retry.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		activity.findViewById(R.id.loading_empty).setVisibility(View.GONE);
		activity.loadThemes();
	}
}
