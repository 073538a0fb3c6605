/*
 * When the loading animation ends, this resets the fragment to page 1 and requests the list with
 * index -1, the same path that a refresh takes.
 */
package com.raltezo.app.ui.fragment;

import android.animation.Animator;

import com.raltezo.app.common.AnimationHelper;

/**
 * 加载中的动画放完后从第1页起请求列表
 */
class AnimationListener extends AnimationHelper.OnAnimationAdapter {

	private final BaseBannerFragment fragment;

	AnimationListener(BaseBannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		fragment.currentPage = 1;
		fragment.loadPageData(-1);
	}
}
