/*
 * Second registration step. It checks that a password was entered and typed the same way twice,
 * submits it on a new thread, and opens RegisterFinishActivity on success. The worker reports back
 * only through handler. The submit button stays unclickable while a request is pending. The static
 * instance field is what RegisterFinishActivity uses to close this screen.
 */
package com.raltezo.app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.RegistUser;
import com.raltezo.app.R;

public class RegisterSetPasswordActivity extends Activity {
	private Button submit_bt;
	private EditText inputNewPassword_et;
	private String newPassword;
	private EditText inputPasswordAgain_et;
	private String password;
	/**
	 * The last regist response, written from the worker thread.
	 */
	MobileJsonEntity<RegistUser> dataEntity;
	private TextView title;

	/**
	 * Set in onCreate and cleared in onDestroy only for the current instance when it is finishing;
	 * RegisterFinishActivity calls finish on it.
	 */
	public static RegisterSetPasswordActivity instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_register_set_password);
		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.new_user_register);
		instance = this;
		initView();
	}

	public void initView() {

		submit_bt = (Button) findViewById(R.id.register_input_password_next_bt);
		inputNewPassword_et = (EditText) findViewById(R.id.register_input_new_password_et);
		inputPasswordAgain_et = (EditText) findViewById(R.id.register_input_password_again_et);
		submit_bt.setOnClickListener(new mOnClickListener());

	}

	/**
	 * 按钮的点击事件
	 */
	public class mOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.register_input_password_next_bt:
				newPassword = inputNewPassword_et.getText().toString();
				password = inputPasswordAgain_et.getText().toString();
				// Only the first field is checked for empty. An empty confirmation field fails the
				// equality test below instead.
				if (newPassword.equals("")) {
					Toast.makeText(RegisterSetPasswordActivity.this,
							R.string.set_password_tip, Toast.LENGTH_SHORT)
							.show();
				} else if (!newPassword.equals(password)) {
					Toast.makeText(RegisterSetPasswordActivity.this,
							R.string.set_password_tip1, Toast.LENGTH_SHORT)
							.show();
					// On a mismatch only the confirmation field is cleared; the first entry is
					// kept.
					inputPasswordAgain_et.setText("");
				} else {
					// Disabled until the worker reports back; message 1 leaves it disabled while
					// the finish screen opens.
					submit_bt.setClickable(false);
					regist(password);
				}
				break;
			}
		}
	}
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message codes: 1 opens the finish screen; 2 shows a registration-failed toast;
			// 2 and 3 re-enable the submit button.
			if (msg.what == 1) {
				Intent intent = new Intent(RegisterSetPasswordActivity.this,
						RegisterFinishActivity.class);
				startActivity(intent);

			} else if (msg.what == 2) {
				submit_bt.setClickable(true);
				Toast.makeText(RegisterSetPasswordActivity.this, "注册失败！请重新注册。。。",
						Toast.LENGTH_SHORT).show();
			} else if (msg.what == 3) {
				submit_bt.setClickable(true);
			}
		}
	};

	private void regist(final String password) {
		new Thread() {
			@Override
			public void run() {
				try {
					dataEntity = ApiUserRequest.regist(password);
					System.out.println("=======" + dataEntity);
					// A null or unsuccessful response maps to 2, which shows a toast. An exception
					// maps to 3, which re-enables the button without a message.
					if (dataEntity != null && dataEntity.isSuccess()) {
						handler.sendEmptyMessage(1);
					} else {
						handler.sendEmptyMessage(2);
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("ddddddddddd----" + e);
					handler.sendEmptyMessage(3);
				}
			}
		}.start();
	}

	/**
	 * 返回按钮
	 */
	public void back(View v) {
		finish();
	}

	@Override
	protected void onDestroy() {
		if (instance == this && isFinishing()) {
			instance = null;
		}
		super.onDestroy();
	}
}
