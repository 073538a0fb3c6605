/*
 * Only shows the reservation-load failure toast through ToastErrorListener.
 */
package com.raltezo.app.ui.my;

import com.raltezo.app.R;
import com.raltezo.app.ui.ToastErrorListener;

/**
 * 我的预约没有取到：提示
 */
class ReservationListErrorListener extends ToastErrorListener {

	ReservationListErrorListener(ShopReservationActivity activity) {
		super(activity, R.string.reservation_load_fail);
	}
}
