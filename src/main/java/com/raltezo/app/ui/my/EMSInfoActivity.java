/*
 * Submits return-shipment details for an order service. It loads the carrier list in the
 * background, fills the spinner with each carrier's cName, and on submit sends the chosen
 * carrier's id with the tracking number and message. The spinner listener stores the selected
 * position in select. That position indexes the same deliveryEntity resource list that filled the
 * spinner, so both must keep the same order. Worker threads report through handler codes: 1 means
 * the carriers loaded, 2 means the submit succeeded (toast, then close), and 3 means the submit
 * failed (toast).
 */
package com.raltezo.app.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.basedata.Express;
import com.dorvonia.ouda.android.model.order.service.CustomerOrderService;
import com.raltezo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * EMS物流信息
 *
 */
public class EMSInfoActivity extends Activity {

	private Spinner delivery_sp;//物流公司
	private ArrayAdapter<String> deliveryAdapter;	
	private List<String> deliveryList;		
	private EditText expressNo_et;//快递单号
	private EditText message_et;//留言
	private String expressNo;
	private String message;
	/**
	 * Starts at 0, the first carrier, which matches the spinner's initial selection before any
	 * listener call.
	 */
	private int select = 0;
	private Button submit_bt;//提交
	private TextView title;
	
	private MobileJsonEntity<Express> deliveryEntity;//物流列表
	private MobileJsonEntity<CustomerOrderService> submitDeliveryEntity;//提交物流信息
	private String custOrderServiceId;
	private String expressId;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 1) {
				deliveryList = new ArrayList<String>();
				// This runs only after the worker confirmed a successful, non-empty list, so the
				// loop sees at least one carrier.
				for(int i = 0; i < deliveryEntity.getResource().size(); i++) {
					deliveryList.add(deliveryEntity.getResource().get(i).getcName());
				}
				deliveryAdapter = new ArrayAdapter<String>(EMSInfoActivity.this, R.layout.frame_spinner_item, deliveryList);
				delivery_sp.setAdapter(deliveryAdapter);
			} else if(msg.what == 2) {
				Toast.makeText(EMSInfoActivity.this, R.string.submit_success, Toast.LENGTH_SHORT).show();
				finish();
			} else if(msg.what == 3) {
				Toast.makeText(EMSInfoActivity.this, R.string.submit_fail, Toast.LENGTH_SHORT).show();
			}
		}
		
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_order_ems_info);
		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.delivery_info);
		initView();
		getEMSCompany();
	}
	
	public void initView(){
		delivery_sp = (Spinner) findViewById(R.id.my_order_ems_info_delivery_sp);
		expressNo_et = (EditText) findViewById(R.id.my_order_ems_info_expressno_et);
		message_et = (EditText) findViewById(R.id.my_order_ems_info_message_et);
		submit_bt = (Button) findViewById(R.id.my_order_ems_info_submit_bt);
		
		delivery_sp.setOnItemSelectedListener(onItemSelectedListener);
		submit_bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				submitDelivery();
			}
		});
	}
	
	/**
	 * 获取EMS公司
	 */
	private void getEMSCompany(){
		new Thread(new Runnable() {
			public void run() {
				try {
					deliveryEntity = ApiClothesGroupRequest.getEMSCompany();
					System.out.println("hhh----" + deliveryEntity);
					if(deliveryEntity != null) {
						if(deliveryEntity.isSuccess()) {
							// An empty list, a null or failed reply, or an exception posts
							// nothing, so the spinner stays empty.
							if(deliveryEntity.getResource().size() > 0) {
								handler.sendEmptyMessage(1);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	/**
	 * 提交物流信息
	 */
	private void submitDelivery() {
		// While deliveryEntity is still null, for example before the carrier request returns, a
		// click does nothing.
		if(deliveryEntity != null) {
			if(deliveryEntity.getResource().size() > 0) {
				// The launching Intent must carry a custOrderServiceId extra. Its toString() value
				// is sent as the service id.
				custOrderServiceId =  getIntent().getExtras().get("custOrderServiceId").toString() ;
				// For example, if the user picked the third spinner row, select is 2 and the id of
				// the third carrier in the loaded list is sent.
				expressId = String.valueOf(deliveryEntity.getResource().get(select).getId());
				expressNo = expressNo_et.getText().toString();
				message = message_et.getText().toString();
				// Only the tracking number is required. The message may be empty.
				if(expressNo.equals("")) {
					Toast.makeText(EMSInfoActivity.this, R.string.delivery_null, Toast.LENGTH_SHORT).show();
				} else {
					new Thread(new Runnable() {
						public void run() {
							try {
								submitDeliveryEntity = ApiClothesGroupRequest.saveEMSInfo(custOrderServiceId, expressId, expressNo, message);
								System.out.println("h----" + submitDeliveryEntity);
								// A null reply, an unsuccessful reply and an exception all post
								// code 3, so the user can retry from the same screen.
								if(submitDeliveryEntity != null) {
									if(submitDeliveryEntity.isSuccess()) {
										handler.sendEmptyMessage(2);
									} else {
										handler.sendEmptyMessage(3);
									}
								} else {
									handler.sendEmptyMessage(3);
								}
							} catch (Exception e) {
								e.printStackTrace();
								handler.sendEmptyMessage(3);
							}
						}
					}).start();
				}
			}
		}
	}

	/**
	 * 物流公司选择
	 */
	AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
		
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Only the position is kept. The carrier id is looked up from it at submit time.
			select = position;
		}

		public void onNothingSelected(AdapterView<?> parent) {
	
		}
	};
	
	/**
	 * 设置返回
	 * @param v
	 */
	public void back(View v) {
		finish();
	}

}
