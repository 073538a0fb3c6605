/*
 * Builds a three-tab screen: a horizontally scrolling strip of radio buttons, an indicator image
 * under it, and a ViewPager of three child fragments. onCreateViewLazy inflates the layout,
 * creates the buttons and their check listener, and then creates the pager. Swiping to a page
 * clicks the matching button. Checking a button animates the indicator, scrolls the strip and sets
 * the pager page, so the two stay in step through mCurSel and currentIndicatorLeft.
 */
package com.raltezo.app.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.raltezo.app.R;
import com.raltezo.app.adapter.TabFragmentPagerAdapter;
import com.raltezo.app.common.ScreenUtils;
import com.raltezo.app.ui.fragment.LazyFragment;
import com.raltezo.app.widget.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends LazyFragment {

	private SyncHorizontalScrollView mHsv;
	private RadioGroup radioGroup;
	private ViewPager viewpager;
	private LayoutInflater mInflater;

	/**
	 * Order matches the pages added in initHeaderTabView; the length sets the button count and,
	 * plus one, the divisor for the button width.
	 */
	public static int[] tabTitle = { R.string.appointment, R.string.hotspot,
			R.string.shopping };

	private ImageView iv_indicator;
	private int indicatorWidth;
	/**
	 * Index of the previously checked button, starting at 0, so its text can be shrunk on the next
	 * change.
	 */
	private int mCurSel;
	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	private AppointmentFragment appointmentFragment;
	private HotspotFragment hotspotFragment;
	private ShoppingFragment shoppingFragment;
	/**
	 * X offset the indicator animation starts from; updated after each animated tab change.
	 */
	private int currentIndicatorLeft = 0;

	/**
	 * The first check change only resizes text and records the selection, with no animation or
	 * page switch.
	 */
	private boolean isFirstTime = true;

	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.main);
		initTabView();
		initHeaderTabView();
	}

	private void initTabView() {
		mHsv = (SyncHorizontalScrollView) findViewById(R.id.mHsv);
		iv_indicator = (ImageView) findViewById(R.id.main_iv_indicator);
		radioGroup = (RadioGroup) findViewById(R.id.main_header_tab);
		// Example: a 1080 px screen gives 1080 / 4 = 270 px per button, so the three buttons fill
		// 810 px, and the indicator below becomes 270 * 4 / 5 = 216 px wide.
		indicatorWidth = ScreenUtils.getScreenWidth(getApplicationContext())
				/ (tabTitle.length + 1);
		// >>>> 计算初始时导航图片的大小
		ViewGroup.LayoutParams cursor_Params = iv_indicator.getLayoutParams();
		cursor_Params.width = indicatorWidth * 4 / 5;
		iv_indicator.setLayoutParams(cursor_Params);
		initNavigationHSV();
		// checkedId can be used as a child index and page index because initNavigationHSV sets
		// each button's id to its position.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				((RadioButton) radioGroup.getChildAt(checkedId)).setTextSize(17);
				((RadioButton) radioGroup.getChildAt(mCurSel)).setTextSize(15);
				if (radioGroup.getChildAt(checkedId) != null && !isFirstTime) {
					// Slides from the last recorded offset to the checked button's left edge;
					// fillAfter keeps the indicator there once the 100 ms animation ends.
					TranslateAnimation animation = new TranslateAnimation(
							currentIndicatorLeft,
							((RadioButton) radioGroup.getChildAt(checkedId))
									.getLeft(), 0f, 0f);
					animation.setInterpolator(new LinearInterpolator());
					animation.setDuration(100);
					animation.setFillAfter(true);
					iv_indicator.startAnimation(animation);
					viewpager.setCurrentItem(checkedId);
					currentIndicatorLeft = ((RadioButton) radioGroup
							.getChildAt(checkedId)).getLeft();
					// Target is the checked button's left minus the third button's left for tab 2
					// and above, so tab 2 scrolls to 0; tabs 0 and 1 give 0 minus the third
					// button's left.
					mHsv.smoothScrollTo(
							(checkedId > 1 ? ((RadioButton) radioGroup
									.getChildAt(checkedId)).getLeft() : 0)
									- ((RadioButton) radioGroup.getChildAt(2))
											.getLeft(), 0);
				}
				isFirstTime = false;
				mCurSel = checkedId;
			}

		});
	}

	/**
	 * 顶部滑动部分
	 */
	private void initNavigationHSV() {
		mInflater = LayoutInflater.from(getApplicationContext());
		for (int i = 0; i < tabTitle.length; i++) {
			RadioButton rb = (RadioButton) mInflater.inflate(
					R.layout.main_tab_item, null);
			// Id equals position, tying each button to tabTitle and to the pager page of the same
			// index.
			rb.setId(i);
			rb.setText(tabTitle[i]);
			rb.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth,
					ViewGroup.LayoutParams.MATCH_PARENT));
			radioGroup.addView(rb);
		}
		// >>>> 导航线图片的初始位置

		TranslateAnimation animation = new TranslateAnimation(
				currentIndicatorLeft, indicatorWidth * 1, 0f, 0f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setFillAfter(true);
		iv_indicator.startAnimation(animation);
		mHsv.smoothScrollTo(indicatorWidth, 0);
	}

	public void initHeaderTabView() {
		appointmentFragment = new AppointmentFragment();
		hotspotFragment = new HotspotFragment();
		shoppingFragment = new ShoppingFragment();
		fragmentList.add(appointmentFragment);
		fragmentList.add(hotspotFragment);
		fragmentList.add(shoppingFragment);
		viewpager = (ViewPager) findViewById(R.id.main_viewpager);
		// A limit of 5 exceeds the three pages, so every page is kept alive off screen.
		viewpager.setOffscreenPageLimit(5);
		FragmentPagerAdapter adapter = new TabFragmentPagerAdapter(
				getChildFragmentManager(), fragmentList);
		viewpager.setAdapter(adapter);
		viewpager.setOnPageChangeListener(new ViewPageChangeListener());
		// Opens on the middle page; the change listener clicks button 1 to match.
		viewpager.setCurrentItem(1);
	}

	public class ViewPageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		public void onPageSelected(int position) {
			if (radioGroup != null) {
				if (radioGroup.getChildCount() > position)
					((RadioButton) radioGroup.getChildAt(position)).performClick();
			}

		}

		public void onPageScrollStateChanged(int arg0) {

		}

	}

}
