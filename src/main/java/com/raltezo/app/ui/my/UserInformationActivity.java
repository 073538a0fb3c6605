/*
 * Shows the logged-in user's name, signature and phone, and refreshes them in every onResume.
 * Tapping the name or the signature opens the edit page with a type and the current text. When
 * that page saves and finishes, the new value appears here.
 */
package com.raltezo.app.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.ui.BaseActivity;

/**
 * 个人资料：显示登录用户的昵称、签名和绑定的手机号（“我”的头像和名字打开它，PhoneBindingActivity返回时也打开）；
 * 点昵称或签名打开UserInformationCententActivity修改，回到这里时显示新的内容
 */
public class UserInformationActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_user_information);
		((TextView) findViewById(R.id.frame_title)).setText(R.string.account_user_information);
		findViewById(R.id.my_user_information_name_tv).setOnClickListener(this);
		findViewById(R.id.my_user_information_sign_tv).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read in onResume rather than onCreate, so a value saved by the edit page shows as soon
		// as this page is back in front.
		User user = ((AppContext) getApplication()).getLoginInfo();
		((TextView) findViewById(R.id.my_user_information_name_tv)).setText(user.getCustomerName());
		((TextView) findViewById(R.id.my_user_information_sign_tv)).setText(user.getSignature());
		((TextView) findViewById(R.id.my_user_information_phone_tv)).setText(user.getCellPhone());
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, UserInformationCententActivity.class);
		// Only the name and signature views have this listener, so any id other than the name view
		// means signature. For example, tapping the name sends type "name" with its shown text as
		// beforeText.
		intent.putExtra("type", v.getId() == R.id.my_user_information_name_tv ? "name" : "sign");
		intent.putExtra("beforeText", ((TextView) v).getText().toString());
		startActivity(intent);
	}
}
