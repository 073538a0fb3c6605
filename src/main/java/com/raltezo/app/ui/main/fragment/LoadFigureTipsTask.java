package com.raltezo.app.ui.main.fragment;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;

/**
 * Fetches the user's figure tip off the main thread; only a successful reply with at least one
 * tip is shown.
 */
class LoadFigureTipsTask implements Runnable {

	private final MyFigureActivity activity;

	LoadFigureTipsTask(MyFigureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.figureTips = ApiUserRequest.getFigureSetTip();
			if (activity.figureTips != null && activity.figureTips.isSuccess()
					&& activity.figureTips.getResource().size() > 0) {
				activity.handler.sendEmptyMessage(FigureHandler.TIPS_LOADED);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
