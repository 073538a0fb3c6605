/*
 * Hosts three swipeable list pages behind a row of radio-button tabs and keeps the two in step.
 * Tab taps move the pager, and page swipes click the matching tab. Tapping the tab that is already
 * selected asks its fragment to reload from page 1.
 */
package com.raltezo.app.ui.myda;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.adapter.TabFragmentPagerAdapter;
import com.raltezo.app.ui.myda.fragment.LovingGoodsListFragment;
import com.raltezo.app.ui.myda.fragment.MatchListFragment2;
import com.raltezo.app.ui.myda.fragment.MyClothesGroupListFragment2;

import java.util.ArrayList;
import java.util.List;

public class MyDaActivity extends FragmentActivity implements View.OnClickListener {

	private int mViewCount;
	private RadioButton[] mButtons;
	private int mCurSel;
	private TextView title;
	private ViewPager viewpager;
	private int currentItem;

	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	private MatchListFragment2 mMatchListFragment;
	private MyClothesGroupListFragment2 mMyClothesGroupListFragment;
	private LovingGoodsListFragment mLovingGoodsListFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_myda);

		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.my11);

		// The pager must exist before initHeaderTab runs, because initHeaderTab selects page 1 on
		// it.
		initHeaderTabView();
		initHeaderTab();
	}

	private void initHeaderTab() {
		LinearLayout headerLinearLayout = (LinearLayout) findViewById(R.id.myda_header_linearlayout);
		mViewCount = headerLinearLayout.getChildCount();

		mButtons = new RadioButton[mViewCount];
		for (int i = 0; i < mViewCount; i++) {

			mButtons[i] = (RadioButton) headerLinearLayout.getChildAt(i);
			mButtons[i].setTag(i);
			mButtons[i].setChecked(false);
			mButtons[i].setOnClickListener(this);
		}

		// The second tab and page (index 1, the clothes-group list) start selected, with the tab
		// shown at text size 15.
		mCurSel = 1;
		mButtons[mCurSel].setChecked(true);
		mButtons[mCurSel].setTextSize(15);
		viewpager.setCurrentItem(1);
	}

	/**
	 * Out-of-range or unchanged indices are ignored; otherwise the check mark and the larger size
	 * 15 move to the new tab, and the old tab goes back to 13.
	 */
	private void setCurPoint(int index) {
		if (index < 0 || index > mViewCount - 1 || mCurSel == index) {
			return;
		}
		mButtons[mCurSel].setChecked(false);
		mButtons[index].setChecked(true);

		mButtons[mCurSel].setTextSize(13);
		mButtons[index].setTextSize(15);

		mCurSel = index;
	}

	public void initHeaderTabView() {

		mMatchListFragment = new MatchListFragment2();
		mMyClothesGroupListFragment = new MyClothesGroupListFragment2();
		mLovingGoodsListFragment = new LovingGoodsListFragment();
		// List order fixes the tab mapping (0 match list, 1 my clothes groups, 2 loved goods), and
		// it must follow the order of the header's radio buttons, whose tags index both.
		fragmentList.add(mMatchListFragment);
		fragmentList.add(mMyClothesGroupListFragment);
		fragmentList.add(mLovingGoodsListFragment);

		viewpager = (ViewPager) findViewById(R.id.myda_viewpager);
		// A limit of 2 keeps both neighbours of the middle page alive, so with three pages none is
		// destroyed while swiping.
		viewpager.setOffscreenPageLimit(2);
		FragmentPagerAdapter fpadapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
		viewpager.setAdapter(fpadapter);
		viewpager.setOnPageChangeListener(new ViewPageChangeListener());
	}

	public class ViewPageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrollStateChanged(int arg0) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		public void onPageSelected(int position) {
			if (mButtons.length > position) {
				// Clicking the tab routes a swipe through onClick; mCurSel still differs from
				// position there, so no reload happens and setCurPoint moves the selection.
				mButtons[position].performClick();
			}
			currentItem = position;
		}
	}

	@Override
	public void onClick(View v) {

		int pos = (Integer) v.getTag();
		// A tap on the tab that is already selected reloads that page's fragment from page 1
		// instead of switching.
		if (mCurSel == pos) {

			switch (pos) {
			case 0:
				mMatchListFragment.refreshData(1);
				break;
			case 1:
				mMyClothesGroupListFragment.refreshData(1);
				break;
			case 2:
				mLovingGoodsListFragment.refreshData(1);
				break;
			default:
				break;
			}
		}
		viewpager.setCurrentItem(pos);
		setCurPoint(pos);
	}
	public void back(View v){
		finish();
	}
}
