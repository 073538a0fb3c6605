/*
 * Collects a new password twice, rejects it if it is empty or the two entries differ, and
 * otherwise sends it through ApiUserRequest.resetPwd on a worker thread. The worker reports back
 * through the handler with message 1 for success or 2 for failure. The handler then opens
 * ResetPasswordFinishActivity or shows a failure toast on the main thread. The static instance
 * field lets the finish screen close this activity when its countdown ends.
 */
package com.raltezo.app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.RegistUser;
import com.raltezo.app.R;

public class ResetPasswordActivity extends Activity {
	private EditText password_et;
	private EditText againPassword_et;
	private Button submit_bt;
	private String password;
	private String againPassword;
	/**
	 * Assigned in onCreate and cleared in onDestroy, so other screens can reach the live activity
	 * and finish it.
	 */
	public static ResetPasswordActivity instance=null;
	private TextView title;
	private MobileJsonEntity<RegistUser> forgetEntity;
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				 Intent intent = new Intent(ResetPasswordActivity.this,
				 ResetPasswordFinishActivity.class);
				 startActivity(intent);
			} else if (msg.what == 2) {
				Toast.makeText(ResetPasswordActivity.this, "重置密码失败，请重新设置。。。",
						Toast.LENGTH_SHORT).show();
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_reset_password);
		title=(TextView) findViewById(R.id.frame_title);
		title.setText(R.string.forget_password);
		instance=this;
		initView();
	}

	public void initView() {
		password_et = (EditText) findViewById(R.id.login_forget_password_password_et);
		againPassword_et = (EditText) findViewById(R.id.login_forget_password_password_again_bt);
		submit_bt = (Button) findViewById(R.id.login_forget_password_submit_bt);
		submit_bt.setOnClickListener(new mOnClickListener());
	}
	
	/**
	 * Runs the request off the UI thread. A null or unsuccessful result sends 2. An exception
	 * also sends 2, so the user sees the failure message.
	 */
	private void resetPwd(final String password) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ResetPasswordActivity.this.forgetEntity = ApiUserRequest
							.resetPwd(password);
					// The field is written from the worker thread, not the UI thread.
					System.out.println("hhh---"+forgetEntity);
					if (forgetEntity != null && forgetEntity.isSuccess()) {
						handler.sendEmptyMessage(1);
					} else {
						handler.sendEmptyMessage(2);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(2);
				}
			}
		}).start();
	}

	public class mOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.login_forget_password_submit_bt:
				// The empty check runs before the match check, so two empty fields show
				// set_password_tip rather than passing. For example, entries "abc" and "abd" show
				// set_password_tip1 and clear only the second field, leaving the first for the
				// user to keep.
				password = password_et.getText().toString();
				againPassword = againPassword_et.getText().toString();
				if (password.equals("")) {
					Toast.makeText(ResetPasswordActivity.this, R.string.set_password_tip,
							Toast.LENGTH_SHORT).show();
				} else {
					if (!password.equals(againPassword)) {
						Toast.makeText(ResetPasswordActivity.this,
								R.string.set_password_tip1,
								Toast.LENGTH_SHORT).show();
						againPassword_et.setText("");
					} else {
						// 成功时执行的代码
						resetPwd(password);
					}
				}
				break;

			default:
				break;
			}
		}

	}
	public void back(View v){
		finish();
	}

	@Override
	protected void onDestroy() {
		// The identity check keeps a newer instance from being cleared by an older one. A destroy
		// without finishing, as on a configuration change, leaves the field for the recreated
		// activity's onCreate to overwrite.
		if (instance == this && isFinishing()) {
			instance = null;
		}
		super.onDestroy();
	}
}
