/*
 * Lists the user's delivery addresses, lets one be chosen as default, and lets others be deleted.
 * Each onResume clears the rows and refetches on a worker thread. Handler message 1 inflates one
 * row per address, and message 2, sent after a successful delete, clears and refetches again. The
 * default choice is held locally in mCurSel while the screen is open and is sent to the server
 * from onDestroy.
 */
package com.raltezo.app.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.DeliveryAddress;
import com.raltezo.app.R;

public class AddressListActivity extends Activity {

	private TextView title;
	private TextView newAdd_tv; // 新增收件地址

	private LayoutInflater inflater;
	private LinearLayout addressList_ll;// 所有地址列表

	private MobileJsonEntity<DeliveryAddress> addressEntity;// 地址实体类
	private MobileJsonEntity<DeliveryAddress> changeAddressEntity;// 完成地址操作
	private String address;// 地址

	private RadioButton[] mRadioButtons;// 选择

	/**
	 * Index of the selected row in addressEntity's list, or -1 when none is selected; it is reset
	 * on every rebuild.
	 */
	private int mCurSel = -1;
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				addAddressItems();
			}else if (msg.what == 2) {
				addressList_ll.removeAllViews();
				getAllAddress();
			}
		};
	};

	/** item中的事件监听器 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		// Shared by every row's radio and delete button, each tagged with its row index when
		// addAddressItems built it.
		@Override
		public void onClick(View v) {
			// 获取当前的被点击的控件位置
			int pos = (Integer) v.getTag();
			switch (v.getId()) {
			case R.id.my_address_list_select_rb:
				// 设置RadioButton点击事件
				setCurPoint(pos);
				break;
			case R.id.my_address_list_delete_bt:
				// Deletion sends the server id of the row's address; on success, message 2
				// rebuilds the whole list.
				String addressId = String.valueOf(addressEntity.getResource().get(pos).getId());
				removeAddress(addressId);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_address_list);
		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.address_list);
		newAdd_tv = (TextView) findViewById(R.id.frame_text);
		newAdd_tv.setText(R.string.new_add);
		inflater = LayoutInflater.from(this);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rows are cleared before refetching, so returning from AddNewAddressActivity shows the
		// new address without duplicate rows.
		addressList_ll.removeAllViews();
		getAllAddress();
	}

	public void initView() {
		// new mOnClickListener() names the inner class, not the field of the same name; it handles
		// only the header's add button.
		newAdd_tv.setOnClickListener(new mOnClickListener());
		addressList_ll = (LinearLayout) findViewById(R.id.my_address_list_ll);
	}

	/**
	 * 添加地址条目
	 */
	public void addAddressItems() {
		try {
			// Rows are separate layouts rather than one RadioGroup, so single selection is kept by
			// setCurPoint through mRadioButtons.
			mCurSel = -1;
			int currentCount = addressEntity.getResource().size();// 获取地址条数
			if (currentCount > 0) {
				mRadioButtons = new RadioButton[currentCount];
				for (int i = 0; i < currentCount; i++) {
					View view = inflater.inflate(R.layout.frame_my_address_list_item, null);
					TextView name_tv = (TextView) view.findViewById(R.id.my_address_list_name_tv);// 姓名
					TextView phone_tv = (TextView) view.findViewById(R.id.my_address_list_phone_tv);// 电话
					TextView address_tv = (TextView) view.findViewById(R.id.my_address_list_address_tv);// 地址
					name_tv.setText(addressEntity.getResource().get(i).getReceiver());
					phone_tv.setText(addressEntity.getResource().get(i).getCellphone());
					// 地址显示
					address = addressEntity.getResource().get(i).getDetail();
					address_tv.setText(address);
					// 选择设置
					RadioButton select_rb = (RadioButton) view.findViewById(R.id.my_address_list_select_rb);
					select_rb.setTag(i);// 标志位
					boolean isDef = addressEntity.getResource().get(i).getIsDefault();
					if(isDef){
						mCurSel = i;
					}
					select_rb.setChecked(isDef);
					select_rb.setOnClickListener(mOnClickListener);
					mRadioButtons[i] = select_rb;
					// 删除按钮
					Button delete_bt = (Button) view.findViewById(R.id.my_address_list_delete_bt);
					delete_bt.setTag(i);
					delete_bt.setOnClickListener(mOnClickListener);
					
					addressList_ll.addView(view);
				}
				// A single address is selected even when the server does not flag it as default,
				// so onDestroy sends it as the default.
				if(currentCount==1){
					mCurSel = 0;
					mRadioButtons[mCurSel].setChecked(true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 设置RadioButton被点击时的事件 */
	private void setCurPoint(int index) {
		// Unchecks the previous button before checking the new one; tapping the row already
		// selected changes nothing.
		if (index < 0) {
			return;
		}
		if (mCurSel != index) {
			// 取消原来的选中
			if (mCurSel >= 0) {
				mRadioButtons[mCurSel].setChecked(false);
			}
			// 设置新的选中
			mRadioButtons[index].setChecked(true);
			mCurSel = index;
		}
	}

	/**
	 * 获取所有的地址
	 */
	public void getAllAddress() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					addressEntity = ApiUserRequest.getAllAddress();
					System.out.println("hhh----" + String.valueOf(addressEntity));
					// Failures send no message, so the list stays empty without notice.
					if (addressEntity != null && addressEntity.isSuccess()) {
						handler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).start();
	}
	
	/**
	 * 移除指定地址
	 */
	public void removeAddress(final String addressId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					changeAddressEntity = ApiUserRequest.removeAddress(addressId);
					System.out.println("hhh----" + String.valueOf(changeAddressEntity));
					if (changeAddressEntity != null && changeAddressEntity.isSuccess()) {
						handler.sendEmptyMessage(2);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	/**
	 * 设置是否默认接受地址
	 */
	public void setDefaultAddress(final String id) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					changeAddressEntity = ApiUserRequest.setDefaultAddress(id);
					System.out.println("hhh----" + String.valueOf(changeAddressEntity));
					// Runs from onDestroy, so nothing is shown to the user whatever the outcome.
					if (changeAddressEntity != null) {
						changeAddressEntity.isSuccess();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Sends the selected row's id as the new default when the screen closes; with nothing
			// selected, mCurSel is -1 and nothing is sent.
			if(mCurSel!=-1){
				String id = String.valueOf(addressEntity.getResource().get(mCurSel).getId());
				setDefaultAddress(id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** 监听 */
	private class mOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.frame_text:// 新增收件地址
				Intent intent = new Intent(AddressListActivity.this,AddNewAddressActivity.class);
				startActivity(intent);
				break;

			default:
				break;
			}
		}
	}
	
	/*返回*/
	public void back(View v){
		finish();
	}	
	
}
