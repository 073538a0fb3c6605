/*
 * Shows an order confirmation screen, fills in the default delivery address, and submits the
 * order. The goods come either from a shopping-cart selection or from a matched outfit; the
 * boolean extra "TAG" chooses which, and the data is read from the static instance of
 * ShoppingCartActivity or MatchDetailActivity. initView picks the source, and initMatch fills the
 * views and sums the prices. The click listener builds a one-element JSON array and posts it on a
 * worker thread through upOrder or sureOrder. Worker threads report back through the handler: 1
 * opens SettlementActivity, 2 applies the default address, and 3 re-enables the button after a
 * failure.
 */
package com.raltezo.app.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.dorvonia.ouda.android.model.clothes.ClothesGroup;
import com.dorvonia.ouda.android.model.order.CustomerOrder;
import com.dorvonia.ouda.android.model.order.ShoppingCars;
import com.dorvonia.ouda.android.model.order.ShoppingCarsBean;
import com.dorvonia.ouda.android.model.user.DeliveryAddress;
import com.raltezo.app.R;
import com.raltezo.app.common.AsyncTaskLoadImages;
import com.raltezo.app.common.ScreenUtils;
import com.raltezo.app.ui.main.MatchDetailActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单
 * 
 */
public class SureOrderActivity extends Activity {

	private TextView title;
	// 收货地址
	private TextView receiverAddress_tv;
	// 收货人姓名
	private TextView receiver_tv;
	// 收货人电话
	private TextView phone_tv;
	// 使用其他收获地址
	private LinearLayout otherAddress_ll;
	// 备注
	private TextView remark_tv;
	// sku布局
	private LinearLayout sku_ll;

	// 款式名称
	private TextView name_tv;
	// 搭配图片
	private ImageView match_iv;
	// 搭配图片布局
	private LinearLayout match_ll;
	// 衣服汇总图片
	private ImageView header_iv;
	// 总价格
	private TextView totalPrice_tv;
	// 搭配价格
	private TextView matchPrice_tv;
	// 总件数
	private TextView num_tv;
	// 合计 实际支付的价格
	private TextView needPay_tv;
	// 可以兑换的积分
	private TextView get_integral_tv;
	// 确认订单 按钮
	private Button sureOrder_bt;

	// sku item
	private LayoutInflater inflater;

	// 异步加载图片
	private AsyncTaskLoadImages loadMoreImages;
	/**
	 * mImageUrls and mImageViews are parallel lists, so the URL at index i is loaded into the view
	 * at index i; every add to one must be paired with an add to the other in the same order.
	 */
	private List<ImageView> mImageViews;
	private List<String> mImageUrls;
	private MobileJsonEntity<ShoppingCarsBean> shoppingCartEntity = null;
	/**
	 * In the cart path this is replaced by the cart's list of checked buttons. Each button carries
	 * its ShoppingCars under tag_0 and an Integer index into shoppingCartEntity's resource list
	 * under tag_1.
	 */
	private List<CompoundButton> selectItemsList = new ArrayList<CompoundButton>();
	private MobileJsonEntity<ClothesGroup> matchDetailsEntity = null;// 从店铺详情获取
	/**
	 * mGoods, mCurselSKU and goodsNum are index-aligned in the match path: mCurselSKU[i] indexes
	 * mGoods[i]'s SKU list and goodsNum[i] is its quantity. In the cart path, goodsNum is aligned
	 * with selectItemsList instead.
	 */
	private Goods[] mGoods = null;
	private int[] mCurselSKU;
	private int[] goodsNum;

	/**
	 * totalPrice and matchPrice start at 0 and are accumulated only in the match-detail path.
	 */
	private double totalPrice;
	private double matchPrice;
	/**
	 * Formats with exactly two decimals, e.g. 12.5 becomes "12.50".
	 */
	private DecimalFormat df = new DecimalFormat("0.00");

	/**
	 * Written by a worker thread before it sends message 1; the handler reads the order id from
	 * the first resource element.
	 */
	private MobileJsonEntity<CustomerOrder> orderEntity;// 确认
																		// 订单
																		// 实体
	private String addressId = null;
	private String receiver;
	private String phone;
	private String detailsAddress;// 详细地址

	/**
	 * Defaults to true when the "TAG" extra is absent, so an intent without it takes the cart
	 * path.
	 */
	private boolean isFromShoppingCart = false;// 判断是否从购物车请求

