/*
 * Settings menu: each row opens a further screen or starts an update check, and logout calls the
 * server on a worker thread. The handler's message 1 ends the local session, closes this screen
 * and opens LoginActivity; message 2 shows a failure toast. The static instance points to the live
 * screen; it is set in onCreate and cleared in onDestroy only while it still refers to this object
 * and the screen is finishing.
 */
package com.raltezo.app.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.BaseEntity01;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.common.UpdateManager;
import com.raltezo.app.ui.LoginActivity;

/**
 * 设置
 * 
 */
public class SettingActivity extends Activity {
	/**
	 * Lets other code reach the open settings screen; null when none is live. Each new onCreate
	 * overwrites it.
	 */
	public static SettingActivity instance;
	private TextView title;  //标题
	private LinearLayout inform_ll;  //消息提醒布局
	private LinearLayout changePassword_ll;  //修改密码布局
	private LinearLayout agreement_ll;  //服务协议布局
	private LinearLayout updateVersion_ll;   //检查版本更新布局
	private LinearLayout aboutOuda_ll;   //关于我邸布局
	
	private AppContext appContext;
	private MobileJsonEntity<BaseEntity01> logoutEntity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_setting);
		
		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.setting);
		
		instance = this;
		// The cast requires the application class to be AppContext.
		appContext = (AppContext) getApplication();
		
		initView();
	}
	
	public void initView(){
		inform_ll = (LinearLayout) findViewById(R.id.my_setting_inform_ll);
		changePassword_ll = (LinearLayout) findViewById(R.id.my_setting_change_password_ll);
		agreement_ll = (LinearLayout) findViewById(R.id.my_setting_agreement_ll);
		updateVersion_ll = (LinearLayout) findViewById(R.id.my_setting_update_version_ll);
		aboutOuda_ll = (LinearLayout) findViewById(R.id.my_setting_about_ouda_ll);
		
		mOnClickListener l = new mOnClickListener();
		inform_ll.setOnClickListener(l);
		changePassword_ll.setOnClickListener(l);
		agreement_ll.setOnClickListener(l);
		updateVersion_ll.setOnClickListener(l);
		aboutOuda_ll.setOnClickListener(l);
	}
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			if (msg.what == 1) {
				// The local session is cleared before the login screen starts, so LoginActivity
				// opens with the user already signed out locally.
				appContext.Logout();
				finish();
				Intent intent=new Intent(SettingActivity.this,LoginActivity.class);
				startActivity(intent);
			}else if(msg.what == 2){
				Toast.makeText(SettingActivity.this, R.string.operate_fail, Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	/**
	 * 退出登录
	 */
	public void logout(View v){
		// The request runs on a worker thread. If it throws, the failure message is sent so the user
		// sees feedback.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					logoutEntity = ApiUserRequest.logout();
					System.out.println("hf---"+String.valueOf(logoutEntity));
					// A null response counts as a failure, the same as isSuccess returning false.
					if(logoutEntity != null && logoutEntity.isSuccess()){
						handler.sendEmptyMessage(1);
					}else{
						handler.sendEmptyMessage(2);
					}
				}catch(Exception e){
					e.printStackTrace();
					handler.sendEmptyMessage(2);
				}
			}
		}).start();
	}
	
	public class mOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch(v.getId()){
				case R.id.my_setting_inform_ll:
					Intent intent = new Intent(SettingActivity.this,SetInformActivity.class);
					startActivity(intent);
					break;
				case R.id.my_setting_change_password_ll:
				    Intent changePasswordIntent = new Intent(SettingActivity.this,ChangePasswordActivity.class);
					startActivity(changePasswordIntent);
					break;
				case R.id.my_setting_update_version_ll:
					// Delegates to the shared UpdateManager with this activity as the context.
					UpdateManager.getUpdateManager().checkAppUpdate(SettingActivity.this, true);
					break;
				case R.id.my_setting_about_ouda_ll:
					Intent aboutIntent = new Intent(SettingActivity.this,AboutOudaActivity.class);
					startActivity(aboutIntent);
					break;
				case R.id.my_setting_agreement_ll:
					Intent agreementIntent = new Intent(SettingActivity.this,AgreementActivity.class);
					startActivity(agreementIntent);
					break;
			}
			
		}
		
	}
	
	public void back(View v){
		finish();
	}

	@Override
	protected void onDestroy() {
		// The check keeps a newer SettingActivity from being unset when an older one dies.
		// isFinishing is false when the system destroys the screen without the user leaving, so
		// instance is kept in that case.
		if (instance == this && isFinishing()) {
			instance = null;
		}
		super.onDestroy();
	}
}
