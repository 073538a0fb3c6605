/*
 * Fills a one-button DialogUtil message for the reservation at index. Status 1 picks
 * reservation_show_qrcode; any other status picks reservation_status_go_shop.
 */
package com.raltezo.app.ui.my;

import android.view.View;

import com.dorvonia.ouda.android.model.choiceshop.ChoiceShopServiceInfo;
import com.raltezo.app.R;
import com.raltezo.app.common.DialogUtil;

import java.util.List;

/**
 * 一条预约的“到店”：已确认的预约提示到店后向店员出示本页的二维码，已到店的提示已到店
 */
class ArrivalClickListener implements View.OnClickListener {

	private final ShopReservationActivity activity;

	private final List<ChoiceShopServiceInfo> list;

	private final int index;

	ArrivalClickListener(ShopReservationActivity activity, List<ChoiceShopServiceInfo> list, int index) {
		this.activity = activity;
		this.list = list;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.init(activity);
		// Reads list.get(index) at click time, so the text follows the status held then; an index
		// past the end of the list throws.
		DialogUtil.setMessage(activity.getString(list.get(index).getStatus() == 1
				? R.string.reservation_show_qrcode : R.string.reservation_status_go_shop));
		DialogUtil.setSingleButton();
		DialogUtil.setPositiveButton(activity.getString(R.string.confirm), null);
	}
}
