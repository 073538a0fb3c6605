/*
 * Shared bottom-bar click handler that acts only on the two appointment views. It checks in order:
 * not logged in opens login, a missing phone asks the user to bind one, and otherwise it loads the
 * shop's services.
 */
package com.raltezo.app.ui.choice;

import android.content.Intent;
import android.view.View;

import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.ui.LoginActivity;

/**
 * 底栏：预约要先登录（未登录打开登录页），没有绑定手机的先提示绑定，否则取店铺的服务项目后弹出预约框。
 * 收藏、评论、分享在这一版没有服务器调用
 */
class BottomBarClickListener implements View.OnClickListener {

	private final ChoiceSimpleThemeDetailActivity activity;

	BottomBarClickListener(ChoiceSimpleThemeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() != R.id.text_appointment && v.getId() != R.id.layout_appointment) {
			return;
		}
		if (!AppContext.isLoggedIn()) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
		} else if (((AppContext) activity.getApplicationContext()).getUserInfo().getCellPhone() == null) {
			activity.showBindPhoneDialog();
		} else {
			activity.loadShopService();
		}
	}
}
