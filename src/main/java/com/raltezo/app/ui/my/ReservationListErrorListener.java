package com.raltezo.app.ui.my;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raltezo.app.R;

/**
 * 我的预约没有取到：提示
 */
class ReservationListErrorListener implements Response.ErrorListener {

	private final ShopReservationActivity activity;

	ReservationListErrorListener(ShopReservationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, R.string.reservation_load_fail, Toast.LENGTH_SHORT).show();
	}
}
