/*
 * Loads the figure into the activity's shared customerFigures field on a worker thread and sends
 * FigureHandler.FIGURES_LOADED only for a successful reply; a failed reply or an exception sends
 * nothing.
 */
package com.raltezo.app.ui.main.fragment;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;

/**
 * Fetches the user's saved measurements off the main thread.
 */
class LoadCustomerFigureTask implements Runnable {

	private final MyFigureActivity activity;

	LoadCustomerFigureTask(MyFigureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.customerFigures = ApiUserRequest.getFigure();
			if (activity.customerFigures != null && activity.customerFigures.isSuccess()) {
				activity.handler.sendEmptyMessage(FigureHandler.FIGURES_LOADED);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
