/*
 * Shows two collapsible lists, the users being followed and the fans, with their counts taken as
 * strings from the "attent" and "fens" intent extras. Tapping a header toggles its list. Expanding
 * fetches page "1" on a worker thread into attentEntity or fensEntity, and on success posts 1 or 2
 * to the handler. On the UI thread the handler turns each Customer into a Fans row and sets a
 * FansListviewAdapter. Tapping a row opens PersonalHomePageActivity with that row's id passed as a
 * String.
 */
package com.raltezo.app.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.Customer;
import com.raltezo.app.R;
import com.raltezo.app.adapter.FansListviewAdapter;
import com.raltezo.app.bean.Fans;
import com.raltezo.app.common.ScreenUtils;
import com.raltezo.app.ui.oudacircle.PersonalHomePageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注和粉丝列表
 * 
 */
public class AttentAndFansActivity extends Activity {
	private TextView title;

	/**
	 * Raw extra values shown as-is; a missing extra gives null.
	 */
	private String attentNum;
	private String fensNum;

	private TextView attentNum_tv;
	private TextView fensNum_tv;
	private LinearLayout attentDropDown_ll;
	private LinearLayout fensDropDown_ll;

	private ImageView attentDropDown_iv;
	private ImageView fensDropDown_iv;
	private ListView attentListview;
	private ListView fensListview;
	private FansListviewAdapter attentListviewAdapter;
	private FansListviewAdapter fensListviewAdapter;
	/**
	 * Row lists backing the adapters; each header click clears them before the next load refills
	 * them.
	 */
	private List<Fans> lvattentData;
	private List<Fans> lvfensData;
	/**
	 * Latest responses, written by worker threads and read on the UI thread only after the
	 * matching handler message.
	 */
	private MobileJsonEntity<Customer> attentEntity;
	private MobileJsonEntity<Customer> fensEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_attent_fens);
		title = (TextView) findViewById(R.id.frame_title);
		title.setText("");
		initView();
	}

	public void initView() {
		attentNum_tv = (TextView) findViewById(R.id.my_attent_fens_attent_num_tv);
		fensNum_tv = (TextView) findViewById(R.id.my_attent_fens_fens_num_tv);
		attentNum = getIntent().getStringExtra("attent");
		fensNum = getIntent().getStringExtra("fens");
		attentNum_tv.setText(attentNum);
		fensNum_tv.setText(fensNum);
		attentDropDown_ll = (LinearLayout) findViewById(R.id.my_attent_drop_down_ll);
		fensDropDown_ll = (LinearLayout) findViewById(R.id.my_fens_drop_down_ll);
		attentDropDown_iv = (ImageView) findViewById(R.id.my_attent_drop_down_iv);
		fensDropDown_iv = (ImageView) findViewById(R.id.my_fens_drop_down_iv);
		attentListview = (ListView) findViewById(R.id.my_attent_listview);
		fensListview = (ListView) findViewById(R.id.my_fens_listview);
		lvattentData = new ArrayList<Fans>();
		lvfensData = new ArrayList<Fans>();

		attentDropDown_ll.setOnClickListener(new mOnClickListener());
		fensDropDown_ll.setOnClickListener(new mOnClickListener());
	}

	/**
	 * what 1 rebuilds the followed list and what 2 rebuilds the fans list; the numbers match those
	 * sent by getAttentInfo and getFensInfo.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				initAttentListview();
			} else if (msg.what == 2) {
				initFensListview();
			}
		}
	};

	/**
	 * Builds rows with isMyFens false. The state text is the mutual label when the followed user
	 * also follows back (isFans), otherwise the cancel-follow label. Rows and adapter are replaced
	 * only when the response has at least one entry.
	 */
	public void initAttentListview() {
		try {
			// An exception from any entry, such as a null level or area, stops the build before
			// the adapter is set, so no rows appear.
			int attentCount = attentEntity.getResource().size();
			if (attentCount > 0) {
				lvattentData.clear();
				for (int i = 0; i < attentCount; i++) {
					Fans fens = new Fans();
					fens.setMyFens(false);// 关注
					fens.setId(attentEntity.getResource().get(i).getId());
					// The image URL is the host plus the photo path plus "@" plus one third of the
					// screen width plus "w". For example, a 1080 px wide screen gives "@360w"; the
					// division is integer, so 1000 px gives "@333w".
					fens.setImagePath("http://image2.app.example/"
							+ attentEntity.getResource().get(i).getPhotoPath()+"@"
									+ ScreenUtils.getScreenWidth(AttentAndFansActivity.this)/3+"w");
					fens.setName(attentEntity.getResource().get(i)
							.getCustomerName());
					fens.setLevelName(attentEntity.getResource().get(i)
							.getLevel().getName());
					if (attentEntity.getResource().get(i).isFans()) {
						// 互相关注
						fens.setState(getString(R.string.fens_together));
					} else {
						// 取消关注
						fens.setState(getString(R.string.cancel_attend));
					}

					fens.setRemark(attentEntity.getResource().get(i)
							.getSignature());
					fens.setPlace(attentEntity.getResource().get(i).getArea()
							.getAreaName());
					fens.setAttent_num(attentEntity.getResource().get(i)
							.getFocunsOnNnumber());
					fens.setFens_num(attentEntity.getResource().get(i)
							.getFansNumber());
					lvattentData.add(fens);
				}

				// isMyFens为false表示是关注
				attentListviewAdapter = new FansListviewAdapter(
						AttentAndFansActivity.this, lvattentData);
				attentListview.setAdapter(attentListviewAdapter);
				
				// The position indexes lvattentData, so the list must not change between display
				// and tap.
				attentListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						int customerId=lvattentData.get(position).getId();
						Intent in = new Intent(AttentAndFansActivity.this,PersonalHomePageActivity.class);
						in.putExtra("customerId", String.valueOf(customerId));
						startActivity(in);
					}
				});
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the followed list there is no count check, so an empty response installs an empty
	 * adapter. The state uses isFocusOn: the mutual label, or the add-follow label when the fan is
	 * not followed back.
	 */
	public void initFensListview() {
		try {
			int fensCount = fensEntity.getResource().size();
			lvfensData.clear();
			for (int i = 0; i < fensCount; i++) {
				Fans fens = new Fans();
				fens.setMyFens(true);// 粉丝
				fens.setId(fensEntity.getResource().get(i).getId());
				fens.setImagePath("http://image2.app.example/"
						+ fensEntity.getResource().get(i).getPhotoPath()+"@"
								+ ScreenUtils.getScreenWidth(AttentAndFansActivity.this)/3+"w");
				fens.setName(fensEntity.getResource().get(i)
						.getCustomerName());
				fens.setLevelName(fensEntity.getResource().get(i).getLevel()
						.getName());
				if (fensEntity.getResource().get(i).isFocusOn()) {
					// 互相关注
					fens.setState(getString(R.string.fens_together));
				} else {
					// 添加关注
					fens.setState(getString(R.string.add_attent));
				}
				fens.setRemark(fensEntity.getResource().get(i).getSignature());
				fens.setPlace(fensEntity.getResource().get(i).getArea()
						.getAreaName());
				fens.setAttent_num(fensEntity.getResource().get(i)
						.getFocunsOnNnumber());
				fens.setFens_num(fensEntity.getResource().get(i)
						.getFansNumber());
				lvfensData.add(fens);
			}
			// isMyFens为true表示是粉丝
			fensListviewAdapter = new FansListviewAdapter(
					AttentAndFansActivity.this, lvfensData);
			fensListview.setAdapter(fensListviewAdapter);
			fensListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					int customerId=lvfensData.get(position).getId();
					Intent in = new Intent(AttentAndFansActivity.this,PersonalHomePageActivity.class);
					in.putExtra("customerId", String.valueOf(customerId));
					startActivity(in);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs on a new thread. A null response, an unsuccessful one or an exception sends no message,
	 * so the expanded list stays empty.
	 */
	private void getAttentInfo(final String page) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					attentEntity = ApiUserRequest.getAttents(page);
					System.out.println("--------"
							+ String.valueOf(attentEntity));
					if (attentEntity != null && attentEntity.isSuccess()) {
						handler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("ddddddddddd----" + e);
				}
			}
		}).start();
	}

	private void getFensInfo(final String page) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					fensEntity = ApiUserRequest.getFens(page);
					System.out.println("--------"
							+ String.valueOf(fensEntity));
					if (fensEntity != null && fensEntity.isSuccess()) {
						handler.sendEmptyMessage(2);
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("ddddddddddd----" + e);
				}
			}
		}).start();
	}

	/**
	 * Expanding a header starts a page "1" fetch, shows the list and swaps the arrow to up.
	 * Collapsing hides the list and sets the arrow to down.
	 */
	protected class mOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.my_attent_drop_down_ll:
				if (attentListview.getVisibility() == View.GONE) {
					getAttentInfo("1");
					attentListview.setVisibility(View.VISIBLE);
					attentDropDown_iv.setBackgroundResource(R.drawable.up);
				} else {
					attentListview.setVisibility(View.GONE);
					attentDropDown_iv.setBackgroundResource(R.drawable.down);
				}
				// Runs after the fetch starts but still inside this click on the UI thread. The
				// handler message cannot be handled until onClick returns, so this clear always
				// comes before the rebuild.
				attentListview.setAdapter(null);
				lvattentData.clear();
				break;
			case R.id.my_fens_drop_down_ll:
				if (fensListview.getVisibility() == View.GONE) {
					getFensInfo("1");
					fensListview.setVisibility(View.VISIBLE);
					fensDropDown_iv.setBackgroundResource(R.drawable.up);
				} else {
					fensListview.setVisibility(View.GONE);
					fensDropDown_iv.setBackgroundResource(R.drawable.down);
				}
				fensListview.setAdapter(null);
				lvfensData.clear();
				break;
			}
		}
	}

	/**
	 * Closes the screen; the View parameter fits the click-handler signature.
	 */
	public void back(View v) {
		finish();
	}

}
