package com.raltezo.app.ui.main.fragment;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;

/**
 * Fetches the user's figure off the main thread; a failed or absent reply still lets the screen
 * ask for one.
 */
class LoadCostumeDataTask implements Runnable {

	private final ConfirmInformationActivity activity;

	LoadCostumeDataTask(ConfirmInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.customerFigure = ApiUserRequest.getFigure();
			if (activity.customerFigure != null && !activity.customerFigure.isSuccess()) {
				activity.customerFigure = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.customerFigure = null;
		}
		activity.handler.sendEmptyMessage(ConfirmHandler.FIGURE_LOADED);
	}
}
