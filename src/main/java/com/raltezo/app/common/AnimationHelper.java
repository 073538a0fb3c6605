/*
 * Fades views in. Every public helper here delegates to fadeIn, which makes the view visible,
 * animates its alpha from 0 to 1 over DURATION and passes an optional listener to the animator.
 * The helpers differ only in name and parameter list. Nothing keeps a reference to the animators,
 * so a running fade cannot be cancelled through this class.
 */
package com.raltezo.app.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

/**
 * 视图的显示动画：把视图设为可见，在300毫秒内由透明渐显，动画的开始和结束交给listener
 */
public class AnimationHelper {

	/**
	 * In milliseconds, as ObjectAnimator.setDuration expects.
	 */
	public static final long DURATION = 300;

	/**
	 * 动画回调的空实现，按需重写onAnimationStart、onAnimationEnd等
	 */
	public static class OnAnimationAdapter extends AnimatorListenerAdapter {
	}

	/** 渐显视图 */
	public static void fadeIn(View view, Animator.AnimatorListener listener) {
		// Visibility is set first, because a GONE or INVISIBLE view would not be drawn while its
		// alpha changes.
		view.setVisibility(View.VISIBLE);
		// Always starts from 0, whatever the view's current alpha, so an already visible view
		// drops to transparent and fades back.
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
		animator.setDuration(DURATION);
		// The listener may be null, in which case the fade still runs without callbacks.
		if (listener != null) {
			animator.addListener(listener);
		}
		animator.start();
	}

	/** 渐显加载中（空状态）视图 */
	public static void showLoading(View view, Animator.AnimatorListener listener) {
		fadeIn(view, listener);
	}

	/** 渐显视图 */
	public static void startAnimation(View view, Animator.AnimatorListener listener) {
		fadeIn(view, listener);
	}

	/** 渐显视图 */
	public static void playAnimation(View view, Animator.AnimatorListener listener) {
		fadeIn(view, listener);
	}

	/** 渐显视图 */
	public static void playAnimation(Context context, View view, Animator.AnimatorListener listener) {
		fadeIn(view, listener);
	}

	/** 渐显空状态视图 */
	public static void showEmptyView(Context context, View view, Animator.AnimatorListener listener) {
		fadeIn(view, listener);
	}

	/** 渐显空状态视图 */
	public static void showEmpty(View view, Animator.AnimatorListener listener) {
		fadeIn(view, listener);
	}

	/** 渐显视图 */
	public static void showView(View view, Animator.AnimatorListener listener) {
		fadeIn(view, listener);
	}

	/** 渐显视图 */
	public static void animateView(View view, Animator.AnimatorListener listener) {
		fadeIn(view, listener);
	}
}
