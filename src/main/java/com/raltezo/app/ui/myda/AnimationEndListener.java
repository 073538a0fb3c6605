/*
 * When the empty view's animation ends, shows the dialog saying no theme can take contributions,
 * unless the activity is finishing.
 */
package com.raltezo.app.ui.myda;

import android.animation.Animator;

import com.raltezo.app.common.AnimationHelper;

/**
 * 空视图显示完毕后弹出对话框，告诉用户现在没有可以投稿的主题
 */
class AnimationEndListener extends AnimationHelper.OnAnimationAdapter {

	private final ThemeContributeActivity activity;

	AnimationEndListener(ThemeContributeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Showing a dialog on a finishing activity can fail for lack of a valid window.
		if (!activity.isFinishing()) {
			activity.showContributeDialog();
		}
	}
}
