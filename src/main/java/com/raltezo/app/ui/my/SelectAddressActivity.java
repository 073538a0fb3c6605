/*
 * Lets the user pick a delivery address from the account's saved list and returns the chosen one
 * to the calling screen as an activity result. Each onResume clears the list and runs
 * getAllAddress on a worker thread. A successful response posts message 1 to the handler, which
 * builds one row per address on the main thread in addAddressItems. Radio and delete buttons share
 * mOnClickListener, which finds the row from the index stored as its tag; a successful delete
 * posts message 2, which clears and reloads the list. mCurSel and mRadioButtons hold the selection
 * that setResult reads when the user leaves by the back button or back key.
 */
package com.raltezo.app.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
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

/**
 * 选择收货地址
 * 
 */
public class SelectAddressActivity extends Activity {
	private TextView title;  //标题
	private TextView newAdd_tv;  //新建地址文本
	private String address;
	private LinearLayout addressList_ll;  //地址列表布局
	private MobileJsonEntity<DeliveryAddress> addressEntity;  //地址数据
	private MobileJsonEntity<DeliveryAddress> changeAddressEntity;  //修改地址之后数据
	
	private LayoutInflater inflater;  //布局填充器

	/**
	 * Index into both mRadioButtons and addressEntity's list; reset to 0 and then moved to the
	 * default row each time the rows are rebuilt.
	 */
	private int mCurSel;	//当前所选择项
	private RadioButton[] mRadioButtons;//	单选按钮
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_select_address);
		
		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.select_receiver_address);
		
		newAdd_tv = (TextView) findViewById(R.id.frame_text);
		newAdd_tv.setText(R.string.new_add);
		
		inflater = LayoutInflater.from(SelectAddressActivity.this);
		
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Each reload appends rows, so the old ones are cleared first, for example when returning
		// from AddNewAddressActivity.
		addressList_ll.removeAllViews();
		getAllAddress();
	}

	public void initView() {
		newAdd_tv.setOnClickListener(new NewAddressClickListener());
		addressList_ll = (LinearLayout) findViewById(R.id.my_select_address_list_ll);
	}
	
	/**
	 * 获取全部配送地址后添加到列表中，删除地址后重新加载
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 1){
				addAddressItems();
			} else if(msg.what == 2){
				addressList_ll.removeAllViews();
				getAllAddress();
			}
		}
	};
	
	/**
	 * The caller must clear addressList_ll first, as both callers do. With an empty list no rows
	 * are added and mRadioButtons keeps its previous array.
	 */
	public void addAddressItems() {
		int currentCount = addressEntity.getResource().size();
		if (currentCount > 0) {
			mRadioButtons = new RadioButton[currentCount];
			mCurSel = 0;
			for (int i = 0; i < currentCount; i++) {
				View view = inflater.inflate(R.layout.frame_my_select_address_item, null);
				TextView name_tv = (TextView) view.findViewById(R.id.my_select_address_item_name_tv);
				TextView phone_tv = (TextView) view.findViewById(R.id.my_select_address_item_phone_tv);
				TextView address_tv = (TextView) view.findViewById(R.id.my_select_address_item_address_tv);
				
				name_tv.setText(addressEntity.getResource().get(i).getReceiver());
				phone_tv.setText(addressEntity.getResource().get(i).getCellphone());
				address = addressEntity.getResource().get(i).getDetail();
				address_tv.setText(address);
				
				RadioButton select_rb = (RadioButton) view.findViewById(R.id.my_select_address_item_select_rb);
				// The row index is stored as the tag, and mOnClickListener reads it back with an
				// Integer cast.
				select_rb.setTag(i);
				boolean isDef = addressEntity.getResource().get(i).getIsDefault();
				if(isDef){
					// If several addresses are marked default, the last one wins: defaults at rows
					// 0 and 2 give mCurSel 2. With none, mCurSel stays 0.
					mCurSel = i; 
				}
				select_rb.setChecked(isDef);
				select_rb.setOnClickListener(mOnClickListener);
				mRadioButtons[i] = select_rb;
				
				Button delete_bt = (Button) view.findViewById(R.id.my_select_address_item_delete_bt);
				delete_bt.setTag(i);
				delete_bt.setOnClickListener(mOnClickListener);
				
				addressList_ll.addView(view);
			}
		    // Ensures one row is checked even when no address is default; for three non-default
		    // addresses, row 0 is checked.
		    mRadioButtons[mCurSel].setChecked(true);
		}
	}
	
	
	private class NewAddressClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.frame_text: {
				Intent intent = new Intent(SelectAddressActivity.this,AddNewAddressActivity.class);
				startActivity(intent);
			}
				break;

			default:
				break;
			}

		}
	}
	
	/**
	 * 单选按钮与删除按钮点击监听
	 */
	 private View.OnClickListener mOnClickListener = new View.OnClickListener() {
	    	public void onClick(View v) {
	    		// Both button types carry the row index as their tag; the view id decides whether
	    		// to select or delete.
	    		int pos = (Integer)v.getTag();
	    		switch(v.getId()) {
	    		case R.id.my_select_address_item_select_rb:
	    			setCurPoint(pos);
	    			break;
	    		case R.id.my_select_address_item_delete_bt:
	    			// The server id of the address is sent, not the row index.
	    			String addressId = String.valueOf(addressEntity.getResource().get(pos).getId());
	    			removeAddress(addressId);
	    			break;
	    		}
	    	}

			
	    };
	    
	    /**
	     * 选中指定单选按钮
	     * @param index 要选中的位置
	     */
	    private void setCurPoint(int index){
	    	// Selection is kept by hand: the button at mCurSel is unchecked before the new one is
	    	// checked, and clicking the row that is already selected changes nothing.
	    	if (index < 0) return;
	    	
	    	if(mCurSel != index) {
	    		mRadioButtons[mCurSel].setChecked(false);
	    		mRadioButtons[index].setChecked(true);
	    		mCurSel = index;
	    	}
		}
	
	    /**
	     * 获取全部配送地址
	     */
	    public void getAllAddress(){
			// The request runs off the main thread, and results come back only through the
			// handler. A failed response or an exception posts nothing, so the list stays empty.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try{
						addressEntity = ApiUserRequest.getAllAddress();
						System.out.println("hhh----" + String.valueOf(addressEntity));
						if(addressEntity != null && addressEntity.isSuccess()){
							handler.sendEmptyMessage(1);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}).start();
		}
	    
	    /**
	     * 删除指定配送地址
	     */
	    public void removeAddress(final String addressId){
			new Thread(new Runnable() {
				@Override
				public void run() {
					try{
						// On success, message 2 triggers a full reload instead of removing a
						// single row, so the index tags match the fresh list again.
						changeAddressEntity = ApiUserRequest.removeAddress(addressId);
						System.out.println("hhh----" + String.valueOf(changeAddressEntity));
						if(changeAddressEntity != null && changeAddressEntity.isSuccess()){
							handler.sendEmptyMessage(2);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}).start();
		}
	    
	    /**
	     * 修改当前配送地址为默认
	     */
	    public void setDefaultAddress(final String id){
			// The outcome is not reported to the UI; no handler message is posted.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try{
						changeAddressEntity = ApiUserRequest.setDefaultAddress(id);
						System.out.println("hhh----" + String.valueOf(changeAddressEntity));
						if(changeAddressEntity != null){
							changeAddressEntity.isSuccess();
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}).start();
		}
	    
	    /**
	     * If addressEntity is null or empty, no result is set. Any exception, such as a null
	     * province, city or district object, is logged and leaves the result unset.
	     */
	    public void setResult(){
	    	try{
	    		if(addressEntity != null && addressEntity.getResource().size() > 0){
	    			String addressId = String.valueOf(addressEntity.getResource().get(mCurSel).getId());
					String receiver = String.valueOf(addressEntity.getResource().get(mCurSel).getReceiver());
					String phone = String.valueOf(addressEntity.getResource().get(mCurSel).getCellphone());
					// Joins province, city, district, street address and alias with no separators
					// between them.
					String detailsAddress = new StringBuilder().append(addressEntity.getResource().get(mCurSel).getProvince().getAreaName())
														.append(addressEntity.getResource().get(mCurSel).getCity().getAreaName())
														.append(addressEntity.getResource().get(mCurSel).getDistrict().getAreaName())
														.append(addressEntity.getResource().get(mCurSel).getAddress())
														.append(addressEntity.getResource().get(mCurSel).getAddressAlias())
														.toString();
					
					Bundle bundle = new Bundle();
					bundle.putString("addressId", addressId);
					bundle.putString("receiver",receiver );
					bundle.putString("phone", phone);
					bundle.putString("detailsAddress", detailsAddress);
					Intent intent = new Intent();
					intent.putExtras(bundle);
					setResult(Activity.RESULT_OK, intent);
	    		}
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	}
	    }

		public void back(View v) {
			// The result has to be set before finish so the calling activity receives it.
			setResult();
			finish();
		}
		
		/**
		 * 点击手机返回键关闭
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Consumes the back key so the selected address is returned before finishing, instead
			// of the default back handling.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				setResult();
				finish();
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
}
