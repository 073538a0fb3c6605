/*
 * Lets the user describe an outfit photo and publish it with the goods passed in by the launching
 * screen. onCreate reads the photo path, size and a JSON goods list from the extras and hooks into
 * the application's shared location client, which onStart configures and starts and onStop stops.
 * The publish row opens a scene picker once a comment is entered. Picking a scene starts a
 * background upload, and its outcome goes to a weak-reference handler that closes the loading
 * dialog, then shows a toast, finishes, or opens the login screen.
 */
package com.raltezo.app.ui.myda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dorvonia.ouda.android.api.getdata.woda.ApiClothesGroupPublish;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.ui.LoginActivity;
import com.raltezo.app.widget.loading.LoadingBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddDescribeSceneActivity extends Activity {

	private static final String TAG = AddDescribeSceneActivity.class.getName();
	/**
	 * Message codes set by the upload thread and read by freshUI to pick the outcome.
	 */
	private static final int WHAT_OK = 1;
	private static final int WHAT_FAIL = 2;
	private static final int WHAT_UNLOAD = 3;// 未登陆
	private List<Goods> mGoods;
	private String path;
	private TextView title;
	private int width;
	private int height;

	private LoadingBuilder mLoadingBuilder;
	private static final int LABLE_SIZE = 3;// 标签的最大数量

	private TextView mTvPlace;// 位置

	private EditText mEtComment;// 意见和建议

	private EditText mEtpretend;// 情景假装

	
	protected static final int REQUEST_ADD_LABEL =0x11;
	protected static final int REQUEST_EDIT = 0x12;
	
	/**
	 * Process-wide label list: LabelActivity adds, replaces and removes entries in place, and
	 * publishClothGroup sends its current contents with the upload.
	 */
	public static List<String> label = new ArrayList<String>();// 标签

	/**
	 * 跟location有关的
	 */
	private LocationClient mLocationClient;
	private AppContext.MyLocationCallback mLocationCallback;
	private BDLocation mBdLocation;// 保存发布这个定位

	private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
	private String tempcoor = "gcj02";

	/**
	 * 布局
	 */
	private View scene_select_view;
	private LinearLayout scene_select_ll;
	private TextView scene_select_textview;
	private LinearLayout publish_ll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_myda_add_describe_scene);

		mLocationClient = ((AppContext) getApplication()).mLocationClient;
		// The callback keeps the latest fix and shows it as province, a dot, then city; it writes
		// to mTvPlace, which initView assigns further down in this method.
		mLocationCallback = new AppContext.MyLocationCallback() {

			@Override
			public void location(BDLocation bdLocation) {
				mBdLocation = bdLocation;
				mTvPlace.setText(bdLocation.getProvince() + "." + bdLocation.getCity());
			}
		};
		((AppContext) getApplication()).setLocationCallback(mLocationCallback);

		initTittle();
		getInfo();
		initView();
		// Neither an outside tap nor the back key closes the dialog, so it stays up until
		// MyHandler dismisses it when the upload result arrives.
		mLoadingBuilder = new LoadingBuilder(this);
		mLoadingBuilder.setIcon(R.drawable.loading);
		mLoadingBuilder.setText("正在上传中...");
		mLoadingBuilder.setOutsideTouchable(false);
		mLoadingBuilder.setBackTouchable(false);
	}

	private void initTittle() {
		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.add_describe_scene);
	}

	private void getInfo() {
		/**
		 * goods获取
		 */
		Intent in = getIntent();
		Bundle b = in.getExtras();
		// The launching screen must supply path, width, height and a goods list as a JSON array;
		// Gson builds the List<Goods> through a TypeToken because a plain class literal cannot
		// carry the element type.
		path = b.getString("path");
		width = b.getInt("width");
		height = b.getInt("height");
		String goods = b.getString("goods");
		Gson gson = new Gson();
		mGoods = gson.fromJson(goods, new TypeToken<List<Goods>>() {
		}.getType());
		Log.i(TAG, mGoods.toString());
	}

	public void initView() {
		/**
		 * 场景选择
		 */
		scene_select_view = findViewById(R.id.myda_scene_select);
		scene_select_ll = (LinearLayout) scene_select_view.findViewById(R.id.myda_scene_select_ll);
		// Scene items alternate with spacer views, so only even-indexed children get a listener
		// and the tag is the item's ordinal. For example, 9 children give size 5, wiring children
		// 0, 2, 4, 6 and 8.
		int size = (scene_select_ll.getChildCount() + 1) / 2;
		for (int i = 0; i < size; i++) {
			View childAt = scene_select_ll.getChildAt(i * 2);
			childAt.setTag(i);
			childAt.setOnClickListener(mLlOnclickListener);
		}
		scene_select_textview = (TextView) findViewById(R.id.myda_scene_select_textview);
		publish_ll = (LinearLayout) findViewById(R.id.myda_public_linearlayout);
		scene_select_textview.setOnClickListener(mPublishOnClickListener);
		publish_ll.setOnClickListener(mPublishOnClickListener);
		mEtComment = (EditText) findViewById(R.id.myda_add_describe_comment);
		mEtpretend = (EditText) findViewById(R.id.myda_add_describe_pretend);
		mTvPlace = (TextView) findViewById(R.id.myda_add_describe_place);
	}

	/**
	 * Each scene item carries its ordinal as its tag (set in initView), and the ordinal maps to
	 * the scene code sent with the upload: ordinal 0 sends 5 and ordinals 1 to 4 send themselves,
	 * so tapping the first item publishes with scene 5. Any other tag publishes nothing, and the
	 * picker is hidden in every case.
	 */
	View.OnClickListener mLlOnclickListener = new View.OnClickListener() {

		public void onClick(View v) {
			int pos = (Integer) v.getTag();
			switch (pos) {
			case 0:
				alert(5);
				break;
			case 1:
				alert(1);
				break;
			case 2:
				alert(2);
				break;
			case 3:
				alert(3);
				break;
			case 4:
				alert(4);
				break;

			default:
				break;
			}
			scene_select_view.setVisibility(View.INVISIBLE);
		}
	};

	private void alert(int pos) {
		publishClothGroup(pos);
	}

	/**
	 * 开始上传
	 * 
	 */
	private void publishClothGroup(final int pos) {
		mLoadingBuilder.show();
		new Thread() {
			public void run() {
				MobileJsonEntity<?> en;
				String comment = mEtComment.getText().toString();
				String pretend = mEtpretend.getText().toString();
				String place = null;
				if (mBdLocation != null) {
					place = mBdLocation.getProvince() + mBdLocation.getCity();
				}
				if (pretend == null || "".equals(pretend.trim())) {

				}
				// The comment text is passed as both of the first two arguments, followed by the
				// label list, path, picked scene, image size and goods.
				en = ApiClothesGroupPublish.publish(comment, comment, pretend, label, path, pos, AddDescribeSceneActivity.this.width,
						AddDescribeSceneActivity.this.height, mGoods);
				// A null reply is a failure, an unsuccessful reply with status 1 means the user is
				// not logged in, any other unsuccessful reply is a failure, and a successful one
				// is OK; the code travels to the main thread through mMyHandler.
				Message msg = mMyHandler.obtainMessage();
				if (en == null) {
					msg.what = WHAT_FAIL;
				} else if (!en.isSuccess()) {
					if (en.getStatus() == 1) {
						msg.what = WHAT_UNLOAD;
					} else {
						msg.what = WHAT_FAIL;
					}
				} else {
					msg.what = WHAT_OK;
				}
				mMyHandler.sendMessage(msg);
				Log.i(TAG, "" + en);
			}

		}.start();
	}

	/**
	 * 更新UI
	 *
	 */

	public void freshUI(Message msg) {
		// Success returns RESULT_OK to the caller and closes this screen; failure only toasts, so
		// the user can pick a scene again; a login-required reply opens LoginActivity and leaves
		// this screen on the stack.
		switch (msg.what) {
		case WHAT_OK:
			Toast.makeText(AddDescribeSceneActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
			setResult(RESULT_OK);
			finish();
			break;
		case WHAT_FAIL:
			Toast.makeText(AddDescribeSceneActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
			break;
		case WHAT_UNLOAD:
			Intent in = new Intent(this,LoginActivity.class);
			startActivity(in);
			break;

		default:
			break;
		}
	}

	/**
	 * Static nested class holding only a weak reference, so queued upload results do not keep a
	 * finished activity alive; if the activity is gone, the message is dropped.
	 */
	private static class MyHandler extends Handler {

		private final WeakReference<AddDescribeSceneActivity> mActivity;

		public MyHandler(AddDescribeSceneActivity activity) {
			mActivity = new WeakReference<AddDescribeSceneActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			AddDescribeSceneActivity activity = mActivity.get();
			if (activity != null) {
				// 先关闭
				activity.mLoadingBuilder.dismiss();
				activity.freshUI(msg);
			}
		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so messages sent from the
	 * upload thread are handled on the main looper.
	 */
	private MyHandler mMyHandler = new MyHandler(this);

	public void back(View v) {
		finish();
	};

	/**
	 * The publish row toggles the scene picker between shown and hidden, but only when the comment
	 * has non-blank text; otherwise it asks the user to complete the form. The picker's text view
	 * only hides it.
	 */
	protected View.OnClickListener mPublishOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.myda_public_linearlayout:// 点击发布
				String comment = mEtComment.getText().toString();

				if (comment != null && !"".equals(comment.trim())) {
					scene_select_view.setVisibility(scene_select_view.getVisibility() != View.INVISIBLE ? View.INVISIBLE : View.VISIBLE);
				} else {
					Toast.makeText(AddDescribeSceneActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.myda_scene_select_textview:// 关闭scene-select
				scene_select_view.setVisibility(View.INVISIBLE);
				break;

			default:
				break;
			}
		}

	};

	@Override
	protected void onStart() {
		// Options are applied before start so the shared client runs with this screen's mode and
		// coordinate type.
		initLocation();
		mLocationClient.start();
		super.onStart();
	}

	@Override
	protected void onStop() {
		initLocation();
		mLocationClient.stop();
		super.onStop();
	}

	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(tempMode);// 设置定位模式
		option.setCoorType(tempcoor);// 坐标类型
		int span = 0;
		option.setScanSpan(span);// 定位请求间隔
		// Address lookup is requested so each fix carries the province and city that the callback
		// displays.
		option.setIsNeedAddress(true);
		option.setOpenGps(true);// 使用gps
		option.setLocationNotify(true);
		option.setIgnoreKillProcess(true);// 退出的时候是否杀死locationclient
		option.setEnableSimulateGps(false);// 是否允许gps仿真结果
		option.setIsNeedLocationDescribe(true);// 需要地址描述
		option.setIsNeedLocationPoiList(true);// poi信息
		mLocationClient.setLocOption(option);
	}

}
