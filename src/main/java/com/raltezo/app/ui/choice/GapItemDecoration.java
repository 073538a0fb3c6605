/*
 * Spaces grid and list items evenly: the dp gap is turned into pixels once, and every item gets
 * half of it on each of its four sides.
 */
package com.raltezo.app.ui.choice;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raltezo.app.util.DensityUtils;

/**
 * 格子之间留gapDp：每个格子四边各留一半
 */
class GapItemDecoration extends RecyclerView.ItemDecoration {

	private final int space;

	GapItemDecoration(Context context, int gapDp) {
		space = DensityUtils.dp2px(context, gapDp);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Half per side means two neighbours together make the full gap; integer division drops an
		// odd pixel, e.g. 7 px gives 3 per side and 6 between items.
		outRect.set(space / 2, space / 2, space / 2, space / 2);
	}
}
