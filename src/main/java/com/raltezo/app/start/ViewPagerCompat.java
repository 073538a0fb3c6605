package com.raltezo.app.start;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The first-start pager, whose page transformer is set through setPageTransformerCompat.
 */
public class ViewPagerCompat extends ViewPager {

	public ViewPagerCompat(Context context) {
		super(context);
	}

	public ViewPagerCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * With reverseDrawingOrder true the pages are drawn last to first, so a page sliding in from
	 * the right is drawn over the one behind it.
	 */
	public void setPageTransformerCompat(boolean reverseDrawingOrder, PageTransformer transformer) {
		setPageTransformer(reverseDrawingOrder, transformer);
	}
}
