/*
 * Sets each pager page's alpha, offset and scale from its position: pages left of the current one
 * slide normally, and the page coming in from the right is pinned in place while it fades and
 * grows.
 */
package com.raltezo.app.start;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 引导页的翻页动画：向左翻时当前页正常滑出，后一页从后面淡入并由75%放大到原大小
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

	private static final float MIN_SCALE = 0.75f;

	@Override
	public void transformPage(View view, float position) {
		int pageWidth = view.getWidth();
		if (position < -1) {
			// 已在屏幕左侧之外
			view.setAlpha(0);
		} else if (position <= 0) {
			// 当前页向左滑出：正常平移
			view.setAlpha(1);
			// Resets values that a page may still carry from an earlier pass through the 0-to-1
			// branch.
			view.setTranslationX(0);
			view.setScaleX(1);
			view.setScaleY(1);
		} else if (position <= 1) {
			// 后一页：淡入，抵消平移使其留在原处，并逐渐放大
			view.setAlpha(1 - position);
			view.setTranslationX(pageWidth * -position);
			// At position 0.5 this is 0.75 + 0.25 × 0.5 = 0.875, with alpha 0.5; at 1 it is 0.75,
			// and at 0 it is full size.
			float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);
		} else {
			// 已在屏幕右侧之外
			view.setAlpha(0);
		}
	}
}
