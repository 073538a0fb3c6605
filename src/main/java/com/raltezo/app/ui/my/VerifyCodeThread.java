/*
 * Checks the phone number and code against the validate endpoint on a background thread. All
 * results go to the activity's handler. Success starts bindPhone, a rejection shows the server's
 * message, and an exception shows a fixed failure toast.
 */
package com.raltezo.app.ui.my;

import android.widget.Toast;

import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.BindResult;

/**
 * 校验手机号和验证码；通过后在主线程开始绑定，不通过时提示服务器的消息
 */
class VerifyCodeThread extends Thread {

	private final PhoneBindingActivity activity;
	private final String cellPhone;
	private final String code;

	VerifyCodeThread(PhoneBindingActivity activity, String code) {
		this.activity = activity;
		// The phone number is read in the constructor, on the creating thread, so run() never
		// touches the input view from the background.
		this.cellPhone = activity.phoneInput.getText().toString().trim();
		this.code = code;
	}

	@Override
	public void run() {
		try {
			final MobileJsonEntity<BindResult> entity = BindPhoneRequest.post("/user/bindPhone/validate", cellPhone, code);
			// Toasts and bindPhone are posted so they run on the handler's thread rather than this
			// one.
			activity.handler.post(new Runnable() {
				@Override
				public void run() {
					if (entity.isSuccess()) {
						activity.bindPhone(cellPhone);
					} else {
						Toast.makeText(activity, entity.getExceptionMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, "绑定失败", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
