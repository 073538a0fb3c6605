/*
 * Leaves a gap of one density-independent pixel below every item of the theme list.
 */
package com.raltezo.app.ui.myda;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 主题列表每项下方留1dp的间隔
 */
class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

	private final int space;

	ItemSpaceDecoration(Context context) {
		// Density in pixels per dp is truncated to an int: 3.0 gives 3 px, 1.5 gives 1 px and 0.75
		// gives 0, meaning no gap.
		space = (int) context.getResources().getDisplayMetrics().density;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.set(0, 0, 0, space);
	}
}
