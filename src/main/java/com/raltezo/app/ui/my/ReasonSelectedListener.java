/*
 * Keeps the activity's reasonText and selectedReason in step with the spinner. selectedReason
 * stays null until a real reason is known.
 */
package com.raltezo.app.ui.my;

import android.view.View;
import android.widget.AdapterView;

/**
 * 退换原因下拉框：第一项是提示，不算选了原因；最后一项“商家原因”再弹框选具体原因，其余项就是所选原因
 */
class ReasonSelectedListener implements AdapterView.OnItemSelectedListener {

	private final RefundProductActivity activity;

	ReasonSelectedListener(RefundProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.reasonText = parent.getItemAtPosition(position).toString();
		if (position == 0) {
			activity.selectedReason = null;
		} else if (position == parent.getCount() - 1) {
			activity.selectedReason = null;
			activity.showReasonDialog(position);
		} else {
			activity.selectedReason = activity.reasonText;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		activity.selectedReason = null;
	}
}
