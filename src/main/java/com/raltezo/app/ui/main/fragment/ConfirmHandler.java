package com.raltezo.app.ui.main.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.raltezo.app.R;
import com.raltezo.app.adapter.ConfirmInfoAdapter;

/**
 * ConfirmInformationActivity's main-thread side: goods info, the user's figure and the result of
 * adding the goods to the cart.
 */
class ConfirmHandler extends Handler {

	static final int ADD_SUCCESS = 1;
	static final int ADD_FAIL = 2;
	static final int FIGURE_LOADED = 3;
	static final int GOODS_LOADED = 4;
	static final int GOODS_FAIL = 5;

	private final ConfirmInformationActivity activity;

	ConfirmHandler(ConfirmInformationActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case ADD_SUCCESS:
			Toast.makeText(activity, R.string.add_shopping_cart_success, Toast.LENGTH_SHORT).show();
			activity.setResult(ConfirmInformationActivity.RESULT_OK);
			activity.finish();
			break;
		case ADD_FAIL:
			Toast.makeText(activity, R.string.detail_confirm_fail, Toast.LENGTH_SHORT).show();
			break;
		case FIGURE_LOADED:
			showFigure();
			break;
		case GOODS_LOADED:
			activity.adapter = new ConfirmInfoAdapter(activity, activity.items);
			activity.listView.setAdapter(activity.adapter);
			break;
		case GOODS_FAIL:
			Toast.makeText(activity, R.string.detail_get_data_fail, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	/**
	 * The figure the sizes are confirmed against: its values in the saved order (height,
	 * shoulder, chest, waist, hip, foot size), or a prompt to set one.
	 */
	private void showFigure() {
		if (activity.customerFigure == null || activity.customerFigure.getResource().size() < 6) {
			activity.titleText.setText(R.string.detail_no_figure);
			return;
		}
		String[] names = activity.getResources().getStringArray(R.array.detail_figure_names);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 6; i++) {
			if (i > 0) {
				text.append(' ');
			}
			text.append(names[i]).append(activity.customerFigure.getResource().get(i).getFigureTypeValue());
		}
		activity.titleText.setText(text.toString());
	}
}
