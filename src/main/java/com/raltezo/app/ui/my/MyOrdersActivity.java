/*
 * Lists orders under a row of radio-button tabs: four tabs filter orders by a status code and the
 * fifth lists return requests. Each tab click, and each resume after the first, clears the list,
 * sets page to 1, bumps loadGeneration and starts a worker thread that calls
 * ApiClothesGroupRequest. The thread posts a Message to handler with the captured generation in
 * arg1, and handler drops stale list results before building rows with addOrderList or
 * addReturnGoodsList. Reaching the bottom of the scroll view fetches the next page for the stored
 * status. A successful receipt confirmation makes handler reload the current order tab from page
 * 1.
 */
package com.raltezo.app.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.order.CustomerOrder;
import com.dorvonia.ouda.android.model.order.ListOrderInfo;
import com.dorvonia.ouda.android.model.order.service.BackDetail;
import com.raltezo.app.R;
import com.raltezo.app.common.AsyncTaskLoadImages;
import com.raltezo.app.common.ScreenUtils;
import com.raltezo.app.widget.BorderScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Title:MyOrdersActivity Description:我的订单界面
 * 
 */
public class MyOrdersActivity extends Activity {
	private TextView title;
	private LinearLayout headerTab_ll;
	private BorderScrollView borderScrollView;
	private LinearLayout orderList_ll;
	private LinearLayout tip_ll;

	private LayoutInflater inflater;
	/**
	 * Index of the selected tab in mButtons; onResume treats 4 as the return-goods tab.
	 */
	private int mCurSel; // 当前位置的索引
	private int mViewCount;
	private RadioButton[] mButtons;

	private MobileJsonEntity<ListOrderInfo> ordersEntity;
	private MobileJsonEntity<CustomerOrder> sureOrdersEntity;
	private MobileJsonEntity<BackDetail> returnGoodsEntity;
	private DecimalFormat df = new DecimalFormat("0.00");
	/**
	 * Status code sent by paging and by reloads, with -1 meaning all orders; the return-goods tab
	 * leaves it at the last order tab's value.
	 */
	private int status = -1;
	/**
	 * Gate for onBottom: set by a successful fetch and by message 1, and cleared once a next page
	 * is requested, so a new page request waits until a fetch comes back.
	 */
	private boolean isRefresh = false;
	/**
	 * One-based page number, sent to the server as a string.
	 */
	private int page = 1;
	/**
	 * Set to 10 by addOrderList; onBottom increments page before comparing, so pages 2 to 9 are
	 * requested and reaching page 10 shows the no-more-data toast.
	 */
	private int pageSize;
	/**
	 * Skips the reload on the first onResume, because initView's performClick has already started
	 * a load.
	 */
	private boolean isfirst = true;
	/**
	 * Bumped at every list reset; fetch threads capture it and handler compares it with msg.arg1.
	 */
	private int loadGeneration;

	/**
	 * Holds every thumbnail view added since the last list reset, while mImageUrls is cleared at
	 * the start of each batch.
	 */
	private List<ImageView> mImageViews; // 缓存图像
	private List<String> mImageUrls;
	/**
	 * Replaced with a new instance at every list reset.
	 */
	private AsyncTaskLoadImages loadMoreImages;

	// 所有订单
	private static final int ALL_ORDERS_STATE = -1;
	// 待付款
	private static final int WAIT_PAY_STATE = 0;
	// 待发货
	private static final int WAIT_SEND_STATE = 1;
	// 待收货
	private static final int WAIT_RECEIVE_STATE = 2;

	// 退货审核中
	private static final int RETURN_GOODS_CHECKING_STATE = 0;
	// 审核通过
	private static final int RETURN_GOODS_PASS_STATE = 1;
	// 退货完成
	private static final int RETURN_GOODS_SUCCESS_STATE = 2;

