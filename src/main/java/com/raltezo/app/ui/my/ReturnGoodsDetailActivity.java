/*
 * Shows the details of one return request. onCreate reads a returnGoodsId extra and, when it is
 * non-empty, fetches the record on a worker thread. A successful response posts message 1, and the
 * handler runs setDatas on the main thread: it fills the text fields from the first resource
 * entry, sets the status label and button by status code, and queues the match and header images.
 * initSKUItem then inflates one row per SKU and loads their images through the same shared lists.
 * The operate button opens EMSInfoActivity with the service id once a record is loaded.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.order.service.BackDetail;
import com.raltezo.app.R;
import com.raltezo.app.common.AsyncTaskLoadImages;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsDetailActivity extends Activity {

	private TextView title;
	private TextView status_tv;
	private TextView receiver_tv;
	private TextView phone_tv;
	private TextView address_tv;
	private TextView name_tv;
	private TextView remark_tv;
	private TextView price_tv;
	private TextView returnGoodsNo_tv;
	private ImageView match_iv;
	private ImageView header_iv;
	private LinearLayout skuItem_ll;
	private Button operate_bt;
	/**
	 * mImageViews and mImageUrls are handed together to loadMoreImages.loadImages along with the
	 * loader built here.
	 */
	private AsyncTaskLoadImages loadMoreImages;
	private List<ImageView> mImageViews;
	private List<String> mImageUrls;
	/**
	 * Status codes compared with the record's getStatus; any other value leaves status_tv and the
	 * button as the layout set them.
	 */
	private static final int RETURN_GOODS_CHECKING_STATE = 0;
	private static final int RETURN_GOODS_PASS_STATE = 1;
	private static final int RETURN_GOODS_SUCCESS_STATE = 2;
	private LayoutInflater inflater;
	/**
	 * Set by the worker thread in getReturnGoodsInfo and read on the main thread after message 1;
	 * only entry 0 of its resource list is used.
	 */
	private MobileJsonEntity<BackDetail> returnGoodsEntity;

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				setDatas();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_return_goods_details);

		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.return_goods_details);
		inflater = LayoutInflater.from(this);
		initView();
		
		// getExtras must not be null; a missing or empty returnGoodsId means nothing is fetched
		// and the screen keeps its layout defaults.
		if (getIntent().getExtras().get("returnGoodsId")!=null) {
			String returnGoodsId = getIntent().getExtras().get("returnGoodsId").toString();
			if (!returnGoodsId.equals("")) {
				getReturnGoodsInfo(returnGoodsId);
			}
		}
	}

	public void initView() {
		loadMoreImages = new AsyncTaskLoadImages(getApplicationContext());
		mImageViews = new ArrayList<ImageView>();
		mImageUrls = new ArrayList<String>();

		status_tv = (TextView) findViewById(R.id.my_return_goods_details_status_tv);
		receiver_tv = (TextView) findViewById(R.id.my_return_goods_details_receiver_tv);
		phone_tv = (TextView) findViewById(R.id.my_return_goods_details_phone_tv);
		address_tv = (TextView) findViewById(R.id.my_return_goods_details_address_tv);
		name_tv = (TextView) findViewById(R.id.my_return_goods_details_name_tv);
		remark_tv = (TextView) findViewById(R.id.my_return_goods_details_remark_tv);
		price_tv = (TextView) findViewById(R.id.my_return_goods_details_price_tv);
		returnGoodsNo_tv = (TextView) findViewById(R.id.my_return_goods_details_returngoodsno_tv);
		match_iv = (ImageView) findViewById(R.id.my_return_goods_details_match_iv);
		header_iv = (ImageView) findViewById(R.id.my_return_goods_details_header_iv);
		skuItem_ll = (LinearLayout) findViewById(R.id.my_return_goods_details_sku_ll);
		operate_bt = (Button) findViewById(R.id.my_return_goods_details_operate_bt);

		operate_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Ignores clicks before the record arrives or when it has no entries.
				if (returnGoodsEntity!=null&&returnGoodsEntity.getResource().size()>0) {
					Intent intent = new Intent(ReturnGoodsDetailActivity.this, EMSInfoActivity.class);
					intent.putExtra("custOrderServiceId", returnGoodsEntity.getResource().get(0).getCustomerOrderServiceId());
					startActivity(intent);
				}
			}
		});
	}

	public void setDatas() {
		// Any exception, such as an empty resource list failing get(0), is caught and printed,
		// leaving the later fields unset.
		try {
		int status = returnGoodsEntity.getResource().get(0).getStatus();
		// The status code is stored on the button as its tag.
		operate_bt.setTag(status);

		switch (status) {
		case RETURN_GOODS_CHECKING_STATE:
			status_tv.setText(R.string.return_goods_checking);
			operate_bt.setVisibility(View.VISIBLE);
			break;
		case RETURN_GOODS_PASS_STATE:
			status_tv.setText(R.string.return_goods_pass);
			operate_bt.setVisibility(View.VISIBLE);
			operate_bt.setText(R.string.write_delivery);
			break;
		case RETURN_GOODS_SUCCESS_STATE:
			status_tv.setText(R.string.return_goods_success);
			operate_bt.setVisibility(View.GONE);
			break;
		}
		receiver_tv.setText(returnGoodsEntity.getResource().get(0).getReceiver());
		phone_tv.setText(returnGoodsEntity.getResource().get(0).getTelPhone());
		address_tv.setText(returnGoodsEntity.getResource().get(0).getAddress());
		name_tv.setText(returnGoodsEntity.getResource().get(0).getDaPeiName());
		remark_tv.setText(returnGoodsEntity.getResource().get(0).getDaPeiRemark());
		price_tv.setText(String.valueOf(returnGoodsEntity.getResource().get(0).getRealityPay()));
		// Each image URL is a fixed image host prefix joined with the record's relative path.
		mImageViews.add(match_iv);
		mImageUrls.add("http://image.shop.example/"+returnGoodsEntity.getResource().get(0).getPicturePath());
		mImageViews.add(header_iv);
		mImageUrls.add("http://image.shop.example/"+returnGoodsEntity.getResource().get(0).getHeaderPath());
		loadMoreImages.loadImages(mImageUrls, mImageViews, false);
		initSKUItem();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("hh---"+e);
		}
	}

	public void initSKUItem() {
		mImageUrls.clear();
		// One row per entry in getSkuPath; getSkuPrice and getGoodsName are read at the same
		// index, so they must be at least as long.
		int count = returnGoodsEntity.getResource().get(0).getSkuPath().size();
		for (int i = 0; i < count; i++) {
			// Inflated with no parent and then added to skuItem_ll, so rows appear in SKU order.
			View view = inflater.inflate(R.layout.frame_sku_item, null);
			ImageView sku_iv = (ImageView) view
					.findViewById(R.id.frame_sku_item_iv);
			TextView price_tv = (TextView) view
					.findViewById(R.id.frame_sku_item_price_tv);
			TextView size_tv = (TextView) view
					.findViewById(R.id.frame_sku_item_size_tv);
			TextView num_tv = (TextView) view
					.findViewById(R.id.frame_sku_item_num_tv);
			
			mImageViews.add(sku_iv);
			mImageUrls.add("http://image.shop.example/"+returnGoodsEntity.getResource().get(0).getSkuPath().get(i));
			price_tv.setText(String.valueOf(returnGoodsEntity.getResource().get(0).getSkuPrice().get(i)));
			// The goods name at index i goes into size_tv.
			size_tv.setText(returnGoodsEntity.getResource().get(0).getGoodsName().get(i));
			skuItem_ll.addView(view);
		}
		loadMoreImages.loadImages(mImageUrls, mImageViews, false);
	}
	
	/**
	 * Blocking request on a new thread; only a non-null response with isSuccess true posts message
	 * 1, and exceptions are printed and dropped, so on failure the screen stays unfilled.
	 */
	public void getReturnGoodsInfo(final String customerOrderServiceId){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					returnGoodsEntity = ApiClothesGroupRequest.returnGoodsDetails(customerOrderServiceId);
					System.out.println("-------"+String.valueOf(returnGoodsEntity));
					if (returnGoodsEntity!=null&&returnGoodsEntity.isSuccess()) {
						handler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 按钮的返回事件,点击返回,关闭当前页面
	 * 
	 * @param v
	 */
	public void back(View v) {
		finish();
	}
}
