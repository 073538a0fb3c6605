/*
 * A ViewPager adapter that shows one image per URL and builds a row of indicator dots in the given
 * layout. A dot click posts a PageEvent through the default EventBus for whoever is registered to
 * switch pages. The page owner must call selectIndicator when the page changes, because the
 * adapter does not track it.
 */
package com.raltezo.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.ui.main.event.PageEvent;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 单品图片翻页：每页一张图片；指示条上每页一个圆点，当前页为红点，点击圆点发出PageEvent切到那一页
 */
public class SKUDetailPagerAdapter extends PagerAdapter {

	private final Context context;
	private final ArrayList<String> urls;
	/**
	 * The dots are built only in the constructor, so later changes to urls do not update them.
	 */
	private final LinearLayout indicatorLayout;

	public SKUDetailPagerAdapter(Context context, ArrayList<String> urls, LinearLayout indicatorLayout) {
		this.context = context;
		this.urls = urls;
		this.indicatorLayout = indicatorLayout;
		initIndicator();
	}

	private void initIndicator() {
		indicatorLayout.removeAllViews();
		// Converts 8dp to pixels. For example, at a density of 2.0 each dot is 16px with an 8px
		// margin on each side.
		int size = (int) (8 * context.getResources().getDisplayMetrics().density);
		for (int i = 0; i < urls.size(); i++) {
			ImageView dot = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			dot.setLayoutParams(params);
			final int position = i;
			dot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					EventBus.getDefault().post(new PageEvent(position));
				}
			});
			indicatorLayout.addView(dot);
		}
		// Starts with the first dot red. With no URLs there are no dots, and the call changes
		// nothing.
		selectIndicator(0);
	}

	/** 当前页的圆点为红色，其余为灰色 */
	public void selectIndicator(int position) {
		// A position with no dot leaves every dot gray.
		for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
			((ImageView) indicatorLayout.getChildAt(i)).setImageResource(i == position ? R.drawable.shape_red_dot : R.drawable.shape_gray_dot);
		}
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's object is its own ImageView, so identity is the match.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The image loads asynchronously and fills the view later.
		ImageLoader.getInstance().displayImage(urls.get(position), imageView);
		container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the ImageView that instantiateItem returned for this page.
		container.removeView((View) object);
	}
}
