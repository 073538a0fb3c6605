/*
 * A ScrollView that takes over touch gestures from its children once a vertical drag passes the
 * system touch slop. It also calls a bottom listener on every scroll change while the end of its
 * first child is visible. The child is captured in setScrollBottomListener, so the listener has to
 * be set after the content has been added.
 */
package com.raltezo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class InterceptEventScrollView extends ScrollView {

	private int downX;
	private int downY;
	/**
	 * Distance in pixels a finger may move before the motion counts as a drag, scaled for the
	 * screen density.
	 */
	private int mTouchSlop;
    private View contentView;
    private InterceptEventScrollView$OnScrollBottomListenerListener onScrollBottomListener;
	public InterceptEventScrollView(Context context) {
		super(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}
	
	public InterceptEventScrollView(Context context, AttributeSet attrs) {
        super(context, attrs );
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
	
	public InterceptEventScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Raw screen coordinates are stored so that later move events compare against the
			// press point.
			downX = (int) ev.getRawX();
			downY = (int) ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			int moveY = (int) ev.getRawY();
			// Only vertical distance counts. With a slop of 24, a move 30 pixels from the press
			// returns true and this view takes the gesture from its child.
			if (Math.abs(moveY - downY) > mTouchSlop) {
				// 纵向移动超过 touch slop 时拦截事件
				return true;
			}
		}
		// Other cases fall back to ScrollView's own interception.
		return super.onInterceptTouchEvent(ev);
	}

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        doOnScrollBottomListener();
    }

    private void doOnScrollBottomListener()
    {
        // The bottom is reached when the content height is not greater than scrollY plus the view
        // height. Example: 2000 <= 1200 + 800. The check runs on each scroll change, so onBottom
        // can fire many times while the bottom stays in view.
        if(contentView!=null&&contentView.getMeasuredHeight()<= getScrollY()+ getHeight())
        {
            if(onScrollBottomListener!=null)
            {
                onScrollBottomListener.onBottom();
            }
        }

    }
    public void setScrollBottomListener(InterceptEventScrollView$OnScrollBottomListenerListener scrollBottomListener)
    {
        this.onScrollBottomListener = scrollBottomListener;
        // The first child is captured only once. If no child exists yet, contentView stays null
        // and onBottom never fires until the listener is set again.
        if(scrollBottomListener!=null&&contentView==null)
            contentView = getChildAt(0);


    }
}
