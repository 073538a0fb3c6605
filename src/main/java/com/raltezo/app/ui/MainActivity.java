/*
 * Hosts a three-page pager whose swiping is turned off, so the footer radio buttons switch the
 * pages. It also logs in in the background with stored credentials and then connects to RongIM.
 * onCreate builds the pager, then the footer, checks for updates and starts login(). A successful
 * login posts message 1 to handler, which calls getToken. getToken either reuses a token cached in
 * this activity's preferences under the user id or fetches one on a worker thread, and both paths
 * post message 11 so that httpGetTokenSuccess connects from the main thread.
 */
package com.raltezo.app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.api.getdata.ApiCommunityRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.community.Token;
import com.dorvonia.ouda.android.model.user.User;
import com.library.rong.RongCloudEvent;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.adapter.TabFragmentPagerAdapter;
import com.raltezo.app.common.UpdateManager;
import com.raltezo.app.start.StartActivity;
import com.raltezo.app.ui.main.MainFragment;
import com.raltezo.app.ui.my.MyFragment;
import com.raltezo.app.ui.oudacircle.OudaCircleFragment;
import com.raltezo.app.widget.NoScrollViewPager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity {
	private NoScrollViewPager viewpager;
	private MainFragment mainFragment;// 主页
	private OudaCircleFragment oudaCircleFragment;// 欧搭圈社区
	private MyFragment myFragment;// 我
	/**
	 * Page order in this list is the pager index order: 0 main, 1 circle, 2 "我". onPageSelected
	 * relies on index 2 being the "我" page.
	 */
	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	private LinearLayout linearlayout_footer;
	/**
	 * The number of footer children, one button per child. A child that is not a RadioButton makes
	 * the cast in initfooter throw.
	 */
	private int mViewCount;
	private RadioButton[] mButtons;
	/**
	 * Index of the checked footer button. Every click handled by the footer listener moves the
	 * pager and this index to the same value.
	 */
	private int mCurSel;
	private MobileJsonEntity<User> loginEntity;
	private MobileJsonEntity<Token> tokenEntity;
	/**
	 * Private preferences of this activity, used as a token cache keyed by the user id string.
	 */
	private SharedPreferences mSharedPreferences;
	private DoubleClickExitHelper mDoubleClickExitHelper;
	private User user;
	private AppContext appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The guide screen is started on top, but setup still continues below, so this activity is
		// built underneath it.
		if (AppContext.isFirstIn(MainActivity.this)) {
			// 加载软件指导页面
			Intent intent = new Intent(MainActivity.this, StartActivity.class);
			startActivity(intent);
		}

		setContentView(R.layout.home);
		mDoubleClickExitHelper = new DoubleClickExitHelper(this);
		appContext = (AppContext) getApplication();
		// Must be set before login() runs, because message 1 leads to getToken, which reads these
		// preferences.
		mSharedPreferences = getPreferences(MODE_PRIVATE);
		initHeaderTabView();
		initfooter();
		// 版本检测
		UpdateManager.getUpdateManager().checkAppUpdate(this, false);
		login();
	}

	public void login() {
		// Also keeps user in the field, because handleMessage later reads the customer name and id
		// from it.
		user = appContext.getLoginInfo();
		final String loginName = user.getLoginName();
		final String password = user.getPassword();
		Log.d("hhh", "L----" + loginName);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					loginEntity = OudaHttpRequestClient.getSingle().Login(
							loginName, password);
					System.out.println("hh------" + loginEntity);
					// Only a success with at least one resource item moves on. Failures and
					// exceptions are only printed, so no token fetch follows them.
					if (loginEntity != null && loginEntity.isSuccess()
							&& loginEntity.getResource().size() > 0) {
						// Login info is refreshed before message 1 is posted.
						appContext.initLoginInfo();
						handler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 初始化下面的选项卡
	 */
	@SuppressWarnings("deprecation")
	public void initHeaderTabView() {

		mainFragment = new MainFragment();
		oudaCircleFragment = new OudaCircleFragment();
		myFragment = new MyFragment();
		fragmentList.add(mainFragment);
		fragmentList.add(oudaCircleFragment);
		fragmentList.add(myFragment);

		viewpager = (NoScrollViewPager) findViewById(R.id.home_viewpager);
		// Swiping is off, so only the footer buttons change pages. An offscreen limit of 3 keeps
		// all three fragments alive once they are created.
		viewpager.setNoScroll(true);
		viewpager.setOffscreenPageLimit(3);
		FragmentPagerAdapter mAdapter = new TabFragmentPagerAdapter(
				getSupportFragmentManager(), fragmentList);
		viewpager.setAdapter(mAdapter);
		// 监听ViewPager的变化
		viewpager.setOnPageChangeListener(new ViewPageChangeListener());
		viewpager.setCurrentItem(0);
	}

	/**
	 * 初始化底部选项卡的按钮
	 */
	private void initfooter() {
		linearlayout_footer = (LinearLayout) findViewById(R.id.main_linearlayout_footer);

		mViewCount = linearlayout_footer.getChildCount();
		mButtons = new RadioButton[mViewCount];
		for (int i = 0; i < mViewCount; i++) {
			mButtons[i] = (RadioButton) linearlayout_footer.getChildAt(i);
			// The tag stores the button's index, so the shared listener body can map a click to a
			// page.
			mButtons[i].setTag(i);
			mButtons[i].setChecked(false);

			mButtons[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos = (Integer) v.getTag();
					if (mCurSel == pos) {
						switch (pos) {
						default:
							break;
						}
					}
					// The pager moves first; setCurPoint then ignores pos if it is already
					// selected. Moving the pager to a different page fires onPageSelected, so
					// tapping button 2 while logged out opens LoginActivity.
					viewpager.setCurrentItem(pos);
					setCurPoint(pos);
				}
			});
		}
		// Starts with button 0 checked, matching setCurrentItem(0) in initHeaderTabView.
		mCurSel = 0;
		mButtons[mCurSel].setChecked(true);

	}

	/**
	 * 当前卡片设置选中
	 * 
	 * @param index
	 */
	private void setCurPoint(int index) {
		// Out-of-range indexes and the current index are ignored. For example, with 3 buttons, -1
		// and 3 both return without changes.
		if (index < 0 || index > mViewCount - 1 || mCurSel == index) {
			return;
		}

		// The old button is unchecked by hand, because the buttons sit in a LinearLayout rather
		// than a RadioGroup, and checking one does not uncheck the others.
		mButtons[mCurSel].setChecked(false);
		mButtons[index].setChecked(true);
		mCurSel = index;
	}

	/**
	 * 切换到“我”且未登录时打开登录界面
	 */
	public class ViewPageChangeListener implements OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// LoginActivity opens whenever page 2 is selected while appContext reports no login;
			// the pager still stays on page 2 underneath.
			if (position == 2 && !appContext.isLogin()) {// 切换到“我”
				Intent intent = new Intent(MainActivity.this,
						LoginActivity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is handed entirely to the helper, and its return value decides whether the
		// event is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return mDoubleClickExitHelper.onKeyDown(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message codes: 1 means the login succeeded, 11 carries a ready token in obj, 12 does
			// nothing, and 13 means the token fetch failed.
			if (msg.what == 1) {
				// The numeric id becomes a string, because it is both the preferences key and the
				// token request argument.
				getToken(user.getCustomerName(), user.getId() + "");// 连接融云Token

			} else if (msg.what == 11) {
				String Token = (String) msg.obj;// 获取token
				httpGetTokenSuccess(Token);
			} else if (msg.what == 12) {

			} else if (msg.what == 13) {
				Toast.makeText(appContext, "获取token失败", Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * HttpGet到Token后，相应的处理
	 * 
	 * @param Token
	 */
	public void httpGetTokenSuccess(String Token) {
		// Every outcome is only logged, except two. Success registers the RongCloudEvent
		// listeners, and an incorrect token clears the cache.
		RongIM.connect(Token, new RongIMClient.ConnectCallback() {

			@Override
			public void onSuccess(String userId) {
				Log.e("LoginActivity", "---------onSuccess userId----------:"
						+ userId);
				RongCloudEvent.getInstance().setOtherListener();// 和融云服务器连接成功
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				Log.e("LoginActivity", "---------失败----------:");

			}

			@Override
			public void onTokenIncorrect() {
				// clear() wipes every entry in this activity's preferences, so the rejected cached
				// token is gone and the next getToken call asks the server again.
				Editor editor = mSharedPreferences.edit();
				editor.clear();
				editor.commit();
			}
		});
	}

	/**
	 * 获取融云的Token
	 */
	public void getToken(final String userName, final String userId) {
		// A cached token for this id skips the network call; getString returns its default when
		// nothing is stored. The token is still posted as message 11 rather than passed on
		// directly, so both paths connect from handleMessage.
		final String token = mSharedPreferences.getString(userId, "");
		if (!token.equals("")) {
			Message msg = handler.obtainMessage();
			msg.what = 11;
			msg.obj = token;
			handler.sendMessage(msg);
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					tokenEntity = ApiCommunityRequest.getToken(userName, userId);// 获取token
					Log.d("hhh", "=======" + tokenEntity);
					if (tokenEntity != null) {
						if (tokenEntity.isSuccess()) {
							// Only the first resource item's token is used.
							String token = tokenEntity.getResource().get(0)
									.getTokenString();
							// The token is cached under the user id before being posted, so a
							// later getToken for the same id skips the request.
							Editor editor = mSharedPreferences.edit();
							editor.putString(userId, token);
							editor.commit();
							Log.d("hhh", "----------token received");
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
					// An exception is reported the same way as an unsuccessful or null response: a
					// toast from message 13.
					handler.sendEmptyMessage(13);
					e.printStackTrace();
					System.out.println("ddddddddddd----" + e);
				}
			}
		}).start();
	}
}
