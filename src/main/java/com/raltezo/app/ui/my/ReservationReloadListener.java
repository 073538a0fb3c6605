/*
 * When the empty-state animation finishes, the empty view is wired to this listener. A tap hides
 * it, makes the list visible again and reloads reservations.
 */
package com.raltezo.app.ui.my;

import android.animation.Animator;
import android.view.View;

import com.raltezo.app.R;
import com.raltezo.app.common.AnimationHelper;

/**
 * 空状态显示出来后，点它：收起空状态，重新显示列表并加载
 */
class ReservationReloadListener extends AnimationHelper.OnAnimationAdapter implements View.OnClickListener {

	private final ShopReservationManagerFragment fragment;

	ReservationReloadListener(ShopReservationManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// getView is null when the fragment's view is gone, for example after leaving the screen
		// before the animation ends, so wiring is skipped.
		if (fragment.getView() != null) {
			fragment.getView().findViewById(R.id.empty_view).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE);
		fragment.recyclerView.setVisibility(View.VISIBLE);
		fragment.loadReservations();
	}
}
