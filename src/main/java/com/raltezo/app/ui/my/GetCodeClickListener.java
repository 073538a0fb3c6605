/*
 * Checks only that the trimmed number has 11 characters. It then sets the activity's counting
 * flag, resets countdown to 60 and posts countdownTask before the request starts. A new thread
 * posts the number to /user/bindPhone/telValidate. A rejected reply shows the server's message and
 * an exception shows a network toast, both posted through the activity's handler. The countdown
 * keeps running whatever the request's outcome.
 */
package com.raltezo.app.ui.my;

import android.view.View;
import android.widget.Toast;

import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.BindResult;

/**
 * 获取验证码：把手机号发给服务器（服务器发短信），并开始60秒倒计时；服务器拒绝时提示它的消息
 */
class GetCodeClickListener implements View.OnClickListener {

	private final PhoneBindingActivity activity;

	GetCodeClickListener(PhoneBindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final String cellPhone = activity.phoneInput.getText().toString().trim();
		if (cellPhone.length() != 11) {
			Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.counting = true;
		activity.countdown = 60;
		activity.timerHandler.post(activity.countdownTask);
		new Thread() {
			@Override
			public void run() {
				try {
					final MobileJsonEntity<BindResult> entity = BindPhoneRequest.post("/user/bindPhone/telValidate", cellPhone);
					if (!entity.isSuccess()) {
						activity.handler.post(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(activity, entity.getExceptionMessage(), Toast.LENGTH_SHORT).show();
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
					activity.handler.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(activity, "验证码发送失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}.start();
	}
}
