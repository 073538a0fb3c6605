package com.raltezo.app.ui.choice;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raltezo.app.util.DensityUtils;

/**
 * 两列店铺之间留6dp
 */
class ShopListItemDecoration extends RecyclerView.ItemDecoration {

	private final int space;

	ShopListItemDecoration(ChoiceRecommendShopMoreActivity activity) {
		space = DensityUtils.dp2px(activity, 6);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.set(space / 2, space / 2, space / 2, space / 2);
	}
}
