/*
 * Shows the shopping cart screen. Each onResume clears the screen and fetches the cart on a
 * background thread; the main-thread handler then builds one row per group, and initDropDownButton
 * adds each group's expandable SKU rows. Group checkboxes behave as single-select and pass their
 * state down to their SKU checkboxes. Checked SKU boxes are collected in selectItemsList, and
 * totals are rebuilt from that list whenever a selection or quantity changes. Edit mode shows
 * delete buttons that remove rows at once and send delete requests on their own threads. The
 * static instance and the getters expose the cart data, selection, totals and quantities to other
 * code.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.BaseEntity01;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.order.ShoppingCars;
import com.dorvonia.ouda.android.model.order.ShoppingCarsBean;
import com.raltezo.app.R;
import com.raltezo.app.common.AsyncTaskLoadImages;
import com.raltezo.app.common.ScreenUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends Activity {

	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this activity and the
	 * activity is finishing.
	 */
	public static ShoppingCartActivity instance = null;

	private List<ImageView> mImageViews;
	private List<String> mImageUrls;
	/**
	 * Receives a list of URLs and a list of image views in loadImages; rows add their views and
	 * URLs pairwise.
	 */
	private AsyncTaskLoadImages loadMoreImages;// 异步加载头部图片

	// 存放checkbox
	private CheckBox[] mCheckBoxs;
	// 存放item
	private LinearLayout[] dropDownItems_ll;
	// 存放item
	private LinearLayout[] SKU_items_ll;

	/**
	 * Always prints two decimals, e.g. 5 becomes "5.00" and 0.5 becomes "0.50".
	 */
	private DecimalFormat df = new DecimalFormat("0.00");
	
	
	/**
	 * Number of group rows, set in initDropDownButton; setCurPoint rejects indexes outside
	 * 0..mViewCount-1.
	 */
	private int mViewCount;
	/**
	 * Index of the group checkbox currently treated as the single selected one; reset to 0
	 * whenever rows are rebuilt.
	 */
	private int mCurSel;

	private LayoutInflater inflater;
	
	private LinearLayout shoppingCart_ll;
	
	private RelativeLayout main_rl;
	private View noData_v;

	private TextView title;
	private TextView edit_tv;
	private Button addOrder_bt;

	private TextView skuNum_tv;
	private TextView totalPrice_tv;
	private TextView matchPrice_tv;
	
	/**
	 * Written by the fetch thread and read on the main thread once message 1 arrives.
	 */
	public MobileJsonEntity<ShoppingCarsBean> shoppingCartEntity = null;
	private MobileJsonEntity<BaseEntity01> deleteEntity;
	
	/**
	 * Both totals are reset to zero and summed again from selectItemsList on every SKU check
	 * change and every +/- click.
	 */
	public Double totalPrice = 0.00;//总合计
	public Double matchPrice = 0.00;//搭配合计
	
	int skuNum = 0;
	
	/**
	 * Checked SKU checkboxes. Each one carries tag_0 for its ShoppingCars item, tag_1 for its
	 * group index and tag_2 for its quantity TextView.
	 */
	public List<CompoundButton> selectItemsList = new ArrayList<CompoundButton>();
	/**
	 * Quantities read during the last recompute, in the same order as selectItemsList at that
	 * moment; null until the first recompute.
	 */
	private int[] goodsNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.frame_my_shopping_cart);
		title = (TextView) findViewById(R.id.frame_title);
		edit_tv = (TextView) findViewById(R.id.frame_text);
		
		title.setText(R.string.shopping_cart);
		edit_tv.setText(R.string.edit);
		
		// Published before any data loads, so the getters can return null until the fetch
		// completes.
		instance = this;
		
		inflater = LayoutInflater.from(this);
		
		//初始化控件
        initView();
	}

	public void initView(){
		
		loadMoreImages = new AsyncTaskLoadImages(ShoppingCartActivity.this);
        mImageViews  = new ArrayList<ImageView>();
		mImageUrls =  new ArrayList<String>();
		                
		main_rl = (RelativeLayout) findViewById(R.id.my_shopping_cart_rl);
		
		shoppingCart_ll = (LinearLayout) findViewById(R.id.my_shopping_cart_ll);
		addOrder_bt = (Button) findViewById(R.id.my_shopping_cart_add_order_bt);
		
		skuNum_tv = (TextView) findViewById(R.id.my_shopping_cart_skunum_tv);
		totalPrice_tv = (TextView) findViewById(R.id.my_shopping_cart_totalprice_tv);
		// setFlags replaces the paint's whole flag set with strike-through alone; the same is done
		// for each row's original price.
		totalPrice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置原价格中间横线
		
		matchPrice_tv = (TextView) findViewById(R.id.my_shopping_cart_matchprice_tv);
		
		// Both views share one listener class, which dispatches on the clicked view's id.
		addOrder_bt.setOnClickListener(new mOnClickListener());
		
		edit_tv.setOnClickListener(new mOnClickListener());
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		//防止重复添加
		shoppingCart_ll.removeAllViews();
		if (noData_v != null) {
			main_rl.removeView(noData_v);
			noData_v = null;
		}
		
		//清空selectItemsList数据，防止重复添加
		selectItemsList.clear();
		skuNum_tv.setText("0");
		totalPrice_tv.setText("0.00");
		matchPrice_tv.setText("0.00");
		
		// Always requests page "1"; addShoppingCart treats the result as the whole cart.
		getShoppingCart("1");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The identity check keeps a newer instance from being cleared by an older one being
		// destroyed.
		if (instance == this && isFinishing()) {
			instance = null;
		}
	}
	
	//初始化页面
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		// The handler is created during field initialization on the main thread, so these messages
		// run there. Code 1 means data is ready, 2 means the request failed, and 3 means the cart
		// is empty.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == 1) {
				addShoppingCart();
			} else if (msg.what == 2) {
				Toast.makeText(ShoppingCartActivity.this, R.string.get_data_fail, Toast.LENGTH_SHORT).show();
			} else if (msg.what == 3) {
				
				// Inflated without a parent, so layout params are set by hand; it is kept in
				// noData_v so the next onResume can remove it.
				View view = inflater.inflate(R.layout.no_data_tip, null);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				view.setLayoutParams(lp);
				noData_v = view;
				main_rl.addView(view);
				
			}
		}
	};
	
	/**
	 * 添加数据并初始化
	 */
	public void addShoppingCart(){
		
		try {
			
			mImageUrls.clear();
			
			// Requires shoppingCartEntity and its resource list to be non-null. Any exception in
			// the loop is logged, and rows already added stay on screen.
			int currentCount = shoppingCartEntity.getResource().size();
			mCheckBoxs = new CheckBox[currentCount];
			mCurSel = 0;
			
			for (int i = 0; i < currentCount; i++) {
				
				//循环添加数据，本次获取数据为所有数据
				View view = inflater.inflate(R.layout.frame_my_shopping_cart_item, null);
				view.setTag(i);
				
				TextView name_tv = (TextView) view.findViewById(R.id.my_shopping_cart_item_name_tv);//搭配名称
				TextView remark_tv = (TextView) view.findViewById(R.id.my_shopping_cart_item_remark_tv);//搭配描述
				
				//单选按钮
				CheckBox match_cb = (CheckBox) view.findViewById(R.id.my_shopping_cart_match_cb);
				// This index lets the group checkbox listener find SKU_items_ll[pos] and call
				// setCurPoint.
				match_cb.setTag(i);
				mCheckBoxs[i] = match_cb;
				match_cb.setOnCheckedChangeListener(mOnCheckedChangeListener);

				//搭配中心图片
				ImageView imageView1 = (ImageView) view.findViewById(R.id.my_shopping_cart_item_match_iv);
				ImageView imageView2 = (ImageView) view.findViewById(R.id.my_shopping_cart_item_header_iv);
				
				TextView totalPrice_tv = (TextView) view.findViewById(R.id.my_shopping_cart_item_totalprice_tv);//搭配总价
				TextView matchPrice_tv = (TextView) view.findViewById(R.id.my_shopping_cart_item_matchprice_tv);//搭配价
				
				name_tv.setText(shoppingCartEntity.getResource().get(i).getCollocationName());
				remark_tv.setText(shoppingCartEntity.getResource().get(i).getTitleDesc());
				
				totalPrice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置原价格中间横线
				totalPrice_tv.setText(df.format(shoppingCartEntity.getResource().get(i).getOriginalPrice()));
				
				// The group price is shown only when positive. For example, a group price of 0
				// with an original price of 199 shows "199.00".
				if (shoppingCartEntity.getResource().get(i).getGroupPrice() > 0) {
					matchPrice_tv.setText(df.format(shoppingCartEntity.getResource().get(i).getGroupPrice()));
				} else {
					matchPrice_tv.setText(df.format(shoppingCartEntity.getResource().get(i).getOriginalPrice()));
				}

				mImageViews.add(imageView1);
				// The size suffix is a third of the screen width, so a 1080-pixel-wide screen
				// yields "@360w". Each group adds two view/URL pairs: the group image and the
				// header image.
				mImageUrls.add("http://image2.cart-shop.example/" + shoppingCartEntity.getResource().get(i).getGroupPicUrl() + "@" + ScreenUtils.getScreenWidth(ShoppingCartActivity.this)/3 + "w");
				
				mImageViews.add(imageView2);
				mImageUrls.add("http://image2.cart-shop.example/" + shoppingCartEntity.getResource().get(i).getCollocationPicUrl() +  "@" + ScreenUtils.getScreenWidth(ShoppingCartActivity.this)/3 + "w");

				//添加单项
				shoppingCart_ll.addView(view);
			}
			loadMoreImages.loadImages(mImageUrls, mImageViews, false);
			// Must run after all rows are added, because it sizes its arrays from
			// shoppingCart_ll's child count.
			initDropDownButton();
			
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("hhh", "-----hh-------"+ e);
		}
		
	}
	
	//删除按钮
	View.OnClickListener mDeleteOnClickLister = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			// Edit mode sets these tags: tag_0 is the group row, and tag_1 is the SKU row, or null
			// for a group-level delete button.
			LinearLayout currentMatch_ll = (LinearLayout) v.getTag(R.id.tag_0);//所在套搭
			LinearLayout currentSKU_ll = (LinearLayout) v.getTag(R.id.tag_1);//所在单品
			
			if (currentSKU_ll == null) {
				
				//如果为空，则单独是套搭
				CheckBox mCheckBox = (CheckBox) currentMatch_ll.findViewById(R.id.my_shopping_cart_match_cb);
				// Unchecking first makes the group listener uncheck every SKU in it, which drops
				// them from selectItemsList and recomputes totals before the row disappears.
				if (mCheckBox.isChecked()) {
					mCheckBox.setChecked(false);
				}
				
				int currentMatch = (Integer) mCheckBox.getTag();
				deleteShoppingCartMatch(String.valueOf(shoppingCartEntity.getResource().get(currentMatch).getGroupId()));
				
				// The row is removed without waiting for the server's answer to the delete
				// request.
				shoppingCart_ll.removeView(currentMatch_ll);
				
			} else {
				
				//为单品
				LinearLayout sKU_items_ll = (LinearLayout) currentMatch_ll.findViewById(R.id.my_shopping_cart_sku_items_ll);
				CheckBox checkBox = (CheckBox) currentSKU_ll.findViewById(R.id.sku_select_item_select_cb);
				
				if (checkBox.isChecked()) {
					// Unchecking removes this SKU from selectItemsList and updates the totals
					// before its row is removed.
					checkBox.setChecked(false);
				}
				
				int currentMatch = (Integer) checkBox.getTag(R.id.tag_1);
				ShoppingCars shoppingCars = (ShoppingCars) checkBox.getTag(R.id.tag_0);
				deleteShoppingCartGoods(String.valueOf(shoppingCartEntity.getResource().get(currentMatch).getGroupId()), String.valueOf(shoppingCars.getGoodsSKUId()));
				
				sKU_items_ll.removeView(currentSKU_ll);
			}
		}
	};
	
	/**
	 * 选中店里Item按钮
	 */
	CheckBox.OnCheckedChangeListener mOnCheckedChangeListener = new CheckBox.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			
			// Group position, as set in addShoppingCart.
			int pos = (Integer) buttonView.getTag();
			
			if (isChecked == true) {
				// Only a check moves the single selection; setCurPoint unchecks the previous
				// group, which in turn unchecks that group's SKUs.
				setCurPoint(pos);
			}
			
			//全选
			try {
				
				// Passes the group's new state to each of its SKU checkboxes, and each change runs
				// mSKUOnCheckedChangeListener. Exceptions here are printed and ignored.
				int SKUCount = SKU_items_ll[pos].getChildCount();
				if (SKUCount > 0) {
					
					for (int i = 0; i < SKUCount; i++) {
						CheckBox checkBox = (CheckBox) SKU_items_ll[pos].getChildAt(i).findViewById(R.id.sku_select_item_select_cb);
						checkBox.setChecked(isChecked);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * 设置某个CheckBox为唯一选中
	 * 
	 * @param index
	 */
	private void setCurPoint(int index) {
		// Example: with mCurSel 0, checking group 2 unchecks box 0 and leaves box 2 checked.
		// Checking group 0 again returns here, because it is already current.
		if (index < 0 || index > mViewCount - 1 || mCurSel == index) {
			return;
		}
			
		mCheckBoxs[mCurSel].setChecked(false);
		mCheckBoxs[index].setChecked(true);

		mCurSel = index;
	}


	/**
	 * 为每一个列表Item添加点击事件
	 */
	public void initDropDownButton() {

		//item 个数
		mViewCount = shoppingCart_ll.getChildCount();
		dropDownItems_ll = new LinearLayout[mViewCount];
		SKU_items_ll = new LinearLayout[mViewCount];

		for (int i = 0; i < mViewCount; i++) {
			
			dropDownItems_ll[i] = (LinearLayout) shoppingCart_ll.getChildAt(i).findViewById(R.id.my_shopping_cart_item_ll);
			dropDownItems_ll[i].setTag(i);
			dropDownItems_ll[i].setOnClickListener(new mItemOnClickListener());

			SKU_items_ll[i] = (LinearLayout) shoppingCart_ll.getChildAt(i).findViewById(R.id.my_shopping_cart_sku_items_ll);
			
			//有sku
			if (shoppingCartEntity.getResource().size() > 0 && shoppingCartEntity.getResource().get(i).getShoppingList().size() > 0) {
				
				//加载sku数据
				int SKUCount = shoppingCartEntity.getResource().get(i).getShoppingList().size();
				
				for (int j = 0; j < SKUCount; j++) {
					
					View view = inflater.inflate(R.layout.frame_sku_select_item, null);
					
					Button label_bt  = (Button) view.findViewById(R.id.sku_select_item_label_bt);//标签
					// A label equal to the text "null" is skipped, so the button keeps its layout
					// text.
					if (!shoppingCartEntity.getResource().get(i).getShoppingList().get(j).getLabel().equals("null")) {
						label_bt.setText(shoppingCartEntity.getResource().get(i).getShoppingList().get(j).getLabel());
					}
					
					TextView price_tv = (TextView) view.findViewById(R.id.sku_select_item_price_tv);//单品价格
					// Unlike group prices, this value is not formatted with df.
					price_tv.setText(String.valueOf(shoppingCartEntity.getResource().get(i).getShoppingList().get(j).getGoodsSKUPrice()));

					TextView size_tv = (TextView) view.findViewById(R.id.sku_select_item_size_tv);//单品描述
					if (shoppingCartEntity.getResource().get(i).getShoppingList().get(j).getSize() != null) {
						size_tv.setText(shoppingCartEntity.getResource().get(i).getShoppingList().get(j).getSize());
					}
					
					TextView num_tv = (TextView) view.findViewById(R.id.sku_select_item_num_tv);//数量
					num_tv.setText(String.valueOf(shoppingCartEntity.getResource().get(i).getShoppingList().get(j).getNum()));
					
					CheckBox select_cb = (CheckBox) view.findViewById(R.id.sku_select_item_select_cb);//单选框
					// The selection, quantity and delete handlers all read these three tags.
					select_cb.setTag(R.id.tag_0, shoppingCartEntity.getResource().get(i).getShoppingList().get(j));
					select_cb.setTag(R.id.tag_1, i);
					select_cb.setTag(R.id.tag_2, num_tv);
					select_cb.setOnCheckedChangeListener(mSKUOnCheckedChangeListener);
					
					//-
					Button del_bt  = (Button) view.findViewById(R.id.sku_select_item_del_bt);
					// The +/- buttons carry tag_0 for the SKU index, tag_1 for the quantity view,
					// tag_2 for the group index, and their plain tag holds the SKU checkbox.
					del_bt.setTag(R.id.tag_0, j);
					del_bt.setTag(R.id.tag_1, num_tv);
					del_bt.setTag(R.id.tag_2, i);
					del_bt.setTag(select_cb);
					//+
					Button add_bt  = (Button) view.findViewById(R.id.sku_select_item_add_bt);
					add_bt.setTag(R.id.tag_0, j);
					add_bt.setTag(R.id.tag_1, num_tv);
					add_bt.setTag(R.id.tag_2, i);
					add_bt.setTag(select_cb);
					
					del_bt.setOnClickListener(mSKUOnClickListener);
					add_bt.setOnClickListener(mSKUOnClickListener);
					
					SKU_items_ll[i].addView(view);
				}
			}
		}
	}

	/**
	 * 选中单品Item按钮
	 */
	CheckBox.OnCheckedChangeListener mSKUOnCheckedChangeListener = new CheckBox.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			
			// Index of the group that owns this SKU, used to reach its group checkbox.
			int currentMatch = (Integer) buttonView.getTag(R.id.tag_1);
			
			if (isChecked) {//已选择
				// setChecked fires only on a real change, so a checkbox is added at most once and
				// removed once.
				selectItemsList.add(buttonView);
			} else {//取消选择
				selectItemsList.remove(buttonView);
			}
			
			// Looks at the global selection size, not per group. Checking the first SKU anywhere
			// checks its group box, which may move the single selection. Dropping to zero
			// selections unchecks the group.
			if (selectItemsList.size() <= 1) {
				CheckBox checkBox = mCheckBoxs[currentMatch];
				if (selectItemsList.size() > 0 && isChecked) {
					checkBox.setChecked(true);
				} else if (selectItemsList.size() == 0) {
					checkBox.setChecked(false);
				}
			}
			
			//计算
			try {

				totalPrice = 0.00;//总合计
				matchPrice = 0.00;//搭配合计
				
				skuNum = 0;
				
				// Totals are rebuilt from scratch each time instead of being adjusted step by
				// step.
				goodsNum = new int[selectItemsList.size()];
				
				for (int i = 0; i < selectItemsList.size(); i++) {
					
					ShoppingCars shoppingCars = (ShoppingCars) selectItemsList.get(i).getTag(R.id.tag_0);
					
					TextView num_Tv = (TextView) selectItemsList.get(i).getTag(R.id.tag_2);
					
					// The quantity comes from the row's TextView text, which the +/- buttons keep
					// current.
					goodsNum[i] = Integer.valueOf(num_Tv.getText().toString());//单品数量
					
					totalPrice += shoppingCars.getGoodsSKUPrice() * goodsNum[i];//拿到的是该选中的SKU总的价值
					
					//只选中一件单品且数量为一时按单品价格算，否则按搭配价算
					if (selectItemsList.size() < 2 && goodsNum[i] < 2) {
						matchPrice += shoppingCars.getGoodsSKUPrice() * goodsNum[i];
					} else {
						matchPrice += shoppingCars.getGroupPrice() * goodsNum[i];
					}
					
					skuNum += goodsNum[i];
					
				}
				
				skuNum_tv.setText(String.valueOf(skuNum));
				
				totalPrice_tv.setText(df.format(totalPrice));
				
				// When the result is zero, for example with nothing selected or zero group prices,
				// the match total falls back to the plain total.
				if (matchPrice > 0) {
					matchPrice_tv.setText(df.format(matchPrice));
				} else {
					matchPrice = totalPrice;
					matchPrice_tv.setText(df.format(matchPrice));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	
	/**
	 * 对单品进行加减
	 */
	View.OnClickListener mSKUOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			int pos = (Integer) v.getTag(R.id.tag_0);//单品位置
			TextView tv = (TextView) v.getTag(R.id.tag_1);
			int currentMatch = (Integer) v.getTag(R.id.tag_2);
			
			int num = Integer.valueOf(tv.getText().toString());
			
			switch (v.getId()) {
			case R.id.sku_select_item_del_bt:
				
				// Quantity never drops below 0. Going from 1 to 0 unchecks the SKU, which removes
				// it from the selection before the recompute below.
				if (num > 0) {
					num--;
					tv.setText(String.valueOf(num));
					
					if (num == 0) {
						//数量为0时取消选中
						CheckBox checkBox = (CheckBox) v.getTag();
						checkBox.setChecked(false);
					}
				}
				
				break;
				
			case R.id.sku_select_item_add_bt:
				
				// Going up from 0 checks the box first. The selection listener then computes with
				// the old "0"; the recompute below runs after the text becomes "1" and corrects
				// the totals.
				if (num == 0) {
					CheckBox checkBox = (CheckBox) v.getTag();
					checkBox.setChecked(true);
				}
				
				num += 1;
				tv.setText(String.valueOf(num));
				
				break;

			default:
				break;
			}

			// Same recompute as the SKU selection listener, so the totals reflect the new
			// quantity.
			try {
				
				totalPrice = 0.00;//总合计
				matchPrice = 0.00;//搭配合计
				
				skuNum = 0;
				
				goodsNum = new int[selectItemsList.size()];
				
				for (int i = 0; i < selectItemsList.size(); i++) {
					
					ShoppingCars shoppingCars = (ShoppingCars) selectItemsList.get(i).getTag(R.id.tag_0);
					
					TextView num_tv = (TextView) selectItemsList.get(i).getTag(R.id.tag_2);
					
					goodsNum[i] = Integer.valueOf(num_tv.getText().toString());//单品数量
					
					totalPrice += shoppingCars.getGoodsSKUPrice() * goodsNum[i];//拿到的是该选中的SKU总的价值
					
					//只选中一件单品且数量为一时按单品价格算，否则按搭配价算
					if (selectItemsList.size() < 2 && goodsNum[i] < 2) {
						matchPrice += shoppingCars.getGoodsSKUPrice() * goodsNum[i];
					} else {
						matchPrice += shoppingCars.getGroupPrice() * goodsNum[i];
					}
					
					skuNum += goodsNum[i];
					
				}
				
				skuNum_tv.setText(String.valueOf(skuNum));
				
				totalPrice_tv.setText(df.format(totalPrice));
				
				if (matchPrice > 0) {
					matchPrice_tv.setText(df.format(matchPrice));
				} else {
					matchPrice = totalPrice;
					matchPrice_tv.setText(df.format(matchPrice));
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	};

	/**
	 * 展开或收起单品列表
	 */
	protected class mItemOnClickListener implements View.OnClickListener {

		/**
		 * Each row gets its own listener instance, so SKU images load only the first time that row
		 * expands with children.
		 */
		boolean isFirst = true;

		@Override
		public void onClick(View v) {
			
			//当前点击的item
			int pos = (Integer) v.getTag();
			
			// Each click flips the row's SKU container between shown and hidden.
			if (SKU_items_ll[pos].getVisibility() == View.GONE) {
				SKU_items_ll[pos].setVisibility(View.VISIBLE);
				
				if (isFirst) {
					//加载图片
					if (SKU_items_ll[pos].getChildCount() > 0) {
						try {
							
							mImageUrls.clear();
							
							int SKUCount = SKU_items_ll[pos].getChildCount();
							for (int i = 0; i < SKUCount; i++) {
								ImageView imageView = (ImageView) SKU_items_ll[pos].getChildAt(i).findViewById(R.id.sku_select_item_iv);
								mImageViews.add(imageView);
								// One image per SKU, requested at a third of the screen width like
								// the group images.
								mImageUrls.add("http://image2.cart-shop.example/" + shoppingCartEntity.getResource().get(pos).getShoppingList().get(i).getImagePath() + "@" + ScreenUtils.getScreenWidth(ShoppingCartActivity.this)/3 + "w");
							}
							loadMoreImages.loadImages(mImageUrls, mImageViews, false);
						} catch (Exception e) {
							e.printStackTrace();
							Log.d("hhh", "--------------f" + e);
						}
						isFirst = false;
					}
				}
				
			} else {
				SKU_items_ll[pos].setVisibility(View.GONE);
			}
		}
	}


	/**
	 * Closes the screen; takes a View to match the click-handler signature.
	 */
	public void back(View v) {
		finish();
	}

	protected class mOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			// Toggles every group's and SKU's delete button. The title text is set per row, so it
			// ends up matching the last row's state.
			case R.id.frame_text:
				
				try {
					//删除和完成编辑
					int matchCount = shoppingCart_ll.getChildCount();
					
					for (int i = 0; i < matchCount; i++) {
						
						LinearLayout match_ll = (LinearLayout) shoppingCart_ll.getChildAt(i);
						
						//套搭
						Button matchDelete_bt = (Button) match_ll.findViewById(R.id.my_shopping_cart_item_delete_bt);
						if (matchDelete_bt.getVisibility() == View.GONE) {
							edit_tv.setText(R.string.finish);
							matchDelete_bt.setVisibility(View.VISIBLE);
						} else {
							edit_tv.setText(R.string.edit);
							matchDelete_bt.setVisibility(View.GONE);
						}
						
						matchDelete_bt.setTag(R.id.tag_0, match_ll);
						// An explicit null in tag_1 marks this as a whole-group delete for
						// mDeleteOnClickLister.
						matchDelete_bt.setTag(R.id.tag_1, null);
						matchDelete_bt.setOnClickListener(mDeleteOnClickLister);
						
						//单品
						LinearLayout skuItem_ll = (LinearLayout) match_ll.findViewById(R.id.my_shopping_cart_sku_items_ll);
						int skuCount = skuItem_ll.getChildCount();
						for (int j = 0; j < skuCount; j++) {
							LinearLayout sku_ll = (LinearLayout) skuItem_ll.getChildAt(j);
							
							Button skuDelete_bt = (Button) sku_ll.findViewById(R.id.sku_select_item_delete_bt);
							// SKU delete buttons flip on their own visibility, separately from the
							// group button.
							skuDelete_bt.setVisibility(skuDelete_bt.getVisibility() == View.GONE ? View.VISIBLE: View.GONE);
							
							skuDelete_bt.setTag(R.id.tag_0, match_ll);
							skuDelete_bt.setTag(R.id.tag_1, sku_ll);
							skuDelete_bt.setOnClickListener(mDeleteOnClickLister);
							
						}
					}	
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				break;
			
			case R.id.my_shopping_cart_add_order_bt:
				
				int selectCount = selectItemsList.size();
				
				// An order screen opens only when at least one SKU is selected; otherwise a toast
				// is shown.
				if (selectCount > 0) {
					Intent intent = new Intent(ShoppingCartActivity.this, SureOrderActivity.class);
					intent.putExtra("TAG", true);
					startActivity(intent);
				} else {
					Toast.makeText(ShoppingCartActivity.this, R.string.select_null, Toast.LENGTH_SHORT).show();
				}
				
				break;

			default:
				break;
			}
		}
	}
	
	/**
	 * Runs the request off the main thread and stores the result in the shared field. It reports
	 * back only through handler messages.
	 */
	private void getShoppingCart(final String pageIndex) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					shoppingCartEntity = ApiClothesGroupRequest.getShoppingCart(pageIndex);
					System.out.println("hhhhhhhhhhhhhhhh--------" + shoppingCartEntity);
					
					// Success with items sends 1, success with no items sends 3, and a null
					// result, a failure or an exception sends 2.
					if (shoppingCartEntity != null && shoppingCartEntity.isSuccess()) {
						if (shoppingCartEntity.getResource().size() > 0) {
							handler.sendEmptyMessage(1);
						} else {
							handler.sendEmptyMessage(3);
						}
						
					} else {
						handler.sendEmptyMessage(2);
					}

				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(2);
					System.out.println("hhhhhhhhhhhhhhhh--------" + e);
				}
			}
		}).start();
	}
	
	/**
	 * 删除套搭
	 * @param matcherId
	 */
	private void deleteShoppingCartMatch(final String matcherId) {

		// The result is stored in deleteEntity, but nothing is sent back to the UI, which already
		// removed the row.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					deleteEntity = ApiClothesGroupRequest.deleteShoppingCartMatch(matcherId);
					System.out.println("hhhhhhhhhhhhhhhh--------" + String.valueOf(deleteEntity));
					
					if (deleteEntity != null) {
						if (deleteEntity.isSuccess()) {
							
						} 
						
					}

				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("hhhhhhhhhhhhhhhh--------" + e);
				}
			}
		}).start();
	}
	
	/**
	 * 删除单品
	 * @param matcherId
	 * @param goodsId
	 */
	private void deleteShoppingCartGoods(final String matcherId,final String goodsId) {

		// Same pattern as deleteShoppingCartMatch, with the SKU id added; the UI is not updated
		// from the result.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					deleteEntity = ApiClothesGroupRequest.deleteShoppingCartGoods(matcherId, goodsId);
					System.out.println("hhhhhhhhhhhhhhhh--------" + String.valueOf(deleteEntity));
					
					if (deleteEntity != null) {
						if (deleteEntity.isSuccess()) {
							
						} 
						
					}

				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("hhhhhhhhhhhhhhhh--------" + e);
				}
			}
		}).start();
	}

	
	//给外部调用
	public MobileJsonEntity<ShoppingCarsBean> getShoppingCartEntity() {
		// This and the following getters return the live fields, so callers see later changes;
		// getGoodsNum returns null before any recompute.
		return shoppingCartEntity;
	}
	
	public List<CompoundButton> getSelectItemsList () {
		return selectItemsList;
	}
	
	public Double getTotalPrice() {
		return totalPrice;
	}
	
	public Double getMatchPrice() {
		return matchPrice;
	}
	
	public int[] getGoodsNum() {
		return goodsNum;
	}
	
	
}
