/*
 * Ends a page slide by calling settle. settle commits pendingIndex as currentIndex, resets the
 * three tiles, swaps the near and middle tiles on odd pages and parks the far tile off screen,
 * then reloads the tiles and text. The other slide listeners reuse this by subclassing.
 */
package com.raltezo.app.ui.oudacircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.raltezo.app.R;
import com.raltezo.app.util.display.ScreenInfo;

/**
 * 向后翻一页（偶数页，slideAwayLeft）的滑动结束：当前页改为翻到的那页，各图块回到新页的位置（settle）。
 * 各滑动结束时都由settle收尾。
 */
class SlideAnimListener extends AnimatorListenerAdapter {

	private final DesignersOriginalDetailActivity activity;

	SlideAnimListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		settle(activity);
	}

	/**
	 * 翻页结束：当前页改为pendingIndex，图块回到新页奇偶对应的位置（偶数页近图在第一个小图位、中图在第二个，
	 * 奇数页两者对调），缩放、旋转复原，远图移出屏幕，再按新页加载图块和文字。
	 */
	static void settle(DesignersOriginalDetailActivity activity) {
		activity.currentIndex = activity.pendingIndex;
		// All three tiles are reset first, so leftover offset, scale or rotation from the slide is
		// cleared before re-placing them.
		View[] tiles = { activity.mainImage, activity.midImage, activity.nearImage };
		for (View tile : tiles) {
			tile.setTranslationX(0);
			tile.setTranslationY(0);
			tile.setScaleX(1);
			tile.setScaleY(1);
			tile.setRotation(0);
		}
		// On odd pages midImage moves from slot three to slot two, and nearImage moves the other
		// way. With twoX 100 and threeX 400, midImage gets translationX -300 and nearImage gets
		// +300.
		if (activity.currentIndex % 2 != 0) {
			activity.midImage.setTranslationX(activity.twoX - activity.threeX);
			activity.midImage.setTranslationY(activity.twoY - activity.threeY);
			activity.nearImage.setTranslationX(activity.threeX - activity.twoX);
			activity.nearImage.setTranslationY(activity.threeY - activity.twoY);
		}
		// The far tile is hidden and pushed one screen width to the right, so it starts off
		// screen.
		View far = activity.findViewById(R.id.DesignerImageFarSmall);
		far.setTranslationX(ScreenInfo.width);
		far.setVisibility(View.INVISIBLE);
		activity.loadTileImages();
		activity.selectItem(activity.currentIndex, 0);
	}
}
