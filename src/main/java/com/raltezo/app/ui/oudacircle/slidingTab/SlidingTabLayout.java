/*
 * A horizontally scrolling tab row kept in step with a ViewPager. setViewPager builds one
 * equal-width TextView per adapter page, and clicking a tab sets the pager's current item. An
 * internal page listener feeds position and scroll offset to the inner strip. The strip draws a 3
 * dp indicator under the selected tab, sliding it toward the next tab during a swipe. Page events
 * are also forwarded to any listener set through setOnPageChangeListener.
 */
package com.raltezo.app.ui.oudacircle.slidingTab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一行选项卡，每页一个（文字为页面标题），与ViewPager同步：点选项卡翻到该页，
 * 翻页时选中的选项卡下面画一条指示线，线的颜色由TabColorizer给出。
 */
public class SlidingTabLayout extends HorizontalScrollView {

	/** 给出每个位置的指示线颜色 */
	public interface TabColorizer {
		/**
		 * Called on every strip draw with the selected position.
		 */
		int getIndicatorColor(int position);
	}

	private final TabStrip mTabStrip;
	/**
	 * Set by setViewPager; populateTabStrip and the tab clicks read it.
	 */
	private ViewPager mViewPager;
	/**
	 * Optional outside listener. Each page callback is passed on after the strip updates; a null
	 * listener is skipped.
	 */
	private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// fillViewport stretches the strip to the scroll view's width, so the weight-1 tabs share
		// that width when they fit.
		setHorizontalScrollBarEnabled(false);
		setFillViewport(true);
		mTabStrip = new TabStrip(context);
		addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		// Invalidating redraws the indicator in the new colours at once.
		mTabStrip.colorizer = tabColorizer;
		mTabStrip.invalidate();
	}

	/** 翻页时还要通知的监听器 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mViewPagerPageChangeListener = listener;
	}

	public void setViewPager(ViewPager viewPager) {
		// Old tabs are removed first, so a repeat call rebuilds the row. A null pager leaves the
		// strip empty.
		mTabStrip.removeAllViews();
		mViewPager = viewPager;
		if (viewPager != null) {
			viewPager.addOnPageChangeListener(new InternalViewPagerListener());
			populateTabStrip();
		}
	}

	private void populateTabStrip() {
		// The pager's adapter must already be set, since getAdapter is used without a null check.
		PagerAdapter adapter = mViewPager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			tab.setText(adapter.getPageTitle(i));
			// Copied into a final local for the click listener.
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mViewPager.setCurrentItem(position);
				}
			});
			// Width 0 with weight 1 makes the tabs split the strip's width evenly.
			mTabStrip.addView(tab, new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
		// Places the indicator under the pager's current page straight away, before any scroll
		// event.
		mTabStrip.onViewPagerPageChanged(mViewPager.getCurrentItem(), 0f);
	}

	private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// position is the page on the left of the swipe, and positionOffset runs from 0 to 1
			// toward the next page.
			mTabStrip.onViewPagerPageChanged(position, positionOffset);
			if (mViewPagerPageChangeListener != null) {
				mViewPagerPageChangeListener.onPageScrolled(position, positionOffset,
						positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// Snaps the indicator to the chosen page with no offset.
			mTabStrip.onViewPagerPageChanged(position, 0f);
			if (mViewPagerPageChangeListener != null) {
				mViewPagerPageChangeListener.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (mViewPagerPageChangeListener != null) {
				mViewPagerPageChangeListener.onPageScrollStateChanged(state);
			}
		}
	}

	/** 放选项卡的一行，在选中的选项卡下面画指示线 */
	private static class TabStrip extends LinearLayout {

		private final Paint mPaint = new Paint();
		private final int mIndicatorHeight;
		private TabColorizer colorizer;
		private int mSelectedPosition;
		private float mSelectionOffset;

		TabStrip(Context context) {
			super(context);
			// LinearLayout skips onDraw by default; without this call the indicator would never be
			// drawn.
			setWillNotDraw(false);
			// 3 dp in pixels: a density of 2.0 gives 6 px.
			mIndicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
		}

		void onViewPagerPageChanged(int position, float positionOffset) {
			mSelectedPosition = position;
			mSelectionOffset = positionOffset;
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Nothing is drawn when there are no tabs or the position is past the last tab.
			if (getChildCount() == 0 || mSelectedPosition >= getChildCount()) {
				return;
			}
			View selected = getChildAt(mSelectedPosition);
			int left = selected.getLeft();
			int right = selected.getRight();
			// 翻页途中指示线从当前选项卡移向下一个
			if (mSelectionOffset > 0f && mSelectedPosition < getChildCount() - 1) {
				View next = getChildAt(mSelectedPosition + 1);
				// Linear blend of edges: with the current left at 0, the next left at 200 and an
				// offset of 0.25, the result is 50.
				left = (int) (mSelectionOffset * next.getLeft() + (1f - mSelectionOffset) * left);
				right = (int) (mSelectionOffset * next.getRight() + (1f - mSelectionOffset) * right);
			}
			// Black when no colorizer is set.
			mPaint.setColor(colorizer != null ? colorizer.getIndicatorColor(mSelectedPosition)
					: 0xFF000000);
			// The bar fills the bottom mIndicatorHeight pixels of the strip.
			canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mPaint);
		}
	}
}
