/*
 * The click handler has an empty body and the constructor keeps nothing, so cancelling starts no
 * further action here.
 */
package com.raltezo.app.ui.choice;

import android.view.View;

/**
 * 绑定手机提示的“取消”：提示框已关，不预约
 */
class LoginDialogCancelListener implements View.OnClickListener {

	LoginDialogCancelListener(ChoiceSimpleThemeDetailActivity activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
