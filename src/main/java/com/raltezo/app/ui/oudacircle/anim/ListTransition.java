/*
 * Keeps, in a static field, the list row that opened a detail page. The row fades out when the
 * detail enters and back in when it exits, and exit then forgets it.
 */
package com.raltezo.app.ui.oudacircle.anim;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 列表一侧的转场：列表点开详情时记下被点的那一行，详情页进入时这一行淡出，退出时淡回，
 * 时长与详情页的动画相同。
 */
public class ListTransition {

	private static View sItemView;

	/** 记下被点开的行 */
	public static void setItemView(View itemView) {
		sItemView = itemView;
	}

	public static void onDetailEnter(int duration) {
		if (sItemView != null) {
			ObjectAnimator.ofFloat(sItemView, "alpha", 1f, 0f).setDuration(duration).start();
		}
	}

	public static void onDetailExit(int duration) {
		if (sItemView != null) {
			ObjectAnimator.ofFloat(sItemView, "alpha", 0f, 1f).setDuration(duration).start();
			// Cleared so that a later enter without a new tap does nothing.
			sItemView = null;
		}
	}
}
