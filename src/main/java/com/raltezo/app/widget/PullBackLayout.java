package com.raltezo.app.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout whose content can be dragged down to close a screen. While it is dragged the callback
 * hears how far (0 to 1 of the layout's height); let go far enough, or flung down, it calls
 * onPullDown, otherwise the content slides back. A drag starts only while canPullDown() allows.
 */
public class PullBackLayout extends FrameLayout {

	public interface Callback {
		void onPull(float progress);

		void onPullDown();

		boolean canPullDown();
	}

	private final ViewDragHelper dragger;
	private final int minimumFlingVelocity;
	private Callback callback;

	public PullBackLayout(Context context) {
		this(context, null);
	}

	public PullBackLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PullBackLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		dragger = ViewDragHelper.create(this, 1f / 8f, new DragCallback());
		minimumFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragger.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragger.processTouchEvent(event);
		return true;
	}

	@Override
	public void computeScroll() {
		if (dragger.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	private class DragCallback extends ViewDragHelper.Callback {

		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			return callback == null || callback.canPullDown();
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			return 0;
		}

		@Override
		public int clampViewPositionVertical(View child, int top, int dy) {
			// Only downwards.
			return Math.max(0, top);
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			return 0;
		}

		@Override
		public int getViewVerticalDragRange(View child) {
			return getHeight();
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
			if (callback != null && getHeight() > 0) {
				callback.onPull(Math.min(1f, (float) top / getHeight()));
			}
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			// A fling needs a sixth of the height, a slow drag a third.
			int slop = yvel > minimumFlingVelocity ? getHeight() / 6 : getHeight() / 3;
			if (releasedChild.getTop() > slop) {
				if (callback != null) {
					callback.onPullDown();
				}
			} else {
				dragger.settleCapturedViewAt(0, 0);
				invalidate();
			}
		}
	}
}
