/*
 * Slides a LinearLayout child open or shut by animating its bottom margin. A view that is not
 * VISIBLE at construction expands from a negative margin to 0. A visible view collapses from its
 * current margin to minus its height, then becomes GONE.
 */
package com.raltezo.app.ui.oudacircle.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * 展开或收起一个视图：收起的视图（GONE，底边距为负的自身高度）展开到底边距0，展开的视图收起。
 * 视图须在LinearLayout中。
 */
public class ViewExpandAnimation extends Animation {

	private final View mView;
	private final LinearLayout.LayoutParams mLayoutParams;
	private final int mMarginStart;
	private final int mMarginEnd;
	private final boolean mExpand;

	public ViewExpandAnimation(View view) {
		setDuration(300);
		mView = view;
		mLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
		mExpand = view.getVisibility() != View.VISIBLE;
		if (mExpand && mLayoutParams.bottomMargin == 0) {
			// 从未量过高度的视图：先量出高度，从负的高度开始展开
			view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), 0);
			mLayoutParams.bottomMargin = -view.getMeasuredHeight();
		}
		mMarginStart = mLayoutParams.bottomMargin;
		// Collapse target: a view 200 px tall ends at bottomMargin -200, which cancels its own
		// height in the layout.
		mMarginEnd = mExpand ? 0 : -view.getHeight();
		// Made visible at once, even when collapsing, so the view is drawn throughout the
		// animation.
		view.setVisibility(View.VISIBLE);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		if (interpolatedTime < 1.0f) {
			// Linear in interpolatedTime: going from -200 to 0, the margin is -150 at 0.25.
			mLayoutParams.bottomMargin = mMarginStart + (int) ((mMarginEnd - mMarginStart) * interpolatedTime);
			mView.requestLayout();
		} else {
			// The last frame sets the exact end value, avoiding int truncation. Only after that is
			// a collapsing view hidden.
			mLayoutParams.bottomMargin = mMarginEnd;
			mView.requestLayout();
			if (!mExpand) {
				mView.setVisibility(View.GONE);
			}
		}
	}
}
