package com.raltezo.app.ui.choice;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raltezo.app.util.DensityUtils;

/**
 * 城市格子之间留8dp
 */
class CityItemDecoration extends RecyclerView.ItemDecoration {

	private final int space;

	CityItemDecoration(ChoiceSelectCityActivity activity) {
		space = DensityUtils.dp2px(activity, 8);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.set(space / 2, space / 2, space / 2, space / 2);
	}
}
