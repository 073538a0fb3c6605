package com.raltezo.app.ui.main;

import android.support.v4.app.Fragment;
import android.view.View;

import com.raltezo.app.R;
import com.raltezo.app.ui.main.fragment.NewSKUFragment;

/**
 * A tab of NewSKUOnActivity2: checks the tab (its tag is its position) and shows that tab's
 * NewSKUFragment in home_content. Tab position i lists goods of type i + 1; each fragment is made
 * once and kept in the activity's fields.
 */
class TabClickListener implements View.OnClickListener {

	private final NewSKUOnActivity2 activity;

	TabClickListener(NewSKUOnActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		activity.selectTab(position);
		activity.selectedTab = position + 1;

		Fragment fragment;
		switch (position) {
		case 0:
			if (activity.firstFragment == null) {
				activity.firstFragment = NewSKUFragment.newInstance(1);
			}
			fragment = activity.firstFragment;
			break;
		case 1:
			if (activity.secondFragment == null) {
				activity.secondFragment = NewSKUFragment.newInstance(2);
			}
			fragment = activity.secondFragment;
			break;
		case 2:
			if (activity.thirdFragment == null) {
				activity.thirdFragment = NewSKUFragment.newInstance(3);
			}
			fragment = activity.thirdFragment;
			break;
		case 3:
			if (activity.fourthFragment == null) {
				activity.fourthFragment = NewSKUFragment.newInstance(4);
			}
			fragment = activity.fourthFragment;
			break;
		default:
			if (activity.fifthFragment == null) {
				activity.fifthFragment = NewSKUFragment.newInstance(5);
			}
			fragment = activity.fifthFragment;
			break;
		}
		activity.getSupportFragmentManager().beginTransaction()
				.replace(R.id.home_content, fragment).commit();
	}
}
