package com.raltezo.app.ui.main.fragment;

import android.content.Intent;
import android.view.View;

/**
 * The confirm button: the user checks the sizes against the figure in MyFigureActivity; coming
 * back from it with the figure (request 100, RESULT_OK) submits the goods.
 */
class ConfirmClickListener implements View.OnClickListener {

	private final ConfirmInformationActivity activity;

	ConfirmClickListener(ConfirmInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, MyFigureActivity.class), 100);
	}
}
