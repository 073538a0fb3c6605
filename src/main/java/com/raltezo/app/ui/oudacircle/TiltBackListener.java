/*
 * When a tile's tilt ends, returns its rotation to zero over 150 ms. With turnPage set, it then
 * asks the activity to advance the page and prefetch the near and far tiles.
 */
package com.raltezo.app.ui.oudacircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 翻页时一个图块的倾斜结束：倾斜复原（150ms）；向后翻页时（turnPage）再把文字换成下一页，预取之后要用的图块
 */
class TiltBackListener extends AnimatorListenerAdapter {

	private final DesignersOriginalDetailActivity activity;

	private final View tile;

	private final boolean turnPage;

	TiltBackListener(DesignersOriginalDetailActivity activity, View tile, boolean turnPage) {
		this.activity = activity;
		this.tile = tile;
		this.turnPage = turnPage;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// The reset starts from 4 degrees in the direction of the current tilt, not from the exact
		// angle. A rotation of -7 starts at -4; a rotation of 0 starts at 0.
		ObjectAnimator.ofFloat(tile, "rotation", 4 * Math.signum(tile.getRotation()), 0).setDuration(150).start();
		if (turnPage) {
			activity.advancePage();
			activity.prefetchNearTile();
			activity.prefetchFarTile();
		}
	}
}
