/*
 * Hosts two reservation management lists in a ViewPager, one for status 1 and one for status 2,
 * with a row of radio-button tabs above them. The pager is built before the tabs. Swiping the
 * pager and tapping a tab both go through selectTab, which keeps the checked tab and its larger
 * text size in step with the visible page.
 */
package com.raltezo.app.ui.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.adapter.TabFragmentPagerAdapter;
import com.raltezo.app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopReservationManagerActivity extends BaseActivity {

	private int selectedTab;
	private int tabCount;
	private RadioButton[] tabButtons;
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_reservation_manager);
		((TextView) findViewById(R.id.title_text))
				.setText(R.string.reservation_manager);
		setupViewPager();
		setupTabs();
	}

	private void setupViewPager() {

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager
				.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int pos) {
						selectTab(pos);
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {

					}

					@Override
					public void onPageScrollStateChanged(int arg0) {

					}
				});

		// The fragment order must match the order of the tab buttons in tab_layout, because a
		// tab's index is used directly as the page index.
		List<Fragment> fragListList = new ArrayList<Fragment>();
		ShopReservationManagerFragment fragListOne = new ShopReservationManagerFragment(
				this, 1);
		ShopReservationManagerFragment fragListTwo = new ShopReservationManagerFragment(
				this, 2);

		fragListList.add(fragListOne);
		fragListList.add(fragListTwo);

		TabFragmentPagerAdapter viewPagerAdapter = new TabFragmentPagerAdapter(
				getSupportFragmentManager(), fragListList);
		// Setting the limit to the page count keeps both list pages alive, so switching tabs does
		// not recreate a page and re-request its data.
		viewPager.setOffscreenPageLimit(fragListList.size());
		viewPager.setAdapter(viewPagerAdapter);
	}

	private void setupTabs() {

		LinearLayout tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
		// The tab count comes from the layout's children, and every child is cast to RadioButton,
		// so the layout may hold only radio buttons.
		tabCount = tabLayout.getChildCount();
		tabButtons = new RadioButton[tabCount];

		for (int i = 0; i < tabCount; i++) {

			tabButtons[i] = (RadioButton) tabLayout.getChildAt(i);
			// The index is stored as the tag, and the click handler parses it back to choose the
			// page.
			tabButtons[i].setTag(i);
			tabButtons[i].setChecked(false);
			tabButtons[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					int position = Integer.parseInt(view.getTag().toString());
					// After selectTab here, the pager's page change calls selectTab again with the
					// same index. That second call returns early because selectedTab already
					// matches.
					selectTab(position);
					viewPager.setCurrentItem(position);
				}
			});
		}

		selectedTab = 0;
		tabButtons[selectedTab].setChecked(true);
		tabButtons[selectedTab].setTextSize(15F);
		viewPager.setCurrentItem(0);
	}

	/**
	 * Ignores out-of-range indexes and the current tab. For example, from tab 0 to index 1 it
	 * unchecks tab 0 and shrinks it to 13, checks tab 1 and enlarges it to 15, then sets
	 * selectedTab to 1.
	 */
	final void selectTab(int index) {

		if (index < 0 || index > tabCount - 1 || selectedTab == index) {
			return;
		} else {

			tabButtons[selectedTab].setChecked(false);
			tabButtons[index].setChecked(true);
			tabButtons[selectedTab].setTextSize(13F);
			tabButtons[index].setTextSize(15F);
			selectedTab = index;
		}
	}
}
