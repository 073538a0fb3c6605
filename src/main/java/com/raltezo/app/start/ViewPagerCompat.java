package com.raltezo.app.start;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 引导页的ViewPager，可设置翻页动画
 */
public class ViewPagerCompat extends ViewPager {

	public ViewPagerCompat(Context context) {
		super(context);
	}

	public ViewPagerCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置翻页动画；reverseDrawingOrder为true时后一页画在前一页下面
	 */
	public void setPageTransformerCompat(boolean reverseDrawingOrder, PageTransformer transformer) {
		setPageTransformer(reverseDrawingOrder, transformer);
	}
}
