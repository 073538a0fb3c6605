/*
 * Runs the forgot-password step: the user enters a phone number, asks for a verification code,
 * then submits the code, and on acceptance ResetPasswordActivity is opened. Both server calls run
 * on background threads and report back by posting numbered messages to mHandler, which shows
 * toasts or starts the next screen on the main thread. A Runnable on a second handler counts down
 * once per second, keeping the request button hidden until the count drops below zero. cellPhone
 * is set only by a valid code request, so submitting a code requires a request first.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetPasswordActivity extends Activity {
	private EditText cellPhone_et,ValCode_et;
	private Button getVerify_bt,next_bt;
	private TextView countDown_tv;
	private String cellPhone,ValCode;
	private TextView title;
	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this finishing
	 * instance, so a newer instance's reference is not wiped.
	 */
	public static ForgetPasswordActivity instance = null;
	/**
	 * Seconds left before a new code may be requested; reset to 60 on each accepted request.
	 */
	private int count = 60;
	Handler handler = new Handler();
	@SuppressLint("HandlerLeak")
	Handler mHandler=new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				Toast.makeText(ForgetPasswordActivity.this,
						R.string.user_not_exist, Toast.LENGTH_SHORT).show();
			} else if (msg.what == 2) {
				Intent intent=new Intent(ForgetPasswordActivity.this,ResetPasswordActivity.class);
				startActivity(intent);
			} else if(msg.what == 3){
				Toast.makeText(ForgetPasswordActivity.this,
						"验证码错误", Toast.LENGTH_SHORT).show();
			} else if(msg.what == 4){
				Toast.makeText(ForgetPasswordActivity.this,
						"网络连接失败", Toast.LENGTH_SHORT).show();
			}
		};
	};

	Runnable runnable = new Runnable() {
		// 计时器

		@Override
		public void run() {
			// Shows the value before decrementing: starting at 60 it shows 60 down to 0, then
			// count becomes -1 and the button returns, about 61 seconds in all.
			countDown_tv.setText(count + "秒后重新获取");
			count = count - 1;
			if (count < 0) {
				getVerify_bt.setVisibility(View.VISIBLE);
				countDown_tv.setVisibility(View.INVISIBLE);
				// Drops any pending post so the countdown stops.
				handler.removeCallbacks(runnable);
			} else
				handler.postDelayed(runnable, 1000);
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_forget_password);
		title = (TextView)findViewById(R.id.frame_title);
		title.setText(R.string.forget_password);
		instance=this;
		initView();
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so the Runnable no longer touches views after destruction.
		handler.removeCallbacks(runnable);
		if (instance == this && isFinishing()) {
			instance = null;
		}
	}
	public void initView(){
		cellPhone_et=(EditText)findViewById(R.id.login_forget_password_cellphone_et);
		ValCode_et=(EditText)findViewById(R.id.login_forget_password_valcode_et);
		
		getVerify_bt=(Button)findViewById(R.id.login_forget_password_get_verify_bt);
		countDown_tv=(TextView)findViewById(R.id.login_forget_password_count_down_verify_tv);
		next_bt=(Button)findViewById(R.id.login_forget_password_next_bt);
		
		getVerify_bt.setOnClickListener(new mOnClickListener());
		next_bt.setOnClickListener(new mOnClickListener());
	}
	public class mOnClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.login_forget_password_get_verify_bt:
				cellPhone = cellPhone_et.getText().toString();
				if (cellPhone.equals("")) {
					Toast.makeText(ForgetPasswordActivity.this, R.string.tip08,
							Toast.LENGTH_SHORT).show();
				} else if (!isMobileNO(cellPhone)) {
					Toast.makeText(ForgetPasswordActivity.this,
							R.string.telephone_error, Toast.LENGTH_SHORT)
							.show();
					// An invalid number is cleared so the user types it again.
					cellPhone_et.setText("");
				} else {
					getVerify_bt.setVisibility(View.INVISIBLE);
					countDown_tv.setVisibility(View.VISIBLE);
					getValCode(cellPhone);
					// Reset before the first tick so a new countdown always starts from 60.
					count = 60;
					handler.post(runnable);
				}
				break;
			case R.id.login_forget_password_next_bt:
				ValCode=ValCode_et.getText().toString();
				if(ValCode.equals("")){
					Toast.makeText(ForgetPasswordActivity.this,R.string.tip05,Toast.LENGTH_SHORT).show();
				}else if(cellPhone == null){
					Toast.makeText(ForgetPasswordActivity.this,"请先获取验证码",Toast.LENGTH_SHORT).show();
				}else{
					VerificateCode(cellPhone,ValCode);
				}
				break;
			}
		}
	}
	 /**
	  * Accepts 11 digits starting with 13, 14, 15 (not 154), 17 or 18: 13812345678 matches,
	  * 15412345678 and 1381234567 do not.
	  */
	 public boolean isMobileNO(String mobiles) {
			Pattern p = Pattern
					.compile("^((13[0-9])|(14[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$");
			Matcher m = p.matcher(mobiles);
			return m.matches();
		}
	 
	 /**
		 * 获取验证码
		 * 
		 * @param cellPhone
		 */
		private void getValCode(final String cellPhone) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						MobileJsonEntity<RegistUser> entity = ApiUserRequest.getValCodeForForget(cellPhone);
						System.out.println("hhh---"+String.valueOf(entity));
						// Only a successful response with status 1 posts message 1, the
						// user-not-exist toast; any other response posts nothing.
						if (entity != null&&entity.isSuccess()&&entity.getStatus()==1) {
								mHandler.sendEmptyMessage(1);
							}
					} catch (Exception e) {
						e.printStackTrace();
						// Any exception, including a network failure, is reported as message 4.
						mHandler.sendEmptyMessage(4);
					}
				}
			}).start();

		}
		private void VerificateCode(final String cellPhone,final String validateCode){
			new Thread() {
				@Override
				public void run() {
					try {
						MobileJsonEntity<RegistUser> entity = ApiUserRequest.nextForForget(cellPhone, validateCode);
						System.out.println("======="+String.valueOf(entity));
						// A null or unsuccessful response is reported as a wrong code.
						if (entity!=null&&entity.isSuccess()) {
							mHandler.sendEmptyMessage(2);
						}else{
							mHandler.sendEmptyMessage(3);
						}
					} catch (Exception e) {
						e.printStackTrace();
						System.out.println("ddddddddddd----"+e);
						mHandler.sendEmptyMessage(4);
					}
				}
			}.start();
		}
		public void back(View v) {
			finish();
		}
}
