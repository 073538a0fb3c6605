/*
 * When the animation ends, looks up loading_empty under the fragment's root view and sets its
 * alpha to 1; if the fragment has no view or the id is absent, it does nothing.
 */
package com.raltezo.app.ui.my;

import android.animation.Animator;
import android.view.View;

import com.raltezo.app.R;
import com.raltezo.app.common.AnimationHelper;

/**
 * 我的订单列表空状态的渐显动画回调：动画结束后空状态视图停在完全显示
 */
class AnimationCallback extends AnimationHelper.OnAnimationAdapter {

	private final MyOrdersFragment fragment;

	AnimationCallback(MyOrdersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		View root = fragment.getView();
		View emptyView = root == null ? null : root.findViewById(R.id.loading_empty);
		if (emptyView != null) {
			emptyView.setAlpha(1f);
		}
	}
}
