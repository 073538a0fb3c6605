/*
 * Runs MyFigureActivity's display steps on the main looper, so the worker that sends these
 * messages never touches views itself.
 */
package com.raltezo.app.ui.main.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * MyFigureActivity's main-thread side: 1 shows the figure tip, 2 shows the measurements.
 */
class FigureHandler extends Handler {

	static final int TIPS_LOADED = 1;
	static final int FIGURES_LOADED = 2;

	private final MyFigureActivity activity;

	FigureHandler(MyFigureActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other message number does nothing.
		if (msg.what == TIPS_LOADED) {
			activity.showFigureTip();
		} else if (msg.what == FIGURES_LOADED) {
			activity.showMeasurements();
		}
	}
}
