/*
 * Calls /user/bindPhone on this thread, then posts the outcome to the activity's handler so that
 * toasts and activity state change on that handler's thread. On success it keeps the first
 * BindResult, writes the phone into the saved login User and finishes. A rejected reply shows the
 * entity's exception message, and a thrown exception shows a generic failure toast.
 */
package com.raltezo.app.ui.my;

import android.widget.Toast;

import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.BindResult;
import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.AppContext;

/**
 * 把校验过的手机号绑定到当前用户；成功后记入登录信息并关闭页面，失败时提示服务器的消息
 */
class BindPhoneThread extends Thread {

	private final PhoneBindingActivity activity;
	private final String cellPhone;

	BindPhoneThread(PhoneBindingActivity activity, String cellPhone) {
		this.activity = activity;
		this.cellPhone = cellPhone;
	}

	@Override
	public void run() {
		try {
			final MobileJsonEntity<BindResult> entity = BindPhoneRequest.post("/user/bindPhone", cellPhone);
			activity.handler.post(new Runnable() {
				@Override
				public void run() {
					if (entity.isSuccess()) {
						// An empty resource list still counts as bound; bindResult just keeps its
						// earlier value.
						if (!entity.getResource().isEmpty()) {
							activity.bindResult = entity.getResource().get(0);
						}
						AppContext appContext = (AppContext) activity.getApplication();
						User user = appContext.getLoginInfo();
						user.setCellPhone(cellPhone);
						appContext.saveLoginInfo(user);
						Toast.makeText(activity, "绑定成功", Toast.LENGTH_SHORT).show();
						activity.finish();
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
