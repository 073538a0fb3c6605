/*
 * RelativeLayout that places MatchBoardImageView children; every child is cast to that type. On
 * the first layout pass, visible children go into two columns at 1/16 and 1/2 of the screen width,
 * with rows a quarter of this layout's height apart. Later passes put each child back at its
 * recorded childLeft and childTop, and deselect all but the last child. setIsFrist(true) forces
 * the grid again.
 */
package com.raltezo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.raltezo.app.util.display.ScreenInfo;

public class MatchBoardLayout extends RelativeLayout {

	private boolean isFrist = true;

	public MatchBoardLayout(Context context) {
		super(context);
	}

	public MatchBoardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MatchBoardLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// Row spacing: a height of 800 gives rows at 0, 200, 400.
		int columnHeight = (this.getHeight() / 4);
		int childNums = getChildCount();

		if (isFrist) {
			int lastRowIndex = 0;
			for (int i = 0; i < childNums; i++) {
				MatchBoardImageView child = (MatchBoardImageView) getChildAt(i);
				if (child.getVisibility() != View.GONE) {
					// The column comes from index i, which also counts GONE children, while the
					// row advances only after a visible odd-indexed child.
					if (i % 2 == 0) {
						int l = ScreenInfo.screenWidth / 16;
						int r = columnHeight * lastRowIndex;
						int w = child.getWidth();
						int h = child.getHeight();
						child.layout(l, r, l + w, r + h);
						// Recording the grid position lets later passes keep it.
						child.setChildLeft(l);
						child.setChildTop(r);
					} else {
						int l = ScreenInfo.screenWidth / 2;
						int r = columnHeight * lastRowIndex;
						int w = child.getWidth();
						int h = child.getHeight();
						child.layout(l, r, l + w, r + h);
						child.setChildLeft(l);
						child.setChildTop(r);
						lastRowIndex++;
					}
				}
			}
			isFrist = false;
		} else {
			for (int i = 0; i < childNums; i++) {
				MatchBoardImageView child = (MatchBoardImageView) getChildAt(i);
				if (child.getVisibility() != View.GONE) {
					// The last child is the tile most recently brought to front by a touch, so it
					// keeps its selection.
					if (i != childNums - 1) {
						child.setIsSelectedState(false);
						child.cleanImageBackgroud();
					}
					// Overrides the position RelativeLayout just gave the child, so dragged tiles
					// stay where they were released.
					child.layout(
							child.getChildLeft(),
							child.getChildTop(),
							child.getChildLeft() + child.getWidth(),
							child.getChildTop() + child.getHeight());
				}
			}
		}
	}

	public boolean isFrist() {
		return isFrist;
	}

	public void setIsFrist(boolean isFrist) {
		this.isFrist = isFrist;
	}
}
