/*
 * Shows one user's profile page: a parallax header above a pager with one or two tabs. onCreate
 * reads the user id and role id from the intent, picks the page count, builds the pager and tabs,
 * then starts a worker thread to load the profile. Worker threads post their results to mHandler,
 * and handleMessage stores the Customer in `customer` and fills the header on the thread that
 * created the handler. The follow and private-chat actions both check login first and compare the
 * logged-in uid with the viewed id. The page fragments get the id through the static customerId.
 */
package com.raltezo.app.ui.oudacircle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.Customer;
import com.dorvonia.ouda.android.model.user.CustomerFan;
import com.library.rong.ConversationActivity2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.ui.LoginActivity;
import com.raltezo.app.ui.oudacircle.fragment.ClothesGroupScrollViewFragment;
import com.raltezo.app.ui.oudacircle.fragment.CommunityListViewFragment;
import com.raltezo.app.ui.oudacircle.slidingTab.SlidingTabLayout;
import com.raltezo.app.widget.CircleImageView;
import com.raltezo.app.widget.parallaxviewpager.ParallaxFragmentPagerAdapter;
import com.raltezo.app.widget.parallaxviewpager.ParallaxViewPagerBaseActivity;

/**
 * 个人主页界面
 */
public class PersonalHomePageActivity extends ParallaxViewPagerBaseActivity
		implements View.OnClickListener, Handler.Callback {

	// UI组件
	private SlidingTabLayout mNavigBar;
	private ImageButton mIbFowll;
	private TextView mTvFowller;
	private TextView mTvFans;
	private CircleImageView mCivFowller;
	private TextView mTvRemark, title;
	private Customer customer;
	private AppContext mAppContext;
	
	private String customerRoleId;
	private TextView privateChat;//私聊

	// 控制请求信息
	private Handler mHandler;
	/**
	 * The what codes for messages that worker threads post to mHandler and handleMessage
	 * dispatches on.
	 */
	private static final int WHAT_CUST = 0x01;
	private static final int WHAT_CUST_FAIL = 0x02;
	private static final int WHAT_CLOTH = 0x11;
	private static final int WHAT_ATEMP = 0x111;//关注操作
	private static final int WHAT_ATEMP_CANCEL = 0x112;//取消关注
	// *线程需要的变量
	private static String customerId;

	/**
	 * The order of steps matters: initValues sets the header sizes, mNumFragments must be final
	 * before setupAdapter reads it, and mHandler must exist before getCustomerInfo starts the
	 * thread that posts to it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_personal_homepage);
		initValues();
		mViewPager = (ViewPager) findViewById(R.id.personal_homepage_view_pager);
		mNavigBar = (SlidingTabLayout) findViewById(R.id.navig_tab);
		mHeader = findViewById(R.id.personal_home_header);

		// Restores the header offset that onSaveInstanceState stored under the same key.
		if (savedInstanceState != null) {
			mHeader.setTranslationY(savedInstanceState
					.getFloat("header_translation_y"));
		}
		customerId = getIntent().getStringExtra("customerId");

		// Without an extra, the page falls back to the id "1".
		customerId = customerId == null ? "1" : customerId;
		
		customerRoleId=getIntent().getStringExtra("customerRoleId");
		// Role "1" gets only the first tab ("TA搭配作品"); any other value, including none, gets both
		// tabs.
		if(customerRoleId!=null&&customerRoleId.equals("1")){
			mNumFragments=1;
		}else{
			mNumFragments=2;
		}

		setupAdapter();
		initTitle();
		initView();
		mHandler = new Handler(this);
		mAppContext = (AppContext) getApplication();
		getCustomerInfo(customerId);
		afterInitView();
	}

	/**
	 * Needs mAppContext, so it runs after that is assigned in onCreate.
	 */
	private void afterInitView() {
		// The uid is turned into a string to compare with the trimmed id. For example, uid 42
		// gives "42", which matches a customerId of " 42". On one's own page the chat and follow
		// buttons are hidden but keep their layout space.
		if (mAppContext.isLogin()&&customerId.trim().equals(new StringBuilder()
				.append(mAppContext.getLoginUid()).toString())) {
			privateChat.setVisibility(View.INVISIBLE);
			mIbFowll.setVisibility(View.INVISIBLE);
		}
	}

	/** 初始化标题栏 */
	private void initTitle() {
		title = (TextView) findViewById(R.id.frame_title);
		privateChat = (TextView) findViewById(R.id.frame_text);
		title.setText("Ta的范");
		privateChat.setText(R.string.private_chat);
		privateChat.setOnClickListener(this);
	}

	/**
	 * 初始化组件
	 */
	public void initView() {
		mIbFowll = (ImageButton) findViewById(R.id.persional_homepage_follow);
		mTvFowller = (TextView) findViewById(R.id.persional_homepage_follower);
		mCivFowller = (CircleImageView) findViewById(R.id.persional_homepage_header);
		mTvFans = (TextView) findViewById(R.id.persional_homepage_fans);
		mTvRemark = (TextView) findViewById(R.id.persional_homepage_remark);

		mIbFowll.setOnClickListener(this);

	}

	public void back(View v) {
		finish();
	}

	/**
	 * 按钮监听事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.persional_homepage_follow:
			if(mAppContext.isLogin()){
				if(customerId.trim().equals(new StringBuilder().append(mAppContext.getLoginUid()).toString())){
					Toast.makeText(mAppContext, "不能关注自己...", Toast.LENGTH_SHORT).show();
				}else{
					// A follow is only sent once the profile has loaded and it is not already
					// followed; a click while it is followed does nothing here.
					if(customer!=null&&!customer.isFocusOn()){
						addAttent(String.valueOf(customer.getId()));
					}
				}
			}else{
				Intent toLogin=new Intent(this,LoginActivity.class);
				startActivity(toLogin);
			}
			break;

		case R.id.frame_text:
			if(mAppContext.isLogin()){
				// Until the profile load posts WHAT_CUST, there is no target, so the click is
				// ignored.
				if(customer==null){
					break;
				}
				if(mAppContext.getLoginUid()==customer.getId()){
					Toast.makeText(mAppContext, "不能跟自己私聊...", Toast.LENGTH_SHORT).show();
				}else{
					Intent intent=new  Intent(this, ConversationActivity2.class);
					intent.putExtra("targetId", String.valueOf(customer.getId()));
					intent.putExtra("name", customer.getCustomerName());
					startActivity(intent);
				}
			}else{
				Intent toLogin=new Intent(this,LoginActivity.class);
				startActivity(toLogin);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Runs the follow request off the main thread and posts the result as WHAT_ATEMP. On an
	 * exception it only prints the stack trace and posts nothing, so the UI stays unchanged.
	 */
	private void addAttent(final String targetCustomerId){
		new Thread() {
			public void run() {
				try {
					 MobileJsonEntity<CustomerFan> addAttent=ApiUserRequest.addAttent(targetCustomerId);
					 Message msg = new Message();
						msg.what = WHAT_ATEMP;
						msg.obj = addAttent;
						mHandler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}
	
	/**
	 * Same pattern as addAttent, but posts WHAT_ATEMP_CANCEL.
	 */
	private void cancelAttent(final String targetCustomerId){
		new Thread() {
			public void run() {
				try {
					MobileJsonEntity<CustomerFan> cancelAttent = ApiUserRequest
							.cancelAttent(targetCustomerId);
					Message msg = new Message();
					msg.what = WHAT_ATEMP_CANCEL;
					msg.obj = cancelAttent;
					mHandler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}

	/**
	 * The handler is built in onCreate without an explicit Looper, so these cases run on the main
	 * thread and may touch views.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case WHAT_CUST:
			customer = (Customer) msg.obj;
			refreshCust(customer);
			break;
		case WHAT_CUST_FAIL:
			Toast.makeText(this, "获取信息失败...", Toast.LENGTH_SHORT).show();
			break;
		case WHAT_CLOTH:
			break;
		case WHAT_ATEMP:
			@SuppressWarnings("unchecked")
			MobileJsonEntity<CustomerFan> addAttent=(MobileJsonEntity<CustomerFan>) msg.obj;
			if(addAttent.isSuccess()){
				// Updates the fan count locally rather than refetching, for example 10 becomes 11.
				customer.setFocusOn(true);
				customer.setFansNumber(customer.getFansNumber()+1);
				mTvFans.setText("粉丝 " + customer.getFansNumber());
				mIbFowll.setBackgroundResource(R.drawable.followed_btn_normal);
				Toast.makeText(mAppContext, "关注成功...", Toast.LENGTH_SHORT).show();
			}else{
				System.out.println("addAttent fail。。。");
			}
			break;
		case WHAT_ATEMP_CANCEL:
			@SuppressWarnings("unchecked")
			MobileJsonEntity<CustomerFan> cancelResult=(MobileJsonEntity<CustomerFan>) msg.obj;
			if(cancelResult.isSuccess()){
				customer.setFocusOn(false);
				customer.setFansNumber(customer.getFansNumber()-1);
				mTvFans.setText("粉丝 " + customer.getFansNumber() );
				mIbFowll.setBackgroundResource(R.drawable.follow_btn_normal);
				Toast.makeText(mAppContext, "取消关注...", Toast.LENGTH_SHORT).show();
			}else{
				System.out.println("addAttent fail。。。");
			}
			break;
		}
		return false;
	}

	/**
	 * 刷新用户信息
	 * 
	 * @param cust
	 */
	private void refreshCust(Customer cust) {
		cust.getLevel();
		title.setText(cust.getCustomerName());
		if (cust.isFocusOn()) {
			mIbFowll.setBackgroundResource(R.drawable.followed_btn_normal);
		}
		mTvFowller.setText("关注 " + cust.getFocunsOnNnumber());
		mTvFans.setText("粉丝 " + cust.getFansNumber());
		mTvRemark.setText("	" + cust.getSignature());
		ImageLoader.getInstance().displayImage(
				"http://image.app-host.example/" + cust.getPhotoPath(), mCivFowller);
	}

	/**
	 * 初始化控制变量。
	 */
	@Override
	protected void initValues() {
		int tabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);
		mMinHeaderHeight = getResources().getDimensionPixelSize(
				R.dimen.min_header_height);
		mHeaderHeight = getResources()
				.getDimensionPixelSize(R.dimen.header_height);
		// For example, a minimum header of 200px and a tab of 48px give -152, the furthest up the
		// header may move.
		mMinHeaderTranslation = -mMinHeaderHeight + tabHeight;
		mNumFragments = 1;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putFloat("header_translation_y", mHeader.getTranslationY());
		super.onSaveInstanceState(outState);
	}

	/**
	 * 滚动时平移头部
	 */
	@Override
	protected void scrollHeader(int scrollY) {
		// Clamps the scroll offset. For example, scrollY 100 gives -100, and scrollY 300 gives
		// max(-300, -152) = -152.
		float translationY = Math.max(-scrollY, mMinHeaderTranslation);
		mHeader.setTranslationY(translationY);
	}

	/**
	 * 装载fragment
	 */
	@Override
	protected void setupAdapter() {
		// The adapter is created only once, with the page count it is given here.
		if (mAdapter == null) {
			mAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
					mNumFragments);
		}

		mViewPager.setAdapter(mAdapter);
		// Keeping as many offscreen pages as there are pages leaves every tab's fragment alive.
		mViewPager.setOffscreenPageLimit(mNumFragments);

		mNavigBar.setOnPageChangeListener(getViewPagerChangeListener());
		mNavigBar
				.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {// 改变indicator颜色

					@Override
					public int getIndicatorColor(int position) {
						int color = getResources().getColor(
								R.color.text_color_over);
						return color;
					}
				});
		mNavigBar.setViewPager(mViewPager);
	}

	/**
	 * A {@link ViewPager} adapter to setup the list fragments within.
	 */
	private static class ViewPagerAdapter extends ParallaxFragmentPagerAdapter {

		/**
		 * Each page's fragment is cached after first creation, so getItem returns the same
		 * instance on later calls.
		 */
		Fragment fragment1;
		Fragment fragment2;

		public ViewPagerAdapter(FragmentManager fm, int numFragments) {
			super(fm, numFragments);
		}

		@Override
		public Fragment getItem(int position) {
			switch (position) {
			case 0:
				if(fragment1 == null) {
					// customerId is static, which lets this static nested class read it.
					fragment1 = ClothesGroupScrollViewFragment.newInstance(0,customerId);
				}
				return fragment1;

			case 1:
				if(fragment2 == null) {
					fragment2 = CommunityListViewFragment.newInstance(1,customerId);
				}
				return fragment2;

			default:
				// The pager has at most two pages, so any other position is rejected.
				throw new IllegalArgumentException("Wrong page given "
						+ position);
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {
			switch (position) {
			case 0:
				return "TA搭配作品";
			case 1:
				return "TA偶搭圈";
			default:
				throw new IllegalArgumentException(
						"wrong position for the fragment in vehicle page");
			}
		}
	}

	/**
	 * 获取用户信息
	 * 
	 * @param targetId
	 */
	private void getCustomerInfo(final String targetId) {
		new Thread() {

			public void run() {
				try {
					MobileJsonEntity<Customer> en = ApiUserRequest
							.getCustomerInfo(targetId);
					if (en.isSuccess()) {
						// An empty resource list throws here; the catch below swallows it, and the
						// failure message is posted instead.
						Customer customer = en.getResource().get(0);
						Message msg = new Message();
						msg.what = WHAT_CUST;
						msg.obj = customer;
						mHandler.sendMessage(msg);
						// Returning skips the failure message below, so each load posts exactly
						// one of the two codes.
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				mHandler.sendEmptyMessage(WHAT_CUST_FAIL);
			};
		}.start();

	}
}
