package com.raltezo.app.ui.my;

import android.os.Bundle;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.ui.BaseActivity;

/**
 * 个人资料：显示登录用户的昵称、签名和绑定的手机号（PhoneBindingActivity返回时打开）
 */
public class UserInformationActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_user_information);
		((TextView) findViewById(R.id.frame_title)).setText(R.string.account_user_information);
		User user = ((AppContext) getApplication()).getLoginInfo();
		((TextView) findViewById(R.id.my_user_information_name_tv)).setText(user.getCustomerName());
		((TextView) findViewById(R.id.my_user_information_sign_tv)).setText(user.getSignature());
		((TextView) findViewById(R.id.my_user_information_phone_tv)).setText(user.getCellPhone());
	}
}
