/*
 * Shows a ranked list of featured customers fetched by ApiHomeRequest.OudaStart on a worker
 * thread. onCreate sets the title and calls loadData, which stores the reply in dataEntity and
 * posts a code to handler: 1 builds the rows through initView, 4 shows a no-data tip, and 3 shows
 * a failure toast. Each row's avatar and follow button carry their row index as a tag, so
 * mOnClickListener can open that customer's home page or, when logged in, follow them through
 * addAttent. A follow success is posted as code 2, which restyles the clicked button. Image URLs
 * and their target views are gathered in two parallel lists and passed to AsyncTaskLoadImages in
 * one call.
 */
package com.raltezo.app.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiHomeRequest;
import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.dorvonia.ouda.android.model.user.Customer;
import com.dorvonia.ouda.android.model.user.CustomerFan;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.common.AsyncTaskLoadImages;
import com.raltezo.app.common.ScreenUtils;
import com.raltezo.app.ui.LoginActivity;
import com.raltezo.app.ui.oudacircle.PersonalHomePageActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 欧达之星
 */
public class OudaStarActivity extends Activity {

	private LinearLayout main_ll;
	private LinearLayout oudaStar_ll;
	private TextView title;
	private TextView date_tv;
	private LayoutInflater inflater;

	private AppContext appContext;
	private AsyncTaskLoadImages loadMoreImages;
	private List<ImageView> mImageViews;
	private List<String> mImageUrls;

	/**
	 * Badge drawables indexed by row position, so only rows 0 to 2 have one; a higher index throws
	 * inside initView's try block.
	 */
	private int[] oudaStartImageList = { R.drawable.best_seller, R.drawable.most_fruitful, R.drawable.most_popular };