	private MobileJsonEntity<DeliveryAddress> addressEntity;// 收货地址实体

	/**
	 * The handler is created with the activity on the main thread, so its messages run there and
	 * may touch views. It is the only place worker-thread results reach the UI.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				Intent intent = new Intent(SureOrderActivity.this, SettlementActivity.class);
				intent.putExtra("orderId", orderEntity.getResource().get(0).getId());
				startActivity(intent);
				finish();
			} else if (msg.what == 2 && addressId == null) {
				String address = addressEntity.getResource().get(0).getDetail();
				addressId = String.valueOf(addressEntity.getResource().get(0).getId());
				receiver_tv.setText(addressEntity.getResource().get(0).getReceiver());
				phone_tv.setText(addressEntity.getResource().get(0).getCellphone());
				receiverAddress_tv.setText(address);
			} else if (msg.what == 3) {
				// The button was disabled when the order was sent; re-enabling it on failure
				// allows a retry. On success the activity finishes instead.
				sureOrder_bt.setClickable(true);// 请求完成重新启用动作
				Toast.makeText(SureOrderActivity.this, R.string.operate_fail, Toast.LENGTH_SHORT).show();
			}
		};
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.frame_my_order_sure_order);

		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.sure_order);
		inflater = LayoutInflater.from(this);

		// initView must run before getDefaultAddress because message 2 writes to receiver_tv,
		// phone_tv and receiverAddress_tv, which are looked up here.
		initView();
		getDefaultAddress();
	}

	/**
	 * 初始化控件
	 */
	public void initView() {
		receiverAddress_tv = (TextView) findViewById(R.id.my_order_sure_order_reciver_address_tv);
		receiver_tv = (TextView) findViewById(R.id.my_order_sure_order_reciver_tv);
		phone_tv = (TextView) findViewById(R.id.my_order_sure_order_phone_tv);
		sureOrder_bt = (Button) findViewById(R.id.my_order_sure_order__bt);
		otherAddress_ll = (LinearLayout) findViewById(R.id.my_order_sure_order_other_address_ll);
		sureOrder_bt.setOnClickListener(mOnClickListener);
		otherAddress_ll.setOnClickListener(mOnClickListener);

		// The source screen's data is read through its static instance, so that activity must
		// still hold its selection while this screen is built.
		isFromShoppingCart = getIntent().getBooleanExtra("TAG", true);
		if (isFromShoppingCart) {// 从购物车进入
			shoppingCartEntity = ShoppingCartActivity.instance.getShoppingCartEntity();
			selectItemsList = ShoppingCartActivity.instance.getSelectItemsList();
			goodsNum = ShoppingCartActivity.instance.getGoodsNum();
		} else {// 直接从搭配详情点击订购
			matchDetailsEntity = MatchDetailActivity.instance.getMatchDetailsEntity();
			mGoods = MatchDetailActivity.instance.getmCheckGoods();
			mCurselSKU = MatchDetailActivity.instance.getmCurselSKU();
			goodsNum = MatchDetailActivity.instance.getGoodsNum();
		}

		initMatch();
	}

