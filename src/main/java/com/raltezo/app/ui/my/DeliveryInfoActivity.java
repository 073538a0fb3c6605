/*
 * Shows the logistics screen. On creation it requests tracking data for a carrier code and
 * tracking number through ApiClothesGroupRequest.deliveryInfo on a background thread. The reply is
 * stored in deliveryInfoEntity and printed to standard output.
 */
package com.raltezo.app.ui.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.BaseEntity01;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.raltezo.app.R;

/**
 * 物流信息
 *
 */
public class DeliveryInfoActivity extends Activity {

	private TextView title;

	private MobileJsonEntity<BaseEntity01> deliveryInfoEntity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_delivery_info);
		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.look_delivery);
		// The carrier code and tracking number passed here are literals, not values taken from the
		// Intent.
		getDeliveryInfo("zhongtong", "718999588166");
	}
	
	/**
	 * 获取物流信息
	 */
	public void getDeliveryInfo(final String expressCompany, final String expressNumber) {
		new Thread(new Runnable() {
			public void run() {
				try {
					deliveryInfoEntity = ApiClothesGroupRequest.deliveryInfo(expressCompany, expressNumber);
					System.out.println("h--" + deliveryInfoEntity);
				} catch (Exception e) {
					// An exception is printed and swallowed, so deliveryInfoEntity keeps its
					// previous value, which is null on the first request.
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	/**
	 * 返回
	 * @param v
	 */
	public void back(View v) {
		finish();
	}

}
