/*
 * Handles sign-in by phone number and password or through third-party accounts, then connects to
 * the RongIM messaging service. Password login and thirdLogin call the server on background
 * threads, save the first returned user record through AppContext and post result codes to handler
 * on the main thread. On success handler calls getToken, which reuses a token cached in this
 * activity's preferences under the user id or fetches and caches a new one. The token is then
 * passed to httpGetTokenSuccess to connect. Weibo and Taobao results arrive through
 * onActivityResult, and thirdLogin and getToken reach the activity through the static instance.
 */
package com.raltezo.app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.api.getdata.ApiCommunityRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.community.Token;
import com.dorvonia.ouda.android.model.user.User;
import com.library.qq.QQContext;
import com.library.rong.RongCloudEvent;
import com.library.taobao.TBContext;
import com.library.weibo.WeiboContext;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.wx.WXContext;
import com.taobao.tae.sdk.callback.CallbackContext;
import com.taobao.tae.sdk.callback.InitResultCallback;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class LoginActivity extends Activity {
	private Button login_bt;
	private TextView register_tv, forgetPassword_tv;
	private EditText phoneNumber_et, passWord_et;
	private ImageView qqLogin_iv, weiboLogin_iv, weixinLogin_iv,
			taobaoLogin_iv;
	private String passWord, phoneNumber; // 用户名和密码
	private AppContext appContext;
	/**
	 * Written from background threads by login and thirdLogin.
	 */
	private MobileJsonEntity<User> loginEntity;
	private TextView title;
	public static LoginActivity instance = null;
	private WeiboContext mWeiboContext = null;
	private TBContext mTbContext = null;
	/**
	 * Assigned in getToken; onTokenIncorrect uses it, which works because a connection only starts
	 * after getToken has run.
	 */
	private SharedPreferences mSharedPreferences;
	private MobileJsonEntity<Token> tokenEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.user_login);
		instance = this;
		initView();
		// Initialisation runs asynchronously; a failure only shows a toast and the screen stays
		// usable.
		AlibabaSDK.asyncInit(this, new InitResultCallback() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onFailure(int code, String message) {
				Toast.makeText(LoginActivity.this, "taobao初始化异常",
						Toast.LENGTH_SHORT).show();
			}
		});

	}

	/**
	 * initView
	 */
	public void initView() {
		appContext = (AppContext) this.getApplication();
		login_bt = (Button) findViewById(R.id.login_login_bt);
		register_tv = (TextView) findViewById(R.id.login_register_tv);
		forgetPassword_tv = (TextView) findViewById(R.id.login_forget_password_tv);
		phoneNumber_et = (EditText) findViewById(R.id.login_phone_num_et);
		passWord_et = (EditText) findViewById(R.id.login_password_et);
		qqLogin_iv = (ImageView) findViewById(R.id.login_qq);
		weiboLogin_iv = (ImageView) findViewById(R.id.login_weibo);
		weixinLogin_iv = (ImageView) findViewById(R.id.login_weixin);
		taobaoLogin_iv = (ImageView) findViewById(R.id.login_taobao);

		qqLogin_iv.setOnClickListener(new mLoginOnClickListener());
		weiboLogin_iv.setOnClickListener(new mLoginOnClickListener());
		weixinLogin_iv.setOnClickListener(new mLoginOnClickListener());
		taobaoLogin_iv.setOnClickListener(new mLoginOnClickListener());

		register_tv.setOnClickListener(new mOnClickListener());
		login_bt.setOnClickListener(new mOnClickListener());
		forgetPassword_tv.setOnClickListener(new mOnClickListener());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded only to SDK helpers whose button was pressed, since the fields
		// stay null otherwise.
		if (mWeiboContext != null)
			mWeiboContext.authorizeCallBack(requestCode, resultCode, data);
		if (mTbContext != null)
			CallbackContext.onActivityResult(requestCode, resultCode, data);
	}

	// 微信登录
	public void loginWeiXin() {
		// The API object is created and registered again on each tap.
		IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		api.registerApp("YOUR_WX_APP_ID");
		WXContext mWxContext = new WXContext(this, api);
		mWxContext.login();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent returning the newest intent instead of the one that first launched the
		// activity.
		setIntent(intent);
	}

	protected class mLoginOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.login_qq:
				Tencent mTencent = Tencent.createInstance(
						"YOUR_QQ_APP_ID", getApplicationContext());
				QQContext mQQContext = new QQContext(LoginActivity.this,
						mTencent);
				mQQContext.LoginQQ();
				break;
			case R.id.login_weibo:
				// Kept in a field so onActivityResult can pass the authorisation result to it.
				mWeiboContext = new WeiboContext(LoginActivity.this, null);
				mWeiboContext.login();
				break;
			case R.id.login_weixin:
				loginWeiXin();
				break;
			case R.id.login_taobao:
				mTbContext = new TBContext(LoginActivity.this);
				mTbContext.login();
				break;
			}
		}
	}

	protected class mOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.login_login_bt:
				phoneNumber = phoneNumber_et.getText().toString();
				passWord = passWord_et.getText().toString();
				// Either field empty shows tip02.
				if (phoneNumber.equals("") || passWord.equals("")) {
					Toast.makeText(LoginActivity.this, R.string.tip02,
							Toast.LENGTH_LONG).show();
				} else if (phoneNumber.equals("")) {
					Toast.makeText(LoginActivity.this, R.string.tip03,
							Toast.LENGTH_LONG).show();
				} else {
					// Connectivity is checked before starting the thread, so offline taps make no
					// request.
					if (appContext.isNetworkConnected()) {
						// 服务器端登陆
						login(phoneNumber, passWord);
					} else {
						Toast.makeText(LoginActivity.this,
								R.string.network_is_not_connect,
								Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case R.id.login_register_tv:
				Intent intent = new Intent(LoginActivity.this,
						RegisterActivity.class);
				LoginActivity.this.startActivity(intent);
				break;
			case R.id.login_forget_password_tv:
				Intent inte = new Intent(LoginActivity.this,
						ForgetPasswordActivity.class);
				LoginActivity.this.startActivity(inte);
				break;
			}
		}
	}

	/**
	 * 服务器端登陆验证
	 * 
	 * @param loginName
	 * @param password
	 */
	public void login(final String loginName, final String password) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					loginEntity = OudaHttpRequestClient.getSingle().Login(
							loginName, password);
					System.out.println("=======" + String.valueOf(loginEntity));
					// Needs at least one record; only the first is used, and the password is kept
					// as typed.
					if (loginEntity != null && loginEntity.isSuccess()
							&& loginEntity.getResource().size() > 0) {
						User user = new User();
						user.setId(loginEntity.getResource().get(0).getId());
						user.setLoginName(loginName);
						user.setPassword(password);
						user.setCustomerName(loginEntity.getResource()
								.get(0).getCustomerName());
						user.setHeaderPath(loginEntity.getResource().get(0)
								.getHeaderPath());
						user.setSex(loginEntity.getResource().get(0)
								.getSex());
						user.setArea(loginEntity.getResource().get(0)
								.getArea());
						user.setSignature(loginEntity.getResource().get(0)
								.getSignature());
						user.setFansNumber(loginEntity.getResource()
								.get(0).getFansNumber());
						user.setGuanzhu(loginEntity.getResource().get(0)
								.getGuanzhu());
						user.setIsDaPei(loginEntity.getResource().get(0)
								.getIsDaPei());
						user.setRoleId(loginEntity.getResource().get(0)
								.getRoleId());
						user.setCustomerLevel(loginEntity.getResource()
								.get(0).getCustomerLevel());
						user.setIntegration(loginEntity.getResource()
								.get(0).getIntegration());
						// Saved before posting 1 because the handler reads the user back with
						// getLoginInfo.
						appContext.saveLoginInfo(user);
						handler.sendEmptyMessage(1); // 登陆成功
					} else {
						// A null, unsuccessful or empty response is code 3; an exception is code
						// 2.
						handler.sendEmptyMessage(3); // 程序员接口返回数据有问题
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("hhh", "登录异常----" + e);
					handler.sendEmptyMessage(2); // 登陆失败
				}
			}
		}).start();
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Codes: 1 password login succeeded, 2 failed, 3 bad response, 4 third-party login
			// succeeded, 11 token ready in msg.obj, 12 no action, 13 token request failed.
			if (msg.what == 1) {
				Toast.makeText(LoginActivity.this, R.string.login_success,
						Toast.LENGTH_SHORT).show();
				User user = appContext.getLoginInfo();
				getToken(user.getCustomerName(), user.getId() + "");
				// finish is called right after getToken starts, so token messages 11 and 13 are
				// handled while the screen is closing.
				LoginActivity.this.finish();
			} else if (msg.what == 2) {
				Toast.makeText(LoginActivity.this, R.string.login_fail,
						Toast.LENGTH_SHORT).show();
			} else if (msg.what == 3) {
				Toast.makeText(LoginActivity.this, R.string.login_error,
						Toast.LENGTH_SHORT).show();
			} else if (msg.what == 4) {
				Log.d("hhh", "ouda--regist--success");
				User user = appContext.getLoginInfo();
				getToken(user.getCustomerName(), user.getId() + "");
				// Finishes through the static instance rather than this handler's outer activity.
				instance.finish();
			} else if (msg.what == 11) {
				String token = (String) msg.obj;
				httpGetTokenSuccess(token);
			} else if (msg.what == 12) {

			} else if (msg.what == 13) {
				// Uses the application context for the toast, as the activity has already been
				// finished by code 1 or 4.
				Toast.makeText(appContext, "获取token失败", Toast.LENGTH_SHORT)
						.show();
			}
		};
	};

	public void httpGetTokenSuccess(String token) {
		// Connects with the token from the cache or from the server.
		RongIM.connect(token, new RongIMClient.ConnectCallback() {
			/**
			 * Token 错误，清除本地保存的 Token
			 */
			@Override
			public void onTokenIncorrect() {
				// Clears every entry in this activity's preferences, so all cached tokens are
				// dropped and the next getToken fetches a fresh one.
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				editor.clear();
				editor.commit();
			}

			/**
			 * 连接融云成功
			 * 
			 * @param userid
			 *            当前用户 id
			 */
			@Override
			public void onSuccess(String userid) {
				Log.e("LoginActivity", "---------onSuccess userId----------:" + userid);
				// Listeners are set only after the connection succeeds.
				RongCloudEvent.getInstance().setOtherListener();
			}

			/**
			 * 连接融云失败
			 * 
			 * @param errorCode
			 *            错误码
			 */
			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				Log.e("LoginActivity", "---------失败----------:");
			}
		});
	}

	/**
	 * 第三方登陆验证
	 * 
	 * @param sourceId
	 * @param openId
	 */
	public void thirdLogin(final String sourceId, final String openId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					loginEntity = OudaHttpRequestClient.getSingle()
							.ThirdLogin(sourceId, openId);
					System.out.println("===---------===="
							+ String.valueOf(loginEntity));
					// A null response posts nothing; a successful one with no records throws at
					// get(0) and is reported as code 2 by the catch.
					if (loginEntity != null) {
						if (loginEntity.isSuccess()) {
							User user = new User();
							user.setId(loginEntity.getResource().get(0).getId()); // user ID
							user.setLoginName(loginEntity.getResource().get(0)
									.getLoginName());
							// The openId is stored as the password for third-party accounts.
							user.setPassword(openId);
							user.setCustomerName(loginEntity.getResource()
									.get(0).getCustomerName()); // nickname
							user.setHeaderPath(loginEntity.getResource().get(0)
									.getHeaderPath());
							user.setSex(loginEntity.getResource().get(0)
									.getSex());
							user.setArea(loginEntity.getResource().get(0)
									.getArea());
							user.setSignature(loginEntity.getResource().get(0)
									.getSignature());
							user.setFansNumber(loginEntity.getResource()
									.get(0).getFansNumber());
							user.setGuanzhu(loginEntity.getResource().get(0)
									.getGuanzhu());
							user.setIsDaPei(loginEntity.getResource().get(0)
									.getIsDaPei());
							user.setRoleId(loginEntity.getResource().get(0)
									.getRoleId());
							user.setCustomerLevel(loginEntity.getResource()
									.get(0).getCustomerLevel());

							// Re-read through instance, which must still be set when the thread
							// reaches this point.
							appContext = (AppContext) instance.getApplication();
							appContext.saveLoginInfo(user);
							// Code 4 fetches the token and finishes without the success toast
							// shown for code 1.
							handler.sendEmptyMessage(4); // 登陆成功
						} else {
							Log.d("hhh", "登陆失败----");
							handler.sendEmptyMessage(2); // 登陆失败
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("hhh", "登陆异常----" + e);
					handler.sendEmptyMessage(2); // 登陆失败
				}
			}
		}).start();
	}

	/**
	 * 获取融云token,然后登录--判断sharedPreference中是否有token--有直接用--没有重新请求
	 * 
	 * @param userName
	 * @param userId
	 */
	public void getToken(final String userName, final String userId) {
		// Tokens are keyed by the user id as text, e.g. id 42 uses key "42"; an empty default
		// means no cached token.
		mSharedPreferences = LoginActivity.instance.getPreferences(Context.MODE_PRIVATE);
		String token = mSharedPreferences.getString(userId, "");
		// A cached token skips the network and posts 11 directly.
		if (!token.equals("")) {
			Message msg = handler.obtainMessage();
			msg.what = 11;
			msg.obj = token;
			handler.sendMessage(msg);
		} else {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						tokenEntity = ApiCommunityRequest.getToken(userName,userId);
						Log.d("hhh", "=======" + String.valueOf(tokenEntity));
						if (tokenEntity != null) {
							if (tokenEntity.isSuccess()) {
								// Takes the first token record and caches it before posting, so
								// the next login reuses it.
								String token = tokenEntity.getResource().get(0).getTokenString();
								SharedPreferences.Editor editor = mSharedPreferences.edit();
								editor.putString(userId, token);
								editor.commit();
								Log.d("hhh", "----------");
								Message msg = handler.obtainMessage();
								msg.what = 11;
								msg.obj = token;
								handler.sendMessage(msg);
							} else {
								handler.sendEmptyMessage(13);
							}
						} else {
							handler.sendEmptyMessage(13);
						}
					} catch (Exception e) {
						// Any exception is reported as code 13, the same as a null or unsuccessful
						// response.
						handler.sendEmptyMessage(13);
						e.printStackTrace();
						System.out.println("ddddddddddd----" + e);
					}
				}
			}).start();
		}

	}

	@Override
	protected void onDestroy() {
		// During a configuration change isFinishing is false, so the reference is kept; it is
		// cleared only when this registered instance really closes.
		if (instance == this && isFinishing())
			instance = null;
		super.onDestroy();
	}

	public void back(View v) {
		finish();
	}
}