	/**
	 * 初始化搭配
	 */
	public void initMatch() {

		loadMoreImages = new AsyncTaskLoadImages(this);
		mImageViews = new ArrayList<ImageView>();
		mImageUrls = new ArrayList<String>();

		match_ll = (LinearLayout) findViewById(R.id.my_order_sure_order_item_match_ll);
		sku_ll = (LinearLayout) findViewById(R.id.my_order_sure_order_item_sku_ll);
		match_iv = (ImageView) findViewById(R.id.my_order_sure_order_item_match_iv);
		header_iv = (ImageView) findViewById(R.id.my_order_sure_order_item_header_iv);
		name_tv = (TextView) findViewById(R.id.my_order_sure_order_item_name_tv);
		remark_tv = (TextView) findViewById(R.id.my_order_sure_order_item_remark_tv);
		totalPrice_tv = (TextView) findViewById(R.id.my_order_sure_order_item_total_price_tv);
		// The strike-through marks this as the undiscounted price, shown above the match price
		// that is actually charged.
		totalPrice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		matchPrice_tv = (TextView) findViewById(R.id.my_order_sure_order_item_match_price_tv);
		num_tv = (TextView) findViewById(R.id.my_order_sure_order_item_num_tv);
		needPay_tv = (TextView) findViewById(R.id.my_order_sure_order_need_pay_tv);
		get_integral_tv = (TextView) findViewById(R.id.my_order_sure_order_get_integral_tv);

		match_ll.setOnClickListener(mOnClickListener);

		// Any exception, such as get(0) on an empty selection or a null static instance, is only
		// printed, leaving later views unfilled.
		try {
			if (isFromShoppingCart) {
				// 获取第一条的前邮件的tag值，这个是提取了当前选中的收藏分组
				int currentMatch = ((Integer) selectItemsList.get(0).getTag(R.id.tag_1)).intValue();

				name_tv.setText(shoppingCartEntity.getResource().get(currentMatch).getCollocationName());

				totalPrice_tv.setText(df.format(ShoppingCartActivity.instance.getTotalPrice()));
				matchPrice_tv.setText(df.format(ShoppingCartActivity.instance.getMatchPrice()));
				// The amount to pay equals the match price, and points are floor(price / 2). For
				// example, 99.00 gives "49.0", since String.valueOf prints the double.
				needPay_tv.setText(df.format(ShoppingCartActivity.instance.getMatchPrice()));
				get_integral_tv.setText(String.valueOf(Math.floor(ShoppingCartActivity.instance.getMatchPrice() / 2)));

				// The quantities are summed for the piece count, e.g. {1, 2, 1} shows 4.
				int num = 0;
				for (int i = 0; i < goodsNum.length; i++) {
					num += goodsNum[i];
				}
				num_tv.setText(String.valueOf(num));

				// The first two URLs always feed match_iv and header_iv; the SKU thumbnails follow
				// in row order.
				mImageUrls.add("http://image.shop.example/" + shoppingCartEntity.getResource().get(currentMatch).getGroupPicUrl());
				mImageViews.add(match_iv);

				mImageUrls.add("http://image.shop.example/" + shoppingCartEntity.getResource().get(currentMatch).getCollocationPicUrl());
				mImageViews.add(header_iv);

				// 先加载小图元素
				int SKUCount = selectItemsList.size();
				// One row per checked item; goodsNum[i] is read at the same index as
				// selectItemsList.
				for (int i = 0; i < SKUCount; i++) {
					View view = inflater.inflate(R.layout.frame_sku_item, null);
					ShoppingCars shoppingCars = (ShoppingCars) selectItemsList.get(i).getTag(R.id.tag_0);
					ImageView sku_iv = (ImageView) view.findViewById(R.id.frame_sku_item_iv);
					TextView price_tv = (TextView) view.findViewById(R.id.frame_sku_item_price_tv);
					TextView size_tv = (TextView) view.findViewById(R.id.frame_sku_item_size_tv);// 尺码
					TextView num_tv = (TextView) view.findViewById(R.id.frame_sku_item_num_tv);// 件数

					price_tv.setText(String.valueOf(shoppingCars.getGoodsSKUPrice()));
					size_tv.setText(shoppingCars.getSize());
					num_tv.setText(String.valueOf(goodsNum[i]));
					mImageUrls.add("http://image.shop.example/" + shoppingCars.getImagePath());
					mImageViews.add(sku_iv);
					sku_ll.addView(view);
				}
				loadMoreImages.loadImages(mImageUrls, mImageViews, false);
			} else {
				name_tv.setText(matchDetailsEntity.getResource().get(0).getCustomer().getCustomerName());
				remark_tv.setText(matchDetailsEntity.getResource().get(0).getRemark());

				int num = 0;
				for (int i = 0; i < goodsNum.length; i++) {
					num += goodsNum[i];
				}
				num_tv.setText(String.valueOf(num));

				// The suffix requests an image width derived from the screen. For a 1080-pixel
				// screen this is "@540w" here and "@360w" for the thirds below.
				mImageUrls.add("http://image2.shop.example/" + matchDetailsEntity.getResource().get(0).getClothesGroupPicture().getPath() + "@"
						+ ScreenUtils.getScreenWidth(this) / 2 + "w");
				mImageViews.add(match_iv);

				mImageUrls.add("http://image2.shop.example/" + matchDetailsEntity.getResource().get(0).getCustomer().getPhotoPath() + "@"
						+ ScreenUtils.getScreenWidth(this) / 3 + "w");
				mImageViews.add(header_iv);

				// 先加载小图元素
				int SKUCount = mGoods.length;
				for (int i = 0; i < SKUCount; i++) {
					// Goods with a zero quantity get no row and no image URL, so the URL list
					// stays paired with the views.
					if (goodsNum[i] > 0) {
						View view = inflater.inflate(R.layout.frame_sku_item, null);
						ImageView sku_iv = (ImageView) view.findViewById(R.id.frame_sku_item_iv);
						TextView name_tv = (TextView) view.findViewById(R.id.frame_sku_item_name_tv);// 名称
						TextView price_tv = (TextView) view.findViewById(R.id.frame_sku_item_price_tv);
						TextView size_tv = (TextView) view.findViewById(R.id.frame_sku_item_size_tv);// 尺码
						TextView num_tv = (TextView) view.findViewById(R.id.frame_sku_item_num_tv);// 件数

						name_tv.setText(mGoods[i].getGoodsName());
						price_tv.setText(df.format(mGoods[i].getPrice()));
						// Prices are added only when the goods has SKUs, using the chosen SKU. For
						// example, a price of 100, a group price of 80 and a quantity of 2 add 200
						// to totalPrice and 160 to matchPrice.
						if (mGoods[i].getGoodsskuList().size() > 0) {
							totalPrice = totalPrice + mGoods[i].getGoodsskuList().get(mCurselSKU[i]).getGoodsSkuprice() * goodsNum[i];
							matchPrice = matchPrice + mGoods[i].getGoodsskuList().get(mCurselSKU[i]).getGoodsSkugroupPrice() * goodsNum[i];
							size_tv.setText(mGoods[i].getGoodsskuList().get(mCurselSKU[i]).getCommonSize());
						}
						num_tv.setText(String.valueOf(goodsNum[i]));
						mImageUrls.add("http://image2.shop.example/" + mGoods[i].getGoodsGroupPicture() + "@"
								+ ScreenUtils.getScreenWidth(this) / 3 + "w");
						mImageViews.add(sku_iv);
						sku_ll.addView(view);
					}
				}

				totalPrice_tv.setText(df.format(totalPrice));
				// 如果有搭配价，则使用搭配价
				if (matchPrice > 0) {
					matchPrice_tv.setText(df.format(matchPrice));
				} else {
					matchPrice = totalPrice;
					matchPrice_tv.setText(df.format(matchPrice));
				}
				needPay_tv.setText(df.format(matchPrice));
				get_integral_tv.setText(String.valueOf(Math.floor(matchPrice / 2)));
				loadMoreImages.loadImages(mImageUrls, mImageViews, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 点击事件监听
	 */
	View.OnClickListener mOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.my_order_sure_order__bt:// 确认订单
				try {
					// orderList always holds a single map, and fastjson serializes it into a
					// one-element JSON array string as goodsInfo.
					List<Map<String, Object>> orderList = new ArrayList<Map<String, Object>>();
					List<String> goodsIdList = new ArrayList<String>();
					List<String> skuIdsList = new ArrayList<String>();
					List<String> goodsNumList = new ArrayList<String>();

					Map<String, Object> map = new HashMap<String, Object>();
					if (isFromShoppingCart) {
						// With no selected items, the map gets no goods keys and only the address
						// is sent.
						if (selectItemsList != null && selectItemsList.size() > 0) {// 当前选中的条目
							// 获取第一条的前邮件的tag值，这个是提取了当前选中的收藏分组
							int currentMatch = ((Integer) selectItemsList.get(0).getTag(R.id.tag_1)).intValue();
							for (int i = 0; i < selectItemsList.size(); i++) {
								ShoppingCars shoppingCars = (ShoppingCars) selectItemsList.get(i).getTag(R.id.tag_0);

								goodsIdList.add(String.valueOf(shoppingCars.getId()));
								skuIdsList.add(String.valueOf(shoppingCars.getGoodsSKUId()));
								goodsNumList.add(String.valueOf(goodsNum[i]));

							}
							map.put("shoppingcarsId", goodsIdList);
							// The group id is the map key for the SKU id list, next to the fixed
							// keys "shoppingcarsId" and "goodsNumList".
							map.put(String.valueOf(shoppingCartEntity.getResource().get(currentMatch).getGroupId()), skuIdsList);
							map.put("goodsNumList", goodsNumList);
						}
					} else {
						// Every goods entry is sent, including those with a zero quantity.
						// Re-putting the same list objects on each pass leaves the final lists
						// under the keys.
						for (int i = 0; i < mGoods.length; i++) {
							skuIdsList.add(String.valueOf(mGoods[i].getGoodsskuList().get(mCurselSKU[i]).getId()));
							
							goodsNumList.add(String.valueOf(goodsNum[i]));
							map
									.put(String.valueOf(matchDetailsEntity.getResource().get(0).getId()),
											skuIdsList);
							map.put("goodsNumList", goodsNumList);
						}
					}
					// The return happens before the button is disabled, so it stays usable after
					// the no-address toast.
					if (addressId != null) {
						map.put("addressId", addressId);
					} else {
						Toast.makeText(SureOrderActivity.this, R.string.no_address, Toast.LENGTH_SHORT).show();
						return;
					}
					orderList.add(map);

					String goodsInfo = JSONArray.toJSON(orderList).toString();
					// The button remains disabled until message 3, or until the activity finishes
					// on success.
					sureOrder_bt.setClickable(false);// 请求时禁用按钮，以免连续点击
					// 订单提交动作
					if (isFromShoppingCart) {
						upOrder(goodsInfo);
					} else {
						sureOrder(goodsInfo);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("hhh", "hhh------" + e);
					// For example a goods without SKUs: the order can't be put together.
					Toast.makeText(SureOrderActivity.this, R.string.operate_fail, Toast.LENGTH_SHORT).show();
				}

				break;
			case R.id.my_order_sure_order_other_address_ll:
				Intent intent = new Intent(SureOrderActivity.this, SelectAddressActivity.class);
				// Request code 1 must match the case in onActivityResult that reads the chosen
				// address.
				startActivityForResult(intent, 1);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * activity返回值
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Canceled selections are ignored. With RESULT_OK, the extras are expected to carry
		// addressId, receiver, phone and detailsAddress.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				Bundle bundle = data.getExtras();
				// Setting addressId here also stops a late default-address message 2 from
				// replacing this choice.
				addressId = bundle.getString("addressId");
				receiver = bundle.getString("receiver");
				phone = bundle.getString("phone");
				detailsAddress = bundle.getString("detailsAddress");

				receiver_tv.setText(receiver);
				phone_tv.setText(phone);
				receiverAddress_tv.setText(detailsAddress);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 提交订单
	 * 
	 * @param goodsInfo
	 */
	public void upOrder(final String goodsInfo) {
		// The network call runs off the main thread. The result is passed to the handler as
		// message 1 for success, or 3 for a null or unsuccessful response or an exception.
		new Thread() {
			public void run() {
				super.run();
				try {
					orderEntity = ApiClothesGroupRequest.upOrder(goodsInfo);
					System.out.println("-gggggggg--------" + String.valueOf(orderEntity));
					if (orderEntity != null && orderEntity.isSuccess()) {
						handler.sendEmptyMessage(1);
					} else {
						handler.sendEmptyMessage(3);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(3);
					Log.d("hhh", "g-ggggggg--------" + e);
				}
			};
		}.start();
	}

	/**
	 * 确认订单
	 */
	public void sureOrder(final String goodsInfo) {
		// Works like upOrder but calls the sureOrder endpoint for orders from the match-detail
		// screen.
		new Thread() {
			public void run() {
				super.run();
				try {
					orderEntity = ApiClothesGroupRequest.sureOrder(goodsInfo);
					System.out.println("-gggggggg--------" + String.valueOf(orderEntity));
					if (orderEntity != null && orderEntity.isSuccess()) {
						handler.sendEmptyMessage(1);
					} else {
						handler.sendEmptyMessage(3);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("hhh", "g-ggggggg--------" + e);
					handler.sendEmptyMessage(3);
				}
			};
		}.start();
	}

	/**
	 * 获取默认收货地址
	 */
	public void getDefaultAddress() {
		// Message 2 is sent only for a successful, non-empty response. Failures are silent: the
		// address fields stay blank and submitting shows the no_address toast.
		new Thread(new Runnable() {

			public void run() {
				try {
					addressEntity = ApiUserRequest.getDefaultAddress();
					System.out.println("--hh----" + String.valueOf(addressEntity));
					if (addressEntity != null && addressEntity.isSuccess()) {
						if (addressEntity.getResource().size() > 0) {
							handler.sendEmptyMessage(2);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 返回
	 */
	public void back(View view) {
		// Closes the screen without submitting; the View argument is unused.
		finish();
	}

}