	// 确认订单
	private static final int SURE_ORDER_STATE = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_order);
		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.my_order);
		inflater = LayoutInflater.from(this);
		// Also starts the first load, through the performClick on the initial tab.
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning from another screen, such as a payment or return screen, reloads the current
		// tab from page 1.
		if (!isfirst) {
			orderList_ll.removeAllViews();
			tip_ll.removeAllViews();
			loadMoreImages = new AsyncTaskLoadImages(getApplicationContext());
			mImageViews.clear();
			page = 1;
			loadGeneration++;
			if (mCurSel == 4) {
				getReturnGoodsList();
			} else {
				getOrders(String.valueOf(page), String.valueOf(status));
			}
		} else {
			isfirst = false;
		}
	}

	public void initView() {
		mImageViews = new ArrayList<ImageView>();
		mImageUrls = new ArrayList<String>();
		borderScrollView = (BorderScrollView) findViewById(R.id.my_order_sl);
		headerTab_ll = (LinearLayout) findViewById(R.id.my_order_header_tab_ll);
		orderList_ll = (LinearLayout) findViewById(R.id.my_order_list_ll);
		tip_ll = (LinearLayout) findViewById(R.id.my_order_tip_ll);
		// Each child of the header row is taken as one tab, and its child index becomes its tag
		// and its position in mButtons.
		mViewCount = headerTab_ll.getChildCount();
		mButtons = new RadioButton[mViewCount];
		for (int i = 0; i < mViewCount; i++) {
			mButtons[i] = (RadioButton) headerTab_ll.getChildAt(i);
			mButtons[i].setTag(i);
			mButtons[i].setChecked(false);
			mButtons[i].setOnClickListener(new mOnClickListener());
		}
		// getExtras() needs the launching intent to carry extras; "pos" picks the first tab and
		// must be below mViewCount.
		mCurSel = getIntent().getExtras().getInt("pos", 0);
		mButtons[mCurSel].setChecked(true);
		// Runs mOnClickListener, which starts the fetch; setCurPoint then returns early because
		// mCurSel already equals this index, so the checked state and text size are set here
		// directly.
		mButtons[mCurSel].performClick();
		mButtons[mCurSel].setTextSize(17f);
		borderScrollView.setOnBorderListener(new BorderScrollView.OnBorderListener() {

			@Override
			public void onTop() {

			}

			@Override
			public void onBottom() {
				if (isRefresh) {
					page++;
					// With page at 1, the first bottom reached requests page 2; when page reaches
					// 10 the toast is shown instead.
					if (page < pageSize) {
						getOrders(String.valueOf(page), String.valueOf(status));
						isRefresh = false;
					} else {
						Toast.makeText(MyOrdersActivity.this,
								R.string.has_not_any_datas, Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
		});
	}

	/**
	 * 设置当前索引
	 * 
	 * @param index
	 */
	private void setCurPoint(int index) {
		// Ignores indices outside the tab range and a click on the tab that is already selected.
		if (index < 0 || index > mViewCount - 1 || mCurSel == index) {
			return;
		}
		mButtons[mCurSel].setChecked(false);
		mButtons[index].setChecked(true);
		// The unselected tab drops to 15sp and the selected one grows to 17sp.
		mButtons[mCurSel].setTextSize(15f);
		mButtons[index].setTextSize(17f);
		mCurSel = index;
	}

	protected class mOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Tag is the tab index set in initView.
			int pos = (Integer) v.getTag();
			orderList_ll.removeAllViews();
			tip_ll.removeAllViews();
			loadMoreImages = new AsyncTaskLoadImages(getApplicationContext());
			mImageViews.clear();
			page = 1;
			loadGeneration++;
			switch (pos) {
			case 0:
				// The request uses the constant directly, so storing status after it only affects
				// later paging and reloads.
				getOrders(String.valueOf(page), String.valueOf(ALL_ORDERS_STATE));
				status = ALL_ORDERS_STATE;
				break;
			case 1:
				getOrders(String.valueOf(page), String.valueOf(WAIT_PAY_STATE));
				status = WAIT_PAY_STATE;
				break;
			case 2:
				getOrders(String.valueOf(page), String.valueOf(WAIT_SEND_STATE));
				status = WAIT_SEND_STATE;
				break;
			case 3:
				getOrders(String.valueOf(page), String.valueOf(WAIT_RECEIVE_STATE));
				status = WAIT_RECEIVE_STATE;
				break;
			case 4:
				// status is not changed here, so the return tab keeps the previous order tab's
				// code.
				getReturnGoodsList();
				break;
			default:
				break;
			}
			// Runs after the fetch starts; it only changes which button looks selected.
			setCurPoint(pos);
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Results from a list request made before the latest list reset are dropped.
			if (msg.what != 2 && msg.arg1 != loadGeneration) {
				// Message 2 is sent with sendEmptyMessage, so its arg1 is 0 and it is exempt from
				// this check.
				return;
			}
			if (msg.what == 1) {// 加载订单数据
				ordersEntity = (MobileJsonEntity<ListOrderInfo>) msg.obj;
				// Rows are appended without clearing, so later pages stack under earlier ones.
				addOrderList();
				isRefresh = true;
			} else if (msg.what == 2) {// 确认收货成功
				Toast.makeText(MyOrdersActivity.this, R.string.sure_success,
						Toast.LENGTH_SHORT).show();
				// Same reset as a tab click, so the reload below is tagged with the new
				// generation.
				orderList_ll.removeAllViews();
				tip_ll.removeAllViews();
				loadMoreImages = new AsyncTaskLoadImages(getApplicationContext());
				mImageViews.clear();
				page = 1;
				loadGeneration++;
				// The list of the selected tab is reloaded from page 1 with its stored status.
				getOrders(String.valueOf(page), String.valueOf(status));
			} else if (msg.what == 3) {// 加载退货数据
				returnGoodsEntity = (MobileJsonEntity<BackDetail>) msg.obj;
				// The return list is not paged; each result replaces all rows.
				orderList_ll.removeAllViews();
				addReturnGoodsList();
			} else if (msg.what == 4) {// 未加载到数据
				// Posted only when page 1 of an order list comes back empty.
				View view = inflater.inflate(R.layout.no_data_tip, null);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				view.setLayoutParams(params);
				tip_ll.addView(view);
			}
		}
	};

	/**
	 * 实例化每个订单列表子项
	 * */
	public void addOrderList() {
		// Any exception, such as a price that does not parse, ends the batch; rows already added
		// stay on screen.
		try {
			mImageUrls.clear();
			pageSize = 10;
			int currentcount = ordersEntity.getResource().size();
			for (int i = 0; i < currentcount; i++) {
				View view = inflater.inflate(R.layout.frame_my_order_item, null);
				LinearLayout orderItem_ll = (LinearLayout) view
						.findViewById(R.id.my_order_item_ll);
				// mItemOnClickListener casts this tag to Integer to get the order id.
				orderItem_ll.setTag(ordersEntity.getResource().get(i).getId());
				orderItem_ll.setOnClickListener(mItemOnClickListener);
				ImageView match_iv = (ImageView) view
						.findViewById(R.id.my_order_item_match_iv);
				TextView name_tv = (TextView) view
						.findViewById(R.id.my_order_item_name_tv);
				TextView totalPrice_tv = (TextView) view
						.findViewById(R.id.my_order_item_total_price_tv);
				TextView matchPrice_tv = (TextView) view
						.findViewById(R.id.my_order_item_match_price_tv);
				TextView status_tv = (TextView) view
						.findViewById(R.id.my_order_item_status_tv);
				TextView integral_tv = (TextView) view
						.findViewById(R.id.my_order_item_integral_tv);

				Button checkLogistics_bt = (Button) view
						.findViewById(R.id.my_order_item_check_logistics_bt);
				Button operate_bt = (Button) view
						.findViewById(R.id.my_order_item_operate_bt);

				mImageViews.add(match_iv);// 缓存viewHolder便于启动线程异步加载
				// The image address is the base, the image path, "@" and a width of a third of the
				// screen; on a 1080-pixel screen the suffix is "@360w".
				mImageUrls.add("http://image2.fashion.example/"
						+ ordersEntity.getResource().get(i).getImagePath()
						+ "@"
						+ (ScreenUtils.getScreenWidth(this) / 3) + "w");
				name_tv.setText(ordersEntity.getResource().get(i).getName());
				// Price strings are parsed as doubles and shown with two decimals, so "12.5"
				// becomes "12.50".
				totalPrice_tv.setText(df.format(Double
						.parseDouble(ordersEntity.getResource().get(i).getPrice())));
				matchPrice_tv.setText(df.format(Double
						.parseDouble(ordersEntity.getResource().get(i).getRealpaid())));
				integral_tv.setText(ordersEntity.getResource().get(i)
						.getMaxEarnInter());
				checkLogistics_bt.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MyOrdersActivity.this,
								DeliveryInfoActivity.class);
						startActivity(intent);
					}
				});
				// The order status picks the label, whether logistics can be checked, and the
				// action button text; other codes keep the layout's defaults.
				int orderStatus = ordersEntity.getResource().get(i).getStatus();
				switch (orderStatus) {
				case WAIT_PAY_STATE:
					status_tv.setText(R.string.order_not_pay);
					checkLogistics_bt.setVisibility(View.GONE);
					operate_bt.setText(R.string.pay_for_good);
					break;
				case WAIT_SEND_STATE:
					status_tv.setText(R.string.order_arranging);
					checkLogistics_bt.setVisibility(View.GONE);
					operate_bt.setText(R.string.remind_send_good);
					break;
				case WAIT_RECEIVE_STATE:
					status_tv.setText(R.string.order_had_send);
					checkLogistics_bt.setVisibility(View.VISIBLE);
					operate_bt.setText(R.string.sure_receive_good);
					break;
				case SURE_ORDER_STATE:
					status_tv.setText(R.string.order_deal_close);
					checkLogistics_bt.setVisibility(View.GONE);
					operate_bt.setText(R.string.return_goods);
					break;
				default:
					break;
				}
				// tag_0 is the id of the row's order, and tag_1 is the
				// order status that selects the action on click.
				operate_bt.setTag(R.id.tag_0, ordersEntity.getResource().get(i).getId());
				operate_bt.setTag(R.id.tag_1, orderStatus);
				operate_bt.setOnClickListener(mOperateOnClickListener);
				orderList_ll.addView(view);
			}
			// Loads the collected image URLs into the cached thumbnail views.
			loadMoreImages.loadImages(mImageUrls, mImageViews, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 所有退货列表实例化
	 */
	public void addReturnGoodsList() {
		try {
			mImageUrls.clear();
			// Rows show only the name, image and status; the price and integral fields keep the
			// layout's defaults.
			int currentcount = returnGoodsEntity.getResource().size();
			for (int i = 0; i < currentcount; i++) {
				View view = inflater.inflate(R.layout.frame_my_order_item, null);
				LinearLayout orderItem_ll = (LinearLayout) view
						.findViewById(R.id.my_order_item_ll);
				orderItem_ll.setTag(returnGoodsEntity.getResource().get(i)
						.getCustomerOrderServiceId());
				orderItem_ll.setOnClickListener(mRetrunGoodsItemOnClickListener);
				ImageView match_iv = (ImageView) view
						.findViewById(R.id.my_order_item_match_iv);
				TextView name_tv = (TextView) view
						.findViewById(R.id.my_order_item_name_tv);
				TextView totalPrice_tv = (TextView) view
						.findViewById(R.id.my_order_item_total_price_tv);
				TextView matchPrice_tv = (TextView) view
						.findViewById(R.id.my_order_item_match_price_tv);
				TextView status_tv = (TextView) view
						.findViewById(R.id.my_order_item_status_tv);
				TextView integral_tv = (TextView) view
						.findViewById(R.id.my_order_item_integral_tv);

				Button checkLogistics_bt = (Button) view
						.findViewById(R.id.my_order_item_check_logistics_bt);
				Button operate_bt = (Button) view
						.findViewById(R.id.my_order_item_operate_bt);

				mImageViews.add(match_iv);// 缓存viewHolder便于启动线程异步加载
				// Return rows use another image base and add no width suffix.
				mImageUrls.add("http://image.fashion.example/"
						+ returnGoodsEntity.getResource().get(i).getPicturePath());
				name_tv.setText(returnGoodsEntity.getResource().get(i)
						.getDaPeiName());
				checkLogistics_bt.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MyOrdersActivity.this,
								DeliveryInfoActivity.class);
						startActivity(intent);
					}
				});
				// This local status hides the field status, which keeps the order tab's code.
				int status = returnGoodsEntity.getResource().get(i).getStatus();
				switch (status) {
				case RETURN_GOODS_CHECKING_STATE:
					status_tv.setText(R.string.return_goods_checking);
					checkLogistics_bt.setVisibility(View.GONE);
					// Return requests under review or finished have no action button.
					operate_bt.setVisibility(View.GONE);
					break;
				case RETURN_GOODS_PASS_STATE:
					status_tv.setText(R.string.return_goods_pass);
					checkLogistics_bt.setVisibility(View.GONE);
					operate_bt.setText(R.string.write_delivery);
					break;
				case RETURN_GOODS_SUCCESS_STATE:
					status_tv.setText(R.string.return_goods_success);
					checkLogistics_bt.setVisibility(View.GONE);
					operate_bt.setVisibility(View.GONE);
					break;
				default:
					break;
				}
				// tag_0 holds the row position, which the click handler looks up in
				// returnGoodsEntity; message 3 replaces that entity and the rows together.
				operate_bt.setTag(R.id.tag_0, i);
				operate_bt.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MyOrdersActivity.this,
								EMSInfoActivity.class);
						intent.putExtra("custOrderServiceId", returnGoodsEntity.getResource().get((Integer) v.getTag(R.id.tag_0)).getCustomerOrderServiceId());
						startActivity(intent);
					}
				});
				orderList_ll.addView(view);
			}
			loadMoreImages.loadImages(mImageUrls, mImageViews, false);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("hhh", "-hh-h--" + e);
		}
	}

	/**
	 * 联网获取所需订单数据
	 */
	public void getOrders(final String currentPage, final String status) {
		// Captured on the UI thread when the request starts, so a later reset makes this thread's
		// result stale.
		final int generation = loadGeneration;
		new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					MobileJsonEntity<ListOrderInfo> entity = ApiClothesGroupRequest.getOrders(currentPage,
							status);
					System.out.println("------------" + entity);
					if ((entity != null) & (entity.isSuccess())) {
						// Set from the worker thread as soon as a successful response arrives,
						// even an empty one.
						isRefresh = true;
						if (entity.getResource().size() > 0) {
							// A non-empty page posts message 1 with the generation in arg1; an
							// empty later page posts nothing.
							handler.obtainMessage(1, generation, 0, entity).sendToTarget();
						} else if (currentPage.equals("1")) { // 第一页如果没有加载到数据则显示暂无数据布局
							handler.obtainMessage(4, generation, 0).sendToTarget();
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
					Log.d("hhh", "g-ggggggg--------" + e);

				}
			}
		}.start();
	}

	/**
	 * 联网确认收货
	 * */
	public void sureOrder(final String custOrderId) {
		new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					// Kept in a field, although only the success check below reads it.
					sureOrdersEntity = ApiClothesGroupRequest.sureReceive(custOrderId);
					System.out.println("------------" + sureOrdersEntity);
					// Only a successful confirmation posts message 2, which reloads the
					// current list.
					if ((sureOrdersEntity != null) & (sureOrdersEntity.isSuccess())) {
						handler.sendEmptyMessage(2);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("hhh", "hhhhhhhh--------" + e);

				}
			}
		}.start();
	}

	/**
	 * 联网获取退货列表
	 */
	public void getReturnGoodsList() {
		// Captured so a return list arriving after the user has switched tabs is dropped by
		// handler.
		final int generation = loadGeneration;
		new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					MobileJsonEntity<BackDetail> entity = ApiClothesGroupRequest.getReturnGoodsList();
					System.out.println("------------" + entity);
					if ((entity != null) & (entity.isSuccess())) {
						// Posted whenever the call succeeds, even with an empty list, which leaves
						// the list area blank.
						handler.obtainMessage(3, generation, 0, entity).sendToTarget();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("hhh", "hhhhhhhh--------" + e);

				}
			}
		}.start();
	}

	// Click Listener
	View.OnClickListener mItemOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag is the order id set on the row in addOrderList.
			int orderId = (Integer) v.getTag();
			Intent intent = new Intent(MyOrdersActivity.this,
					OrdersDetailActivity.class);
			intent.putExtra("orderId", orderId);
			startActivity(intent);
		}
	};

	View.OnClickListener mOperateOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// tag_1 is the order status stored with the button, which picks the action below.
			int operate = (Integer) v.getTag(R.id.tag_1);
			// If the order id cannot be read from tag_0, orderId stays 0 and is still used below.
			int orderId = 0;
			try {
				orderId = (Integer) v.getTag(R.id.tag_0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			switch (operate) {
			case WAIT_PAY_STATE:
				Intent intent_pay = new Intent(MyOrdersActivity.this,
						SettlementActivity.class);
				intent_pay.putExtra("orderId", orderId);
				startActivity(intent_pay);
				break;
			// No action is taken for orders waiting to be sent.
			case WAIT_SEND_STATE:// 提醒发货
				break;
			case WAIT_RECEIVE_STATE:
				// Runs on a worker thread; on success handler gets message 2 and reloads the list.
				sureOrder(String.valueOf(orderId));// 确认收货
				break;
			case SURE_ORDER_STATE:
				Intent intent_back = new Intent(MyOrdersActivity.this,
						ReturnGoodsActvity.class);
				intent_back.putExtra("orderId", orderId);
				startActivity(intent_back);
				break;
			default:
				break;
			}

		}
	};
	
	// Click listener for return goods
	View.OnClickListener mRetrunGoodsItemOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag is the customer order service id set on the row in addReturnGoodsList.
			int returnGoodsId = (Integer) v.getTag();
			Intent intent = new Intent(MyOrdersActivity.this,
					ReturnGoodsDetailActivity.class);
			intent.putExtra("returnGoodsId", returnGoodsId);
			startActivity(intent);		
		}
	};

	// 关闭当前页面
	public void back(View v) {
		// Takes a View so it has the signature of a click handler.
		finish();
	}
}
