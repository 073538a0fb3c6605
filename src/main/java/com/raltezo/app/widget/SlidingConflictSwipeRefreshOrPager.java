/*
 * SwipeRefreshLayout that intercepts a gesture only when it is clearly vertical, so a horizontal
 * pager inside it keeps horizontal swipes.
 */
package com.raltezo.app.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SlidingConflictSwipeRefreshOrPager extends SwipeRefreshLayout { 
    /**
     * Down point of the current gesture, the origin for later deltas.
     */
    private float mPreMotionEventX, mPreMotionEventY; 

	public SlidingConflictSwipeRefreshOrPager(Context context) {
		super(context);
	}
	public SlidingConflictSwipeRefreshOrPager(Context context, AttributeSet attrs) {
		super(context,attrs);
	}
	 public boolean onInterceptTouchEvent(MotionEvent event) { 
	        // The down event is always left to the parent class so it can begin tracking.
	        if (event.getAction() == MotionEvent.ACTION_DOWN) { 
	            mPreMotionEventX = event.getX(); 
	            mPreMotionEventY = event.getY(); 
	            return super.onInterceptTouchEvent(event); 
	        } else { 
	            // Later events are intercepted only if the refresh layout wants them and the
	            // gesture is steep enough.
	            return super.onInterceptTouchEvent(event) && handleTouchEvent(event); 
	        } 
	    }

    private boolean handleTouchEvent(MotionEvent event) { 
        // With deltaX 30, deltaY 70 exceeds 60 and refresh takes over; with deltaY 50 the child
        // keeps the gesture.
        float deltaX = event.getX() - mPreMotionEventX; 
        float deltaY = event.getY() - mPreMotionEventY; 
        return Math.abs(deltaY) > Math.abs(deltaX) * 2;  //If the vertical sliding > horizontal*2, you can support SwipeRefresh
    }

}
