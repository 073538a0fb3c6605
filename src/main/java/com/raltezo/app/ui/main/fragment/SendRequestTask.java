/*
 * Posts a prepared goodsInfo JSON string to the cart on the calling worker thread and sends
 * exactly one of ADD_SUCCESS or ADD_FAIL to the confirm screen's handler.
 */
package com.raltezo.app.ui.main.fragment;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.order.ShoppingCars;

/**
 * Sends the goods info JSON (the shape of addToShoppingCart's goodsInfo) to the cart.
 */
class SendRequestTask implements Runnable {

	private final ConfirmInformationActivity activity;
	private final String json;

	SendRequestTask(ConfirmInformationActivity activity, String json) {
		this.activity = activity;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			MobileJsonEntity<ShoppingCars> result = ApiClothesGroupRequest.addToShoppingCart(json);
			if (result != null && result.isSuccess()) {
				activity.handler.sendEmptyMessage(ConfirmHandler.ADD_SUCCESS);
				// Returning here keeps the fall-through ADD_FAIL below from also being sent after
				// a success.
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.handler.sendEmptyMessage(ConfirmHandler.ADD_FAIL);
	}
}
