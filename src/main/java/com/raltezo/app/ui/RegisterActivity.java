/*
 * First registration step. It checks a phone number, asks the server to send a verification code,
 * and runs a 60-second countdown before another code can be requested. It then submits the phone
 * number and code, and opens RegisterSetPasswordActivity on success. Network calls run on new
 * threads and report to mHandler: 1 means verified, 2 means verification failed, and 3 carries
 * message text in obj. The countdown runs on the separate handler. The static instance field lets
 * RegisterFinishActivity close this screen at the end of the flow.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends Activity {
	private Button getVerifyCode_bt;
	private Button next_bt;
	private TextView countDown_tv;
	private EditText phoneNumber_et;
	private String phoneNumber;
	private EditText verifyCode_et;
	private String verifyCode;
	private TextView title;
	/**
	 * Set in onCreate and cleared in onDestroy only when the stored instance is this one and it is
	 * finishing, so an older instance's teardown does not wipe a newer one.
	 */
	public static RegisterActivity instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_register);
		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.new_user_register);
		instance = this;
		initView();
	}

	public void initView() {
		getVerifyCode_bt = (Button) findViewById(R.id.register_get_verify_code_bt);
		countDown_tv = (TextView) findViewById(R.id.register_count_down_verify_tv);
		next_bt = (Button) findViewById(R.id.register_next_bt);
		phoneNumber_et = (EditText) findViewById(R.id.register_phone_num_et);
		verifyCode_et = (EditText) findViewById(R.id.register_verify_code_et);

		getVerifyCode_bt.setOnClickListener(new mOnClickListener());
		next_bt.setOnClickListener(new mOnClickListener());
	}

	Handler handler = new Handler();
	/**
	 * Seconds left in the countdown; reset to 60 on each accepted request.
	 */
	private int count = 60;

	/**
	 * Shows count, then decrements it. Starting from 60, the texts 60 down to 1 each stay visible
	 * for about a second. On the next run the text for 0 is set, but the label is hidden at once
	 * and the button comes back, about 60 seconds after the start.
	 */
	Runnable runnable = new Runnable() {
		public void run() {
			countDown_tv.setText(count + "秒后重新获取");
			count--;

			if (count < 0) {
				getVerifyCode_bt.setVisibility(View.VISIBLE);
				countDown_tv.setVisibility(View.INVISIBLE);
				handler.removeCallbacks(runnable);
			} else {
				handler.postDelayed(runnable, 1000);
			}
		}
	};

	/**
	 * 按钮的点击事件
	 */
	public class mOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.register_get_verify_code_bt:
				// 获取验证码，短信验证用。。。。。。
				phoneNumber = phoneNumber_et.getText().toString();
				if (phoneNumber.equals("")) {
					Toast.makeText(RegisterActivity.this, R.string.tip08,
							Toast.LENGTH_SHORT).show();
				} else if (!isMobileNO(phoneNumber)) {
					Toast.makeText(RegisterActivity.this,
							R.string.telephone_error, Toast.LENGTH_SHORT)
							.show();
					phoneNumber_et.setText("");
				} else {
					// The request button is hidden while the countdown shows, so no new request
					// can start until the countdown ends.
					getVerifyCode_bt.setVisibility(View.INVISIBLE);
					countDown_tv.setVisibility(View.VISIBLE);
					getValCode(phoneNumber);// 获取验证码.发送短信
					// Reset before posting so a repeat run starts again from 60.
					count = 60;
					handler.post(runnable);
				}
				break;

			case R.id.register_next_bt:
				verifyCode = verifyCode_et.getText().toString();
				if (verifyCode.equals("")) {
					Toast.makeText(RegisterActivity.this, R.string.tip05,
							Toast.LENGTH_SHORT).show();
				} else if (phoneNumber == null) {
					Toast.makeText(RegisterActivity.this, "请先获取验证码",
							Toast.LENGTH_SHORT).show();
				} else {
					// The button stays unclickable until the result arrives. Message 2 restores
					// it; message 1 leaves it disabled while the next screen opens.
					next_bt.setClickable(false);
					regist(phoneNumber, verifyCode);
				}
				break;
			}
		}
	}

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				Intent intent = new Intent(RegisterActivity.this,
						RegisterSetPasswordActivity.class);
				startActivity(intent);

			} else if (msg.what == 2) {
				next_bt.setClickable(true);
				verifyCode_et.setText("");
				Toast.makeText(RegisterActivity.this, "验证失败！请重新验证。。。",
						Toast.LENGTH_SHORT).show();
			} else if (msg.what == 3) {
				String str = (String) msg.obj;
				Toast.makeText(RegisterActivity.this, str, Toast.LENGTH_LONG)
						.show();
			}
		}
	};

	/**
	 * 手机号验证
	 * 
	 * @param mobiles
	 * @return 验证通过返回true
	 * 
	 */
	public boolean isMobileNO(String mobiles) {
		// Accepts exactly 11 digits: a 13x, 14x, 15x, 17x or 18x prefix from the listed groups, then
		// eight digits. For example, 13812345678 matches and 1381234567 (ten digits) does not.
		Pattern p = Pattern
				.compile("^((13[0-9])|(14[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	/**
	 * 获取验证码
	 */
	private void getValCode(final String cellPhone) {
		new Thread() {
			@Override
			public void run() {
				try {
					MobileJsonEntity<RegistUser> dataEntity = ApiUserRequest.getValCode(cellPhone);
					System.out.println("=======" + dataEntity);
					// Only a non-empty exception message is shown to the user. A response without
					// one gives no feedback, and an exception falls through to the generic text
					// below.
					if (dataEntity != null
							&& !dataEntity.getExceptionMessage().equals("")) {
						Message msg = new Message();
						msg.what = 3;
						msg.obj = dataEntity.getExceptionMessage();
						mHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("ddddddddddd----" + e);
					Message msg = new Message();
					msg.what = 3;
					msg.obj = "获取验证码失败，请稍后重试";
					mHandler.sendMessage(msg);
				}
			}
		}.start();
	}

	/**
	 * 注册的第一步
	 */
	private void regist(final String cellPhone, final String validateCode) {
		new Thread() {
			@Override
			public void run() {
				try {
					MobileJsonEntity<RegistUser> dataEntity = ApiUserRequest.next(cellPhone, validateCode);
					System.out.println("=======" + dataEntity);
					// A null result, an unsuccessful result and an exception all map to message 2,
					// which re-enables the button and clears the code field.
					if (dataEntity != null && dataEntity.isSuccess()) {
						mHandler.sendEmptyMessage(1);
					} else {
						mHandler.sendEmptyMessage(2);
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("ddddddddddd----" + e);
					mHandler.sendEmptyMessage(2);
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
		// Stops the countdown so the runnable does not keep updating views after the activity is
		// destroyed.
		handler.removeCallbacks(runnable);
		if (instance == this && isFinishing()) {
			instance = null;
		}
		super.onDestroy();
	}

}
