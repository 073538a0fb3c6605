/*
 * Title-bar submit: reads the trimmed input, rejects empty text with a toast, and otherwise passes
 * the activity's type and the text to submitInfo.
 */
package com.raltezo.app.ui.my;

import android.view.View;

/**
 * 标题栏的提交按钮：把输入框里的昵称或签名提交到服务器
 */
class UserInfoSubmitClickListener implements View.OnClickListener {

	private final UserInformationCententActivity activity;

	UserInfoSubmitClickListener(UserInformationCententActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 修改项不是昵称或签名时没有输入框，也就没有可提交的内容
		if (activity.inputEdit == null) {
			return;
		}
		// Trimming first means input made only of spaces counts as empty.
		String content = activity.inputEdit.getText().toString().trim();
		if (content.equals("")) {
			activity.showToast("内容不能为空");
			return;
		}
		activity.submitInfo(activity.type, content);
	}
}
