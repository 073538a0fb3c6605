/*
 * ScrollView that takes over a gesture only when a GestureDetector judges it more vertical than
 * horizontal, leaving sideways gestures to its children.
 */
package com.raltezo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

	private GestureDetector mGestureDetector;

	public VerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context, new YScrollDetector(
				this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Both checks must pass, and every event passed in here is fed to the detector so it can
		// track the gesture.
		return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
	}

	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		
		final VerticalScrollView verticalScrollView;

		YScrollDetector(VerticalScrollView verticalScrollView) {
			this.verticalScrollView = verticalScrollView;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			// Vertical wins only when strictly larger: distanceY 12 against distanceX 10
			// intercepts, a tie does not.
			return Math.abs(distanceY) > Math.abs(distanceX);
		}
	}
}