	/**
	 * Set on the loader thread and read on the main thread by initView and the click listener;
	 * message 1 is sent only after the assignment, so initView sees the result.
	 */
	private MobileJsonEntity<Customer> dataEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_main_ouda_star);
		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.ouda_star);
		inflater = LayoutInflater.from(this);
		// Nothing but the title is filled until handler message 1 runs initView.
		loadData(null, null);
	}

	@SuppressLint("SimpleDateFormat")
	public void initView() {
		appContext = (AppContext) this.getApplication();

		loadMoreImages = new AsyncTaskLoadImages(getApplicationContext());
		mImageViews = new ArrayList<ImageView>();
		mImageUrls = new ArrayList<String>();

		main_ll = (LinearLayout) findViewById(R.id.ouda_star_ll);
		oudaStar_ll = (LinearLayout) findViewById(R.id.main_ouda_star_linearlayout);
		date_tv = (TextView) findViewById(R.id.ouda_star_date_tv);
		// Today's date is formatted with year, month and day unit characters.
		SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
		String date = sf.format(System.currentTimeMillis());
		date_tv.setText(date);

		try {
			// Row count comes from currentCount while row data comes from getResource(), so the
			// resource list must hold at least currentCount entries.
			int currentCount = dataEntity.getCurrentCount();

			// 遍历欧达之星
			for (int i = 0; i < currentCount; i++) {
				View view = inflater.inflate(R.layout.frame_main_ouda_star_item, null);

				ImageView imageView = (ImageView) view.findViewById(R.id.start_rating_iv);
				imageView.setImageResource(oudaStartImageList[i]);

				// 跳转到个人主页
				ImageView headerIcon_iv = (ImageView) view.findViewById(R.id.ouda_star_header_icon_iv);
				// The tag is the row index, read back as an Integer in onClick to pick the
				// customer.
				headerIcon_iv.setTag(i);
				headerIcon_iv.setOnClickListener(mOnClickListener);

				// 关注按钮
				Button attent_bt = (Button) view.findViewById(R.id.main_ouda_star_item_attent_bt);
				// 设置每个关注按钮的位置
				attent_bt.setTag(i);
				attent_bt.setOnClickListener(mOnClickListener);

				TextView starName_tv = (TextView) view.findViewById(R.id.main_ouda_star_starname_tv);
				TextView level_tv = (TextView) view.findViewById(R.id.main_ouda_star_level_tv);
				TextView attent_tv = (TextView) view.findViewById(R.id.main_ouda_star_attent_tv);
				TextView fens_tv = (TextView) view.findViewById(R.id.ouda_star_fens_tv);
				TextView place_tv = (TextView) view.findViewById(R.id.ouda_star_place_tv);
				TextView profession_tv = (TextView) view.findViewById(R.id.ouda_star_profession_tv);

				// loadData posts message 1 only when this list is non-empty.
				if (dataEntity.getResource().size() > 0) {
					starName_tv.setText(dataEntity.getResource().get(i).getCustomerName());
					level_tv.setText(String.valueOf(dataEntity.getResource().get(i).getLevel().getId()));
					place_tv.setText(dataEntity.getResource().get(i).getArea().getAreaName());
					attent_tv.setText(String.valueOf(dataEntity.getResource().get(i).getFocunsOnNnumber()));
					fens_tv.setText(String.valueOf(dataEntity.getResource().get(i).getFansNumber()));

					// 关注按钮的样式
					if (dataEntity.getResource().get(i).isFocusOn()) {
						attent_bt.setBackgroundResource(R.drawable.attent_button_over);
						attent_bt.setTextColor(getResources().getColor(R.color.text_color_over));
						attent_bt.setText(R.string.had_attent);
						// An already-followed customer's button is disabled, so no second follow
						// request is sent.
						attent_bt.setClickable(false);
					}
					// 头像
					if (dataEntity.getResource().get(i).getPhotoPath() != null) {
						// View and URL are appended together so both lists stay aligned by index
						// for loadImages; the suffix asks for a third of screen width, e.g. a 1080
						// px screen gives "@360w".
						mImageViews.add(headerIcon_iv);
						mImageUrls.add("http://image2.shopimages.example/" 
						+ dataEntity.getResource().get(i).getPhotoPath() + "@" 
								+ ScreenUtils.getScreenWidth(this) / 3 + "w");
					}

				}

				LinearLayout matchList_ll = (LinearLayout) view.findViewById(R.id.main_ouda_star_match_ll);

				// Count is the smaller of picture count and child views in the row; e.g. 5
				// pictures and 3 children fill 3 slots.
				int count = dataEntity.getResource().get(i).getClothesGroupPictures().size();
				if (matchList_ll.getChildCount() < count) {
					count = matchList_ll.getChildCount();
				}

				for (int j = 0; j < count; j++) {
					// The row layout's children are cast to ImageView.
					ImageView match_iv = (ImageView) matchList_ll.getChildAt(j);

					mImageViews.add(match_iv);
					mImageUrls.add("http://image2.shopimages.example/" + dataEntity.getResource().get(i).getClothesGroupPictures().get(j).getPath() + "@" + ScreenUtils.getScreenWidth(this) / 3 + "w");

				}
				oudaStar_ll.addView(view);
			}
		} catch (Exception e) {
			// Any exception stops building further rows; rows already added stay, and images
			// collected so far are still loaded below.
			System.out.println("48847frf-----" + e);
		}

		// Images load in one batch after all rows are built.
		loadMoreImages.loadImages(mImageUrls, mImageViews, false);
	}

	// 监听
	View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// The index tag set in initView.
			int pos = (Integer) v.getTag();
			String customerId = String.valueOf(dataEntity.getResource().get(pos).getId());

			switch (v.getId()) {
			case R.id.ouda_star_header_icon_iv:
				// 跳转到个人主页
				Intent intent01 = new Intent(OudaStarActivity.this, PersonalHomePageActivity.class);
				intent01.putExtra("customerId", customerId);
				startActivity(intent01);
				break;
			case R.id.main_ouda_star_item_attent_bt:

				// Without a login the user is sent to LoginActivity and no follow request is made.
				if (appContext.isLogin()) {
					addAttent(v, customerId);
				} else {
					Intent intent = new Intent(OudaStarActivity.this, LoginActivity.class);
					startActivity(intent);
				}
				break;
			default:
				break;
			}
		}
	};

	// 异步加载页面元素信息
	private void loadData(final String type, final String page) {
		// The request runs off the main thread; its result reaches the views only through handler
		// messages.
		new Thread() {
			public void run() {
				try {
					dataEntity = ApiHomeRequest.OudaStart();
					System.out.println("fhfhf+++++++" + String.valueOf(dataEntity));

					// A null reply or an unsuccessful one both map to code 3.
					if (dataEntity != null && dataEntity.isSuccess()) {
						if (dataEntity.getResource().size() > 0) {
							handler.sendEmptyMessage(1); // 初始化页面
						} else {
							handler.sendEmptyMessage(4); // 没有更多数据
						}
					} else {
						handler.sendEmptyMessage(3); // 加载失败
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(3);
					System.out.println("load++++++++++++" + e);
				}
			}
		}.start();
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		// Codes: 1 build rows, 2 follow succeeded, 3 request failed, 4 empty result.
		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			if (msg.what == 1) {
				initView();
			} else if (msg.what == 2) {
				// 关注成功
				Toast.makeText(OudaStarActivity.this, R.string.success_add, Toast.LENGTH_SHORT).show();

				// obj is the clicked follow button, passed in by addAttent.
				Button attent_bt = (Button) msg.obj;
				attent_bt.setBackgroundResource(R.drawable.attent_button_over);
				attent_bt.setTextColor(OudaStarActivity.this.getResources().getColor(R.color.text_color_over));
				attent_bt.setText(R.string.had_attent);
				attent_bt.setClickable(false);

			} else if (msg.what == 3) {
				// 加载失败
				Toast.makeText(OudaStarActivity.this, R.string.get_data_fail, Toast.LENGTH_SHORT).show();

			} else if (msg.what == 4) {

				// 加载一些提示信息
				View view = inflater.inflate(R.layout.no_data_tip, null);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				view.setLayoutParams(params);

				// The layout is looked up again because initView, which sets main_ll, does not run
				// for code 4.
				main_ll = (LinearLayout) findViewById(R.id.ouda_star_ll);
				main_ll.addView(view);
			}
		}

	};

	// 关注
	private void addAttent(final View v, final String customerId) {

		new Thread() {
			public void run() {
				// A fresh Message per request, since it carries the clicked view as obj for code
				// 2.
				Message msg = new Message();
				try {

					MobileJsonEntity<CustomerFan> attentResult = ApiUserRequest.addAttent(customerId);
					System.out.println("fhfhf+++++++" + String.valueOf(attentResult));

					if (attentResult != null && attentResult.isSuccess()) {

						msg.what = 2;
						msg.obj = v;

						handler.sendMessage(msg);

					} else {
						// A failed follow reuses the load-failure toast.
						handler.sendEmptyMessage(3); // 加载失败
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("l++++++++++++" + e);
					handler.sendEmptyMessage(3);
				}
			}
		}.start();
	}

	/**
	 * Closes the screen; the View parameter fits the click handler signature.
	 */
	public void back(View view) {
		finish();
	}

}
