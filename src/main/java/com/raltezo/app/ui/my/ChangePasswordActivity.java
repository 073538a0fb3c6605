/*
 * Runs a two-step password change: a click checks the old password on a background thread through
 * ApiUserRequest.correct, and only after that succeeds does the handler read the new password
 * pair, validate it and send it through ApiUserRequest.updatePwd on another thread. The worker
 * threads do not touch views. They post codes to the main-thread handler: 1 means the old password
 * was rejected or the check failed, 2 means it was accepted, and 3 means the update succeeded.
 * Both requests store their reply in the shared changeEntity field.
 */
package com.raltezo.app.ui.my;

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
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.ui.LoginActivity;

/**
 * 
 * @Description 修改密码
 * @File ChangePasswordActivity.java
 *
 */
public class ChangePasswordActivity extends Activity{

	private EditText oldPassword_et;//旧的密码
	private EditText newPassword_et;//新密码
	private EditText againPassword_et;//重复新密码
	private String oldPassword;
	private String newPassword;
	private String againPassword;
	private Button finish_bt;//完成
	private TextView title;
	
	private MobileJsonEntity<RegistUser> changeEntity;
	private AppContext appContext;
		
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Code 1 clears the old-password field so the user types it again.
			if(msg.what == 1) {
				Toast.makeText(ChangePasswordActivity.this, R.string.change_password_tip3, Toast.LENGTH_SHORT).show();
				oldPassword_et.setText("");
			} else if(msg.what == 2) {
				// The new password fields are read only after the old password is confirmed, so
				// any edits made while the check was running are included.
				changePassword();
			} else if(msg.what == 3) {
				// After a successful update the session is logged out. This screen and the
				// settings screen, reached through its static instance field, are closed, and the
				// login screen is opened.
				appContext.Logout();//重新登录
				finish();
				SettingActivity.instance.finish();
				Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
				startActivity(intent);
			}
		}
		
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_change_password);
		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.change_password);
		appContext = (AppContext) getApplication();
		initView();
	}
	
	public void initView(){
		oldPassword_et = (EditText) findViewById(R.id.my_change_password_old_et);
		newPassword_et = (EditText) findViewById(R.id.my_change_password_new_et);
		againPassword_et = (EditText) findViewById(R.id.my_change_password_again_et);
		finish_bt = (Button) findViewById(R.id.my_change_password_sure_bt);
		finish_bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				correct();
			}
		});
	}
	
	
	/**
	 * 效验旧密码是否正确
	 */
	private void correct(){
		oldPassword = oldPassword_et.getText().toString();
		// An empty old password is rejected locally, and no request is sent.
		if(oldPassword.equals("")) {
			Toast.makeText(ChangePasswordActivity.this, R.string.set_password_tip, Toast.LENGTH_SHORT).show();
		} else {
			new Thread(new Runnable() {
				public void run() {
					try {
						changeEntity = ApiUserRequest.correct(oldPassword);
						System.out.println("hhhh--------" + changeEntity);
						// A null reply, an unsuccessful reply and an exception all post code 1, so
						// a wrong password and a request failure show the same tip.
						if(changeEntity != null) {
							if(changeEntity.isSuccess()) {
								handler.sendEmptyMessage(2);
							} else {
								handler.sendEmptyMessage(1);
							}
						} else {
							handler.sendEmptyMessage(1);
						}
					} catch (Exception e) {
						e.printStackTrace();
						handler.sendEmptyMessage(1);
					}
				}
			}).start();
		}
	}
	
	/**
	 * 修改密码
	 */
	private void changePassword(){
		newPassword = newPassword_et.getText().toString();
		againPassword = againPassword_et.getText().toString();
		if(newPassword.equals("")) {
			Toast.makeText(ChangePasswordActivity.this, R.string.set_password_tip, Toast.LENGTH_SHORT).show();
		} else if(!newPassword.equals(againPassword)) {
			Toast.makeText(ChangePasswordActivity.this, R.string.set_password_tip1, Toast.LENGTH_SHORT).show();
			newPassword_et.setText("");
			againPassword_et.setText("");
		} else {
			new Thread(new Runnable() {
				public void run() {
					try {
						changeEntity = ApiUserRequest.updatePwd(newPassword);
						System.out.println("hhhh--------" + changeEntity);
						// Only a successful reply posts a message. A null or failed reply, or an
						// exception, leaves the screen as it is with no toast.
						if(changeEntity != null) {
							if(changeEntity.isSuccess()) {
								handler.sendEmptyMessage(3);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}
	
	/**
	 * 设置返回
	 * @param v
	 */
	public void back(View v) {
		finish();
	}
}
