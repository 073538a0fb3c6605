/*
 * Confirm listener for the arrival prompt; a click runs no code.
 */
package com.raltezo.app.ui.my;

import android.view.View;

/**
 * 到店提示的“确定”：提示框已关，列表在提示前已重新加载
 */
class ArrivalDialogClickListener implements View.OnClickListener {

	ArrivalDialogClickListener(ShopReservationActivity activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
