/*
 * Receives the submit result. For what 1, it writes obj into the stored login user as the name or
 * signature, saves the user and closes the page. For any other what, it shows obj as a toast.
 */
package com.raltezo.app.ui.my;

import android.os.Handler;
import android.os.Message;

import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.AppContext;

/**
 * 提交结果回到主线程：成功时把新的昵称或签名记入登录信息并关闭页面，失败时提示服务器的消息
 */
class UserInfoHandler extends Handler {

	private final UserInformationCententActivity activity;

	UserInfoHandler(UserInformationCententActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			AppContext appContext = (AppContext) activity.getApplication();
			User user = appContext.getLoginInfo();
			// Any type other than "name" is treated as the signature.
			if ("name".equals(activity.type)) {
				user.setCustomerName((String) msg.obj);
			} else {
				user.setSignature((String) msg.obj);
			}
			// The updated user is saved back to the app context, which UserInformationActivity
			// reads again in onResume.
			appContext.saveLoginInfo(user);
			activity.showToast("修改成功");
			activity.finish();
		} else {
			activity.showToast((String) msg.obj);
		}
	}
}
