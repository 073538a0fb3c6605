/*
 * Shows one outfit, loaded by the id passed in the launching intent, and lists its goods with
 * checkboxes, prices and swap strips, plus cart, buy, collect and follow actions. Most network
 * calls run on a new Thread and report back to handler with a message code from 1 to 9, so all
 * view updates happen on the main thread. onCreate builds the views and the column grid, onResume
 * starts loadData, and message 1 runs setMatchDatas. setMatchDatas fills parallel per-row arrays
 * (mGoods, mItemViews, skuItemViews, mCheckBox, isFirst, replaceEntityOrder) that the listeners
 * later index by row. Purchases go through getCheckGoods, then InitPopupWindow, which sizes
 * mCurselSKU and goodsNum to the checked goods, then addShoppingCart or SureOrderActivity.
 */
package com.raltezo.app.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.dorvonia.ouda.android.model.business.goods.Goodssku;
import com.dorvonia.ouda.android.model.clothes.ClothesGroup;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupCollect;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupLabel;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.dorvonia.ouda.android.model.order.CustomerOrder;
import com.dorvonia.ouda.android.model.order.ShoppingCars;
import com.dorvonia.ouda.android.model.push.GoodsSKUInfo;
import com.dorvonia.ouda.android.model.user.CustomerFan;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.common.AsyncTaskLoadImages11;
import com.raltezo.app.common.ImageLoader;
import com.raltezo.app.common.ScreenUtils;
import com.raltezo.app.ui.LoginActivity;
import com.raltezo.app.ui.ShareActivity;
import com.raltezo.app.ui.my.SettlementActivity;
import com.raltezo.app.ui.my.SureOrderActivity;
import com.raltezo.app.ui.oudacircle.PersonalHomePageActivity;
import com.raltezo.app.widget.BorderScrollView;
import com.raltezo.app.widget.BorderScrollView.OnBorderListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Public getters near the end return the loaded entity and the current purchase selections. Other
 * screens can reach them through the static instance.
 */
public class MatchDetailActivity extends Activity {
	
	/**
	 * Used as the log tag by the checkbox listener.
	 */
	public static final String TAG = MatchDetailActivity.class.getName();
	
	/**关联的搭配ID**/
	private int clothesGroupId;

	/**
	 * onCreate assigns the activity being created, so opening another outfit from the grid points
	 * this at the newer screen.
	 */
	public static MatchDetailActivity instance = null;
	public static MatchData matchData;
	private TextView title;
	private ImageView matchPictrue_iv; //搭配图片
	private LinearLayout label_ll;     //标签容器
	private TextView totalPrice_tv;    //单品价格
	private TextView matchPrice_tv;    //搭配价格
	private TextView creatTime_tv;     //创建时间
	private TextView remark_tv;		    //简介内容
	private ImageView customerHeader_iv;//发布人头像
	private TextView customerLevel_tv;  //发布人等级
	private TextView customerName_tv;   //发布人姓名
	private TextView customerAttent_tv;   //发布人关注数
	private TextView customerFens_tv;  //发布人粉丝数
	private Button attent_bt;          //加关注按钮

	private RadioButton addToShoppingCart_rb;//加入
	private RadioButton collect_rb;   //收藏按钮

	private ImageView figure_set;     //体型设置按钮
	private Button buy_bt;             //立即购买按钮

	private LinearLayout skuItems_ll;   //搭配单品子项容器
	private TextView count_tv;     //显示选的单品个数
	private AppContext appContext = null;
	private LayoutInflater inflater;
	private PopupWindow popupWindow;
	private Button sure_bt;
	
	/**
	 * Assigned on loadData's worker thread and read on the main thread only after message 1
	 * arrives. Every reader uses resource element 0.
	 */
	private MobileJsonEntity<ClothesGroup> matchDetailsEntity = null;
	private MobileJsonEntity<ShoppingCars> shoppingCartEntity = null;
	private MobileJsonEntity<ClothesGroupCollect> collectEntity = null;
	/**
	 * Holds the most recent swap page. Message 5 appends it to replaceEntities, which grows by one
	 * entry per successful swap fetch.
	 */
	private MobileJsonEntity<Goods> replaceEntity = null;
	
	/**
	 * Results of the follow and order calls, written on worker threads.
	 */
	private MobileJsonEntity<CustomerFan> addAttentEntity;
	private MobileJsonEntity<CustomerOrder> orderEntity;
	private List<MobileJsonEntity<Goods>> replaceEntities = new ArrayList<MobileJsonEntity<Goods>>(); 
	
	/**
	 * True while no swap fetch is in flight. mReplaceOnClickListener clears it after starting a
	 * fetch, and getReplaceGoods sets it back on both the success and failure paths.
	 */
	private boolean isLoading = true;
	/** 是否已从登录界面返回标识**/
	private boolean isLoginBack = true;
	/** 单品个数 **/
	private int checkSize = 0;
	
	/** 载入匹配列表图片 **/
	private AsyncTaskLoadImages11 loadImages;
	/**
	 * Loads the publisher and grid avatars separately from the goods and outfit images in
	 * loadImages.
	 */
	private AsyncTaskLoadImages11 loadHeaderImages;
	/**
	 * Current good for each row. It starts as the outfit's item list, and a swap thumbnail click
	 * replaces that row's entry. Totals, cart building and goods clicks all read from here.
	 */
	private Goods[] mGoods = null;
	/**
	 * Row whose swap icon was clicked last.
	 */
	private int currentItem;
	/**
	 * Row whose swap fetch is in flight. The message 5 handler and addReplaceDatas use it to place
	 * the returned page.
	 */
	private int replaceItem;
	private View[] mItemViews;
	private View[] skuItemViews;
	private CheckBox[] mCheckBox;
	private BorderScrollView borderScrollView;
	private ImageLoader imageLoader;
	/**
	 * A counter per grid column rather than a measured height. findColumnToAdd adds 100 each time
	 * it hands out a column.
	 */
	private int[] WhichColumnHeight;
	/** 双列的容器 **/
	private LinearLayout[] mChildLayouts;
	/** 其它匹配列表下的列数 **/
	private int columnCount;
	/** 其它匹配图片网络路径列表 **/
	private List<String> mImageUrls;
	private List<String> mHeaderImageUrls;
	/** 其它匹配图片容器列表 **/
	private List<ImageView> mImageViews;
	private List<ImageView> mHeaderImageViews;
	/** 其它匹配列表容器 **/
	private LinearLayout otherMatch_ll;
	/** 堆放高度最低列组件 **/
	private LinearLayout minHeightColumn;

	/**
	 * Formats prices with two decimals, so 129.5 becomes "129.50".
	 */
	private DecimalFormat df = new DecimalFormat("0.00");
	/**
	 * Sum of list prices. matchPrice is the sum of group prices, and it falls back to totalPrice
	 * when that sum is not above zero.
	 */
	private Double totalPrice = 0.0;
	private Double matchPrice = 0.0;
	
    private  Button[] mButtons;
    /**
     * For each checked good, the index into its SKU list of the selected size button. It is
     * parallel to mCheckGoods and mButtonsList.
     */
    private  int[] mCurselSKU;             //记录当前项目选中SKU
    private  List<Button[]> mButtonsList; //按钮列表     
    /**
     * Quantity per checked good. InitPopupWindow sets each to 1, and the minus button stops at 0.
     */
    private int[] goodsNum;
    private Goods[] mCheckGoods;            // 商品选中的项目
    private int[] replaceEntityOrder;         //换一换结果在列表中的序号
    private LinearLayout replaceGoods_ll;
    /**
     * True for a row until its first swap fetch is attempted, so reopening the strip does not
     * fetch again.
     */
    private Boolean[] isFirst;

    /**
     * Runs on the main thread. Codes: 1 detail loaded, 2 cart added, 3 collected, 4 uncollected, 5
     * swap page received, 6 order created, 7 followed, 8 operation failed, 9 data fetch failed.
     * Senders must use these same values.
     */
    @SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
            	setMatchDatas();
            } else if(msg.what == 2) {
            		Toast.makeText(MatchDetailActivity.this, R.string.add_shopping_cart_success, Toast.LENGTH_SHORT).show();
            		popupWindow.dismiss();
            		addToShoppingCart_rb.setSelected(true);
            } else if(msg.what == 3) {
        			Toast.makeText(MatchDetailActivity.this, R.string.collect_success, Toast.LENGTH_SHORT).show();
        			collect_rb.setSelected(true);
            } else if(msg.what == 4) {
    			Toast.makeText(MatchDetailActivity.this, R.string.uncollect_success, Toast.LENGTH_SHORT).show();
    			collect_rb.setSelected(false);
            } else if(msg.what == 5) {
            	// The index is recorded before the add, so it equals the new page's position. For
            	// example, with two earlier pages the size is 2 and the new page lands at index 2.
            	replaceEntityOrder[replaceItem] = replaceEntities.size();
            	replaceEntities.add(replaceEntity);
            	addReplaceDatas();

            } else if (msg.what == 6) {
            	// upOrder puts the created order's id here as a boxed Integer.
            	int orderId = (Integer) msg.obj;
				Intent intent = new Intent(MatchDetailActivity.this, SettlementActivity.class);
				intent.putExtra("orderId", orderId);
				startActivity(intent);
            } else if(msg.what == 7) {
        		Toast.makeText(MatchDetailActivity.this, R.string.success_add, Toast.LENGTH_SHORT).show();
        		// Uses the same styling setMatchDatas applies to an already-followed publisher.
        		// Clearing clickable stops repeat follow requests.
        		attent_bt.setBackgroundResource(R.drawable.attent_button_over);
        		attent_bt.setTextColor(getResources().getColor(R.color.text_color_over));
        		attent_bt.setText(R.string.had_attent);
        		attent_bt.setClickable(false);
            } else if(msg.what == 8) {  
            	Toast.makeText(MatchDetailActivity.this, R.string.operate_fail, Toast.LENGTH_SHORT).show();
            } else if(msg.what == 9){
            	Toast.makeText(MatchDetailActivity.this, R.string.get_data_fail, Toast.LENGTH_SHORT).show();
            }
        }

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match_details);
	    title = (TextView) findViewById(R.id.frame_has_share_title);
	    title.setText(R.string.match_detail);
	    
		// Set before any view work, so other screens reach the newest instance.
		instance = this;
		inflater = LayoutInflater.from(this);
		appContext = (AppContext) getApplication();
		// initMatchList must run before any detail result arrives, because setMatchDatas adds to
		// the image lists and grid columns it creates. onResume, where loading starts, follows
		// onCreate.
		initView();
		initMatchList();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// isLoginBack starts true and is set again before every login redirect. A return from
		// LoginActivity therefore reloads the detail, while other resumes skip the fetch.
		if(isLoginBack) {
			clothesGroupId = getIntent().getIntExtra("clothesGroupId", -1);
			// A missing extra gives -1, and ids of 0 or below are not requested, which leaves the
			// screen unfilled.
			if(clothesGroupId > 0) {
				loadData(String.valueOf(clothesGroupId));
			}
			isLoginBack = false;
		}
	}

	/**
	 * 初始化界面控件
	 */
	public void initView() {

		imageLoader = ImageLoader.getInstance();
		matchPictrue_iv = (ImageView) findViewById(R.id.match_details_imageview_iv);
		creatTime_tv = (TextView) findViewById(R.id.match_details_creattime_tv);
		label_ll = (LinearLayout) findViewById(R.id.match_details_label_ll);
		remark_tv = (TextView) findViewById(R.id.match_details_remark_tv);
		customerHeader_iv = (ImageView) findViewById(R.id.match_details_customer_header_iv);
		customerLevel_tv = (TextView) findViewById(R.id.match_details_customer_level_tv);
		customerName_tv = (TextView) findViewById(R.id.match_details_customer_name_tv);
		customerAttent_tv = (TextView) findViewById(R.id.match_details_customer_attent_tv);
		customerFens_tv = (TextView) findViewById(R.id.match_details_customer_fens_tv);
		attent_bt = (Button) findViewById(R.id.match_details_customer_attent_bt);
		
		addToShoppingCart_rb = (RadioButton) findViewById(R.id.match_details_add_to_shopping_cart_rb);
		collect_rb = (RadioButton) findViewById(R.id.match_details_collect_rb);
		figure_set = (ImageView) findViewById(R.id.match_details_figure_set);
		
		skuItems_ll = (LinearLayout) findViewById(R.id.match_details_sku_items_ll);
		count_tv = (TextView) findViewById(R.id.match_details_sku_count_tv);
		totalPrice_tv = (TextView) findViewById(R.id.match_details_total_price_tv);
		matchPrice_tv = (TextView) findViewById(R.id.match_details_match_price_tv);
		buy_bt = (Button) findViewById(R.id.match_details_buy_bt);

		// Strikes through the list-price total so it reads as the price before the match discount.
		totalPrice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		// Each view gets its own mOnClickListener instance, which dispatches on the clicked view's
		// id.
		attent_bt.setOnClickListener(new mOnClickListener());
		addToShoppingCart_rb.setOnClickListener(new mOnClickListener());
		collect_rb.setOnClickListener(new mOnClickListener());
		figure_set.setOnClickListener(new mOnClickListener());
		customerHeader_iv.setOnClickListener(new mOnClickListener());
		buy_bt.setOnClickListener(new mOnClickListener());
	}
	
	/**
	 * 添加搭配单品图片数据
	 */
	public void addReplaceDatas() {

		// New thumbnails go into the strip of the row whose fetch produced them, as recorded in
		// replaceItem.
		replaceGoods_ll = (LinearLayout) skuItemViews[replaceItem].findViewById(R.id.match_detail_replace_goods_ll);
		// Adds one thumbnail per good in the latest page to the strip of row replaceItem. Each
		// thumbnail is tagged with that row and its position in the page.
		try {
			int currentCount = replaceEntity.getCurrentCount();
			for(int i = 0; i < currentCount; i ++){
				View view = inflater.inflate(R.layout.sku_item02, null);

				ImageView imageView = (ImageView) view.findViewById(R.id.sku_item_iv);
				imageView.setTag(R.id.tag_0, replaceItem);
				imageView.setTag(R.id.tag_1, i);
				imageView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							// Puts the chosen alternative into the row and shows its cached image
							// and price. It then recomputes both totals over every row, not only
							// the checked ones, and sets checkSize to the row count.
							int currentSKU = (Integer) v.getTag(R.id.tag_0);
							int pos = (Integer) v.getTag(R.id.tag_1);
							// replaceEntityOrder maps this row to its page in replaceEntities.
							// Pages are appended when message 5 arrives, which also records the
							// page index for the row that was fetched.
							// The isLoading gate allows one fetch at a time.
							mGoods[currentSKU] =  replaceEntities.get(replaceEntityOrder[currentSKU]).getResource().get(pos);
							
							String mImageUrl = "http://image2.shop.example/" + replaceEntities.get(replaceEntityOrder[currentSKU]).getResource().get(pos).getGoodsGroupPicture()
			            		+ "@" + (ScreenUtils.getScreenWidth(MatchDetailActivity.this) / 3) + "w";
							
							// The key must match the URL string used when the thumbnail was
							// queued, a third of the screen width (1080 px gives "@360w"). Before
							// the download finishes the cache returns no bitmap.
							Bitmap imageBitmap = imageLoader.getBitmapFromMemoryCache(mImageUrl);

							ImageView sku_iv = (ImageView) mItemViews[currentSKU].findViewById(R.id.match_sku_item_iv);
							sku_iv.setImageBitmap(imageBitmap);
							
							TextView skuPrice_tv = (TextView) mItemViews[currentSKU].findViewById(R.id.match_sku_item_price_tv);
							skuPrice_tv.setText(df.format(replaceEntities.get(replaceEntityOrder[currentSKU]).getResource().get(pos).getPrice()));
							
							// Example: rows priced 100 and 50 with group prices 90 and 0 give a
							// total of 150 and a match price of 90. If both group prices were 0,
							// the match price would fall back to 150.
							int SKUCount = matchDetailsEntity.getResource().get(0).getItemList().size();
							if(SKUCount > 0 ) {
								totalPrice = 0.0;
								matchPrice = 0.0;
								checkSize = SKUCount;
								for(int i = 0;i < SKUCount; i ++){
									totalPrice += mGoods[i].getPrice();
									matchPrice += mGoods[i].getGroupPrice();
								}
								totalPrice_tv.setText(String.valueOf(totalPrice));
								if(matchPrice > 0) {
									matchPrice_tv.setText(df.format(matchPrice));
								} else {
									matchPrice = totalPrice;
									matchPrice_tv.setText(df.format(matchPrice));
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
					
				// Only pages with a resource list add their thumbnails to the download queue.
				if(replaceEntity.getResource() != null) {
					mImageViews.add(imageView);
					mImageUrls.add("http://image2.shop.example/" + replaceEntity.getResource().get(i).getGoodsGroupPicture()
							+ "@" + (ScreenUtils.getScreenWidth(MatchDetailActivity.this)) / 3 + "w");
				}
				replaceGoods_ll.addView(view);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("hhh", "fjg-------" + e);
		}
		// The URL and view lists accumulate across calls, so entries queued earlier are passed to
		// the loader again.
		loadImages.loadImages(mImageUrls, mImageViews, false);
	}
	
	/**
	 * 验证选择的购买商品的个数
	 */
	public boolean validataGoodCheckNum(){
		boolean result = false;
		// Rebuilds mCheckGoods from the checkboxes. If there are no rows, the previous mCheckGoods
		// is left as it was.
		getCheckGoods();
		if(mCheckGoods != null && mCheckGoods.length > 0) {
			result = true;
		} else {
			Toast.makeText(appContext, "请至少选择一件单品...", Toast.LENGTH_SHORT).show();
		}
		
		return result;
	}
	
	
	/**
	 * 加入购物车
	 */
	private void addShoppingCart() {
		// Builds the cart request from the goods chosen in the popup and sends it through
		// AddToShoppingCart. Any exception is logged and nothing is sent.
		try {
			if(matchDetailsEntity != null && matchDetailsEntity.isSuccess()) {
				if(matchDetailsEntity.getResource().size() > 0) {
					int SKUCount = matchDetailsEntity.getResource().get(0).getItemList().size();
					if(SKUCount > 0) {
						List<String> oldGoodsIdsList = new ArrayList<String>();
						List<String> newGoodsIdsList = new ArrayList<String>();
						List<String> SKUIdsList = new ArrayList<String>();
						List<String> numList = new ArrayList<String>();
						// The outfit id comes from the intent, and collocationId is the publishing
						// customer's id.
						String groupId = String.valueOf(clothesGroupId);
						String collocationId = String.valueOf(matchDetailsEntity.getResource().get(0).getCustomerId());
						if(mCheckGoods != null && mCheckGoods.length > 0) {
							// The four lists are parallel and indexed by the position of each
							// checked good. The original goods id is read from the item list at
							// the row that holds that good, and mCurselSKU and goodsNum come from
							// InitPopupWindow for the same mCheckGoods.
							for(int i = 0; i < mCheckGoods.length; i ++ ) {
								int row = 0;
								// Finds the row by reference equality against mGoods. For example,
								// with rows [A, B, C] and checked [C], row is 2, so the original
								// id is read from item 2 even when C is a swap replacement.
								while(mGoods[row] != mCheckGoods[i]) {
									row ++;
								}
								oldGoodsIdsList.add(String.valueOf(matchDetailsEntity.getResource().get(0).getItemList().get(row).getId()));
								newGoodsIdsList.add(String.valueOf(mCheckGoods[i].getId()));
								// The selected size is mCurselSKU[i], and its default is 0, the
								// first SKU.
								SKUIdsList.add(String.valueOf(mCheckGoods[i].getGoodsskuList().get(mCurselSKU[i]).getId()));
								numList.add(String.valueOf(goodsNum[i]));	
							}
						}
						
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("originalGoodsId", oldGoodsIdsList);
						map.put("newGoodsId", newGoodsIdsList);
						map.put("goodskuid", SKUIdsList);
						map.put("num", numList);
						map.put("groupId", groupId);
						map.put("collocationId", collocationId);
						// Serialises the map as a JSON object whose id lists are parallel string
						// arrays.
						String orderInfo = JSONArray.toJSONString(map);
						AddToShoppingCart(orderInfo);
					} else {
						// An outfit without goods unchecks the cart button and sends nothing.
						addToShoppingCart_rb.setChecked(false);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("hhh", "===-------" + e);
		}
	}
	
	

	/**
	 * 初始化其它匹配列
	 */
	public void initMatchList() {
		
		// Two loaders: one for goods and outfit images, one for avatars.
		loadImages = new AsyncTaskLoadImages11(getApplicationContext());
		loadHeaderImages = new AsyncTaskLoadImages11(getApplicationContext());
		mImageViews = new ArrayList<ImageView>();
		mHeaderImageViews = new ArrayList<ImageView>();
		mImageUrls = new ArrayList<String>();
		mHeaderImageUrls = new ArrayList<String>();
		borderScrollView = (BorderScrollView) findViewById(R.id.main_match_details_scrollview);
		otherMatch_ll = (LinearLayout) findViewById(R.id.main_match_details_other_match_ll);
		// The column count comes from the layout's children, and each child is cast to a
		// LinearLayout.
		columnCount = otherMatch_ll.getChildCount();
		mChildLayouts = new LinearLayout[columnCount];// 不要少了这一步,要不然列表就无法添加进去
		WhichColumnHeight = new int[columnCount];
		for (int i = 0; i < columnCount; i++) {// 循环分配控件容器,作为增加列表的载体
			mChildLayouts[i] = (LinearLayout) otherMatch_ll.getChildAt(i);
		}

		// Both scroll-edge callbacks are empty, so reaching an edge loads nothing more.
		borderScrollView.setOnBorderListener(new OnBorderListener() {

			@Override
			public void onTop() {
			}

			@Override
			public void onBottom() {
			}
		});

	}
	
	/**
	 * Runs on the main thread after message 1 and fills every section from resource element 0. An
	 * exception in any section is logged and leaves the later sections unfilled.
	 */
	public void setMatchDatas() {
		try {
			// Tries a locally stored copy decoded to screen width first. Only when none decodes is
			// the full-width image queued for download.
			String matchPath = matchDetailsEntity.getResource().get(0).getClothesGroupPicture().getPath();
			String imagePath = ImageLoader.getImagePath(matchPath);
			Bitmap bitmap = ImageLoader.decodeSampledBitmapFromResource(imagePath, ScreenUtils.getScreenWidth(this));
			if(bitmap != null) {
				matchPictrue_iv.setImageBitmap(bitmap);
			} else {
				mImageUrls.add("http://image2.shop.example/" + matchPath + "@"
				+ ScreenUtils.getScreenWidth(this) + "w"); 
				mImageViews.add(matchPictrue_iv);
				loadImages.loadImages(mImageUrls, mImageViews, false);
			}
			if(matchDetailsEntity.getResource().get(0).isCollect()) {
				collect_rb.setSelected(true);
			}
			String creatTime = String.valueOf(matchDetailsEntity.getResource().get(0).getCreateTime());
			String typeName = matchDetailsEntity.getResource().get(0).getTypeName();
			// A type name such as "Casual" becomes the prefix "#Casual# " ahead of the remark. A
			// null or empty name adds nothing.
			if(typeName != null && !"".equals(typeName)) {
				typeName = "#" + typeName + "# ";
			} else {
				typeName = "";
			}
			remark_tv.setText(typeName + matchDetailsEntity.getResource().get(0).getRemark());
			
			int labelCount = matchDetailsEntity.getResource().get(0).getClothesGroupLabels().size();
			// Clears the labels so a reload does not duplicate them.
			label_ll.removeAllViews();
			for(int i = 0; i < labelCount; i ++){
				Button label_bt = new Button(this);
				label_bt.setBackgroundResource(R.drawable.tag_bg);
				label_bt.setText(matchDetailsEntity.getResource().get(0).getClothesGroupLabels().get(i).getClothesGroupLabel());
				label_bt.setTextColor(getResources().getColor(R.color.color_white));
				label_ll.addView(label_bt);
			}
			
			int SKUCount = matchDetailsEntity.getResource().get(0).getItemList().size();
			if(SKUCount > 0) {
				// Reallocates all per-row arrays at the new size, so listeners and swaps index the
				// freshly built rows.
				skuItems_ll.removeAllViews();
				mGoods = new Goods[SKUCount];
				mItemViews = new View[SKUCount];
				skuItemViews = new View[SKUCount];
				replaceEntityOrder = new int[SKUCount];
				isFirst = new Boolean[SKUCount];
				mCheckBox = new CheckBox[SKUCount];
				totalPrice = 0.0;
				matchPrice = 0.0;
				checkSize = 0;
				for(int i = 0;i < SKUCount; i ++){
					View view = inflater.inflate(R.layout.match_sku_item, null);
					isFirst[i] = true;
					mGoods[i] = matchDetailsEntity.getResource().get(0).getItemList().get(i);
					ImageView sku_iv = (ImageView) view.findViewById(R.id.match_sku_item_iv);
					TextView goodsName_tv = (TextView) view.findViewById(R.id.match_sku_item_goods_name_tv);
					TextView brandName_tv = (TextView) view.findViewById(R.id.match_sku_item_brand_name_tv);
					TextView skuPrice_tv = (TextView) view.findViewById(R.id.match_sku_item_price_tv);
					TextView sizeTv = (TextView) view.findViewById(R.id.match_sku_item_size_tv);
					mCheckBox[i] = (CheckBox) view.findViewById(R.id.match_detail_sku_item_cb);
					// The listener keeps the row index, but every toggle just recomputes totals
					// from all checkboxes.
					mCheckBox[i].setOnCheckedChangeListener(new MyOnCheckedChangeListener(i));
					
					
					goodsName_tv.setText(matchDetailsEntity.getResource().get(0).getItemList().get(i).getGoodsName());
					brandName_tv.setText(matchDetailsEntity.getResource().get(0).getItemList().get(i).getBrandName());
					skuPrice_tv.setText(df.format(matchDetailsEntity.getResource().get(0).getItemList().get(i).getPrice()));
					
					
					mItemViews[i] = view;
					
					//换一换
					ImageView replace_iv = (ImageView) view.findViewById(R.id.match_sku_item_replace_iv);
					// The icon's tag is the row, which mReplaceOnClickListener unboxes.
					replace_iv.setTag(i);
					replace_iv.setOnClickListener(mReplaceOnClickListener);
					// The row's swap strip, toggled between visible and gone by the swap icon.
					skuItemViews[i] = view.findViewById(R.id.match_details_sku_item_hs);
					
					String goodsPicturePath = matchDetailsEntity.getResource().get(0).getItemList().get(i).getGoodsGroupPicture();
					if(goodsPicturePath != null) {//添加单品图片网络路径
						mImageViews.add(sku_iv);
						mImageUrls.add("http://image2.shop.example/" + goodsPicturePath + "@" 
								+ (ScreenUtils.getScreenWidth(MatchDetailActivity.this) / 3) + "w");
					}
					
					//计算总价和直接合购的价格
					totalPrice = totalPrice + matchDetailsEntity.getResource().get(0).getItemList().get(i).getPrice();
					matchPrice = matchPrice + matchDetailsEntity.getResource().get(0).getItemList().get(i).getGroupPrice();

					view.setOnClickListener(new MyGoodsItemOnClickListener(i));

					skuItems_ll.addView(view);
				}
				loadImages.loadImages(mImageUrls, mImageViews, false);
				
				// Shows the full item count before any checkbox change. updatePriceUI later
				// replaces it with the checked count.
				count_tv.setText(String.valueOf(SKUCount));
				totalPrice_tv.setText(String.valueOf(totalPrice));
				if(matchPrice > 0) {
					matchPrice_tv.setText(df.format(matchPrice));
				} else {
					matchPrice = totalPrice;
					matchPrice_tv.setText(df.format(matchPrice));
				}
			}

			String customerHeaderPath = matchDetailsEntity.getResource().get(0).getCustomer().getPhotoPath();
			if(customerHeaderPath != null) {//添加发布人头像网络路径
				mHeaderImageViews.add(customerHeader_iv);
				mHeaderImageUrls.add("http://image2.shop.example/" + customerHeaderPath + "@"
						+ ScreenUtils.getScreenWidth(this) / 3 + "w");
			}
			// The level line is filled only for role id 2.
			if(matchDetailsEntity.getResource().get(0).getRoleId() == 2) {
				customerLevel_tv.setText(matchDetailsEntity.getResource().get(0).getCustomer().getLevel().getName());
			}
			customerName_tv.setText(matchDetailsEntity.getResource().get(0).getCustomer().getCustomerName());
			customerAttent_tv.setText(String.valueOf(matchDetailsEntity.getResource().get(0).getCustomer().getFocunsOnNnumber()));
			customerFens_tv.setText(String.valueOf(matchDetailsEntity.getResource().get(0).getCustomer().getFansNumber()));
			// An already-followed publisher gets the finished button state and cannot be clicked.
			if(matchDetailsEntity.getResource().get(0).getCustomer().isFocusOn()) {
				attent_bt.setBackgroundResource(R.drawable.attent_button_over);
        		attent_bt.setTextColor(getResources().getColor(R.color.text_color_over));
        		attent_bt.setText(R.string.had_attent);
        		attent_bt.setClickable(false);
			}
			
			int matchCount = matchDetailsEntity.getResource().get(0).getClothesGroupPictures().size();
			// Empties each column before refilling, although WhichColumnHeight keeps its earlier
			// counts.
			for(int i = 0; i < mChildLayouts.length; i ++){
				mChildLayouts[i].removeAllViews();
			}
			if(matchCount > 0) {
				for (int i = 0; i < matchCount; i++) {
					View view = inflater.inflate(R.layout.match_item, null);
					ImageView match_iv = (ImageView) view.findViewById(R.id.main_match_item_image_iv);
					match_iv.setOnClickListener(new mViewOnClickListener());
					
					LinearLayout header_ll = (LinearLayout) view.findViewById(R.id.match_item_header_ll);
					header_ll.setVisibility(View.GONE);
					ImageView header_iv = (ImageView) view.findViewById(R.id.main_match_item_header_iamge_iv);
					TextView userName = (TextView) view.findViewById(R.id.main_match_item_username_tv);
					userName.setText(matchDetailsEntity.getResource().get(0).getCustomer().getCustomerName());
					TextView collect = (TextView) view.findViewById(R.id.main_match_item_collect_tv);
					collect.setText(String.valueOf(matchDetailsEntity.getResource().get(0).getClothesGroupPictures().get(i).getCollect()));
					collect_rb.setChecked(matchDetailsEntity.getResource().get(0).isCollect());
					TextView totalPrice_tv = (TextView) view.findViewById(R.id.match_item_total_price_tv);
					totalPrice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					TextView matchPrice_tv = (TextView) view.findViewById(R.id.match_item_match_price_tv);
					
					totalPrice_tv.setText(df.format(matchDetailsEntity.getResource().get(0).getClothesGroupPictures().get(i).getTotalMoney()));
					matchPrice_tv.setText(df.format(matchDetailsEntity.getResource().get(0).getClothesGroupPictures().get(i).getCollocationMoney()));
					
					String otherMatchPath = matchDetailsEntity.getResource().get(0).getClothesGroupPictures().get(i).getPath();
					if(otherMatchPath != null) {//添加其它搭配列表图片网络路径
						mImageViews.add(match_iv);
						mImageUrls.add("http://image2.shop.example/" + otherMatchPath + "@" 
								+ (ScreenUtils.getScreenWidth(MatchDetailActivity.this) / 2) + "w");
						// The tag is set only when a path exists. mViewOnClickListener unboxes it,
						// so an image without a tag ignores clicks.
						match_iv.setTag(matchDetailsEntity.getResource().get(0).getClothesGroupPictures().get(i).getClothesGroupId());
					}
					if(matchDetailsEntity.getResource().get(0).getClothesGroupPictures().get(i).getCustomerHeaderPicture().getPath() != null) {//添加其它搭配列表发布人头像网络路径
						mHeaderImageViews.add(header_iv);
						mHeaderImageUrls.add("http://image2.shop.example/" + customerHeaderPath + "@"
								+ ScreenUtils.getScreenWidth(this) / 3 + "w");
					}
					// Each card goes to the column with the lowest counter.
					findColumnToAdd().addView(view);
				
				}
			}
			
			//载入图片
			loadImages.loadImages(mImageUrls, mImageViews, true);
			loadHeaderImages.loadImages(mHeaderImageUrls, mHeaderImageViews, false);
			
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("hhh", "ffhhg---" + e);
		}
	}
	
	  /**
	   * Recomputes prices on any checkbox toggle. The stored index is used only in the log.
	   */
	  class MyOnCheckedChangeListener implements OnCheckedChangeListener   
      {   
               private int index;   
              public MyOnCheckedChangeListener(int index)   
              {   
                     this.index=index;   
              }   
              public void onCheckedChanged(CompoundButton buttonView,   
                            boolean isChecked)   
              {   
                     Log.i(TAG,"index="+index +",isChecked="+isChecked);   
                     Log.i(TAG,String.valueOf(buttonView.isChecked()));   
                     updatePriceUI();   
              }   
    }  

   
   /**
    * Two or more checked goods earn group prices, and fewer use list prices for both figures.
    */
   private  void updatePriceUI(){   
              if(mGoods!=null&&mGoods.length>0)   
              {   
                    
                     if(isMatchCheck()){   
                            updatePriceUI2Match();   
                     }else{   
                           updatePriceUI2NotMatch();   
                     }   
              }   
       }   
               
          /**
           * Example: one checked good at 80 gives a total of 80 and a match price of 80, because
           * list prices feed both sums.
           */
          private  void updatePriceUI2NotMatch(){   
                 if(mGoods!=null&&mGoods.length>0)   
                 {   
                    totalPrice =0.0;
            		matchPrice =0.0; 
                        checkSize=0;   
                        for(int i=0;i<mGoods.length;i++){   
                               CheckBox ck=mCheckBox[i];   
                               if(ck.isChecked())   
                               {   
                                      checkSize++;   
                                      totalPrice+=mGoods[i].getPrice();   
                                      matchPrice+=mGoods[i].getPrice();   
                               }   
                  
                        }   
                        totalPrice_tv.setText(String.valueOf(totalPrice));
        				if(matchPrice > 0) {
        					matchPrice_tv.setText(df.format(matchPrice));
        				} else {
        					matchPrice = totalPrice;
        					matchPrice_tv.setText(df.format(matchPrice));
        				}
        				count_tv.setText(String.valueOf(checkSize));   
          }   
      }   
   
          /**
           * Example: two checked goods at 100 and 50 with group prices 90 and 45 give a total of
           * 150 and a match price of 135.
           */
          private  void updatePriceUI2Match(){   
                 if(mGoods != null&&mGoods.length>0)   
                 {   
                    totalPrice =0.0;
            		matchPrice =0.0; 
                        checkSize=0;   
                        for(int i=0;i<mGoods.length;i++){   
                               CheckBox ck=mCheckBox[i];   
                               if(ck.isChecked())   
                               {   
                                      checkSize++;   
                                      totalPrice+=mGoods[i].getPrice();   
                                      matchPrice+=mGoods[i].getGroupPrice();   
                               }   
                  
                        }   
                        totalPrice_tv.setText(String.valueOf(totalPrice));
        				if(matchPrice > 0) {
        					matchPrice_tv.setText(df.format(matchPrice));
        				} else {
        					matchPrice = totalPrice;
        					matchPrice_tv.setText(df.format(matchPrice));
        				}
        				count_tv.setText(String.valueOf(checkSize)); 
          }   
      }   
          /**
           * Stops at the second checked box. The local counter shadows the field checkSize and
           * leaves it untouched.
           */
          private boolean isMatchCheck(){   
                         boolean matchCheck=false;
                         if(mCheckBox!=null&&mCheckBox.length>0)   
                         {   
                                int checkSize=0;   
                                for(CheckBox c:mCheckBox){   
                                       if(c.isChecked())   
                                       {   
                                              checkSize++;   
                                              if(checkSize >= 2)   
                                              {   
                                                     matchCheck=true;   
                                                     break ;   
                                              }   
                                       }   
                         
                                }   
                         
                         }   
      
                      return matchCheck;   
                         
          }   
                         

	/**
	 * Toggles a row's swap strip. The first open requests page 1 of alternatives for that row's
	 * original item, but only when no other fetch is in flight.
	 */
	OnClickListener mReplaceOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			currentItem = (Integer) v.getTag();
			if(skuItemViews[currentItem].getVisibility() == View.GONE) {
				skuItemViews[currentItem].setVisibility(View.VISIBLE);
				if(isLoading && isFirst[currentItem]) {
					try {		
						if(matchDetailsEntity!= null && matchDetailsEntity.isSuccess()) {
							if(matchDetailsEntity.getResource().size() > 0) {
								if(matchDetailsEntity.getResource().get(0).getItemList().size() > currentItem) {
									String goodsId = String.valueOf(matchDetailsEntity.getResource().get(0).getItemList().get(currentItem).getId());
									String page = "1";
									replaceItem = currentItem;
									getReplaceGoods(goodsId, page);
									isLoading = false;
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						Log.d("hhh", "hhhh----" + e);
					}
					// Cleared even when the fetch was skipped or failed, so later opens of this
					// row do not fetch.
					isFirst[currentItem] = false;
				}
			} else {
				skuItemViews[currentItem].setVisibility(View.GONE);
			}
		}
	};
	
	/**
	 * 查找高度最小的列
	 * 
	 * @return
	 */
	private LinearLayout findColumnToAdd() {
		int min = 0;
		for (int i = 1; i < columnCount; i++) {
			if (WhichColumnHeight[i] < WhichColumnHeight[min]) {
				min = i;
			}
		}
		WhichColumnHeight[min] += 100;
		minHeightColumn = mChildLayouts[min];
		return minHeightColumn;
	}
	
	/**
	 * 获取数据
	 */
	private void loadData (final String clothesGroupId) {
		new Thread(new Runnable() {
			public void run() {
				try {

					matchDetailsEntity = ApiClothesGroupRequest.getDetail(clothesGroupId);
					System.out.println("fhfhf+++++++" + String.valueOf(matchDetailsEntity));
					if (matchDetailsEntity != null && matchDetailsEntity.isSuccess()) {
						handler.sendEmptyMessage(1);
					} else {
						handler.sendEmptyMessage(9);
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("ddddddddddd----" + e);
					handler.sendEmptyMessage(9);
				}
			}
		}).start();
	}
	
	
	/**
	 * 添加购物车
	 * @param goodsInfo 商品信息
	 */
	private void AddToShoppingCart(final String goodsInfo) {
		new Thread(new Runnable() {
			public void run() {
				try {

					shoppingCartEntity = ApiClothesGroupRequest.addToShoppingCart(goodsInfo);
					System.out.println("fhfhf+++++++" + String.valueOf(shoppingCartEntity));
					if (shoppingCartEntity != null && shoppingCartEntity.isSuccess()) {
						handler.sendEmptyMessage(2);
					} else {
						handler.post(new Runnable() {
							public void run() {
								sure_bt.setClickable(true);
							}
						});
						handler.sendEmptyMessage(8);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.post(new Runnable() {
						public void run() {
							sure_bt.setClickable(true);
						}
					});
					handler.sendEmptyMessage(8);
					System.out.println("ddddddddddd----" + e);
				}
			}
		}).start();
	}
	
	/**
	 * 收藏匹配
	 * @param clothesGroupId 搭配ID
	 */
	private void collect(final String clothesGroupId) {
		new Thread(new Runnable() {
			public void run() {
				try {

					collectEntity = ApiClothesGroupRequest.collect(clothesGroupId);
					System.out.println("hhhhhhhhhhhhhhhh--------" + String.valueOf(collectEntity));
					if (collectEntity != null && collectEntity.isSuccess()) {
						handler.sendEmptyMessage(3);
					} else {
						handler.sendEmptyMessage(8);
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("hhhhhhhhhhhhhhhh--------" + e);
					handler.sendEmptyMessage(8);
				}
			}
		}).start();
	}
	
	/**
	 * 取消收藏匹配
	 * @param clothesGroupId 搭配ID
	 */
	private void unCollect(final String clothesGroupId) {
		new Thread(new Runnable() {
			public void run() {
				try {

					collectEntity = ApiClothesGroupRequest.unCollect(clothesGroupId);
					System.out.println("hhhhhhhhhhhhhhhh--------" + String.valueOf(collectEntity));
					if (collectEntity != null && collectEntity.isSuccess()) {
						handler.sendEmptyMessage(4);
					} else {
						handler.sendEmptyMessage(8);
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("hhhhhhhhhhhhhhhh--------" + e);
					handler.sendEmptyMessage(8);
				}
			}
		}).start();
	}
	
	/**
	 * 换一换
	 * @param goodsId 商品ID
	 * @param page  页码
	 */
	private void getReplaceGoods(final String goodsId, final String page) {
		new Thread(new Runnable() {
			public void run() {
				try {

					replaceEntity = ApiClothesGroupRequest.replaceGoods(goodsId, page);
					System.out.println("hhhhhhhhhhhhhhhh--------" + String.valueOf(replaceEntity));
					if (replaceEntity != null && replaceEntity.isSuccess()) {
						handler.sendEmptyMessage(5);
					} else {
						handler.sendEmptyMessage(9);
					}
					isLoading = true;
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("hhhhhhhhhhhhhhhh--------" + e);
					handler.sendEmptyMessage(9);
					isLoading = true;
				}
			}
		}).start();
	}
	
	/**
	 * 上传订单信息
	 * @param shoppingCarId 购物车ID
	 */
	public void upOrder(final String shoppingCarId) {
		new Thread(new Runnable() {
			public void run() {
				try {

					orderEntity = ApiClothesGroupRequest.upOrder(shoppingCarId);
					System.out.println("-gggggggg--------" + String.valueOf(orderEntity));
					if (orderEntity != null && orderEntity.isSuccess()) {
						Message message = new Message();
						message.what = 6;
						message.obj = orderEntity.getResource().get(0).getId();
						handler.sendMessage(message);
					} else {
						handler.sendEmptyMessage(8);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("hhh", "g-ggggggg--------" + e);
					handler.sendEmptyMessage(8);
				}
			}
		}).start();
	}

	/**
	 * Keeps row order. For example, rows 0 and 2 checked gives [mGoods[0], mGoods[2]].
	 */
	private void getCheckGoods() {
		if (mGoods != null && mGoods.length > 0 && mCheckBox != null
				&& mCheckBox.length > 0) {
			List<Goods> temp = new ArrayList<Goods>();
			for (int i = 0; i < mCheckBox.length; i++) {
				if (mCheckBox[i].isChecked()) {
					temp.add(mGoods[i]);
				}
			}
			if (temp.size() > 0) {
				mCheckGoods = temp.toArray(new Goods[temp.size()]);
			} else {
				mCheckGoods = null;
			}
		}
	}
	
	/**
	 * Shows the size and quantity popup over the screen, then builds one item per checked good,
	 * with size buttons and plus and minus controls. It also starts a background lookup of
	 * recommended sizes.
	 */
	public void InitPopupWindow(final boolean isAddShoppingCart) {
		View view = inflater.inflate(R.layout.frame_select_size, null);
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		popupWindow.showAtLocation(buy_bt, Gravity.CENTER, 0, 0);
		
		LinearLayout item_ll = (LinearLayout) view.findViewById(R.id.select_size_item_ll);
		try {
			if (mCheckGoods != null) {
				mButtonsList = new ArrayList<Button[]>();
				goodsNum = new int[mCheckGoods.length];
				mCurselSKU = new int[mCheckGoods.length];
				for (int i = 0; i < mCheckGoods.length; i++) {
					View item = inflater.inflate(R.layout.frame_select_size_item, null);
					goodsNum[i] = 1;
					ImageView imageView = (ImageView) item.findViewById(R.id.select_size_item_sku_iv);//sku
					String mImageUrl = "http://image2.shop.example/" + mCheckGoods[i].getGoodsGroupPicture()
		            		+ "@" + (ScreenUtils.getScreenWidth(MatchDetailActivity.this) / 3) + "w";
					
					Bitmap imageBitmap = imageLoader.getBitmapFromMemoryCache(mImageUrl);
					imageView.setImageBitmap(imageBitmap);
					
					final TextView num_tv = (TextView) item.findViewById(R.id.select_size_item_num_tv);//数量
					
					Button del_bt = (Button) item.findViewById(R.id.select_size_item_del_bt);
					del_bt.setTag(R.id.tag_0, i);
					del_bt.setTag(R.id.tag_1, num_tv);
					Button add_bt = (Button) item.findViewById(R.id.select_size_item_add_bt);
					add_bt.setTag(R.id.tag_0, i);
					add_bt.setTag(R.id.tag_1, num_tv);
					
					del_bt.setOnClickListener(buttonOnClickListener);
					add_bt.setOnClickListener(buttonOnClickListener);
					
					//单品尺寸容器
					LinearLayout size1_ll = (LinearLayout) item.findViewById(R.id.select_size_item_size1_ll);
					LinearLayout size2_ll = (LinearLayout) item.findViewById(R.id.select_size_item_size2_ll);
					int size1count = size1_ll.getChildCount();
					int size2count = size2_ll.getChildCount();
					// All size buttons start hidden, and only the first skuCount are revealed and
					// labelled.
					mButtons = new Button[size1count + size2count];
					for (int j = 0; j < size1count; j++) {// 循环分配控件容器,作为增加尺寸的载体
						mButtons[j] = (Button) size1_ll.getChildAt(j);
						mButtons[j].setVisibility(View.INVISIBLE);
						mButtons[j + size1count] = (Button) size2_ll.getChildAt(j);
						mButtons[j + size1count].setVisibility(View.INVISIBLE);
						
					}

					//尺寸点添加到按钮列表
					int skuCount = mCheckGoods[i].getGoodsskuList().size();
					// Hides the second button row when the sizes fit in the first. For example, 5
					// buttons per row and 3 sizes leaves the second row gone.
					if (skuCount < size1count) {
						size2_ll.setVisibility(View.GONE);
					}
					for (int j = 0; j < skuCount; j++) {
						mButtons[j].setVisibility(View.VISIBLE);
						mButtons[j].setText(mCheckGoods[i].getGoodsskuList().get(j).getCommonSize());
						mButtons[j].setTag(R.id.tag_0, i);
						mButtons[j].setTag(R.id.tag_1, j);
						mButtons[j].setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								int curItem = (Integer) v.getTag(R.id.tag_0);
								int pos = (Integer) v.getTag(R.id.tag_1);
								setCurPoint(curItem, pos);
							}
						});
					}
					mCurselSKU[i] = 0;
					// The first size is highlighted by default to match mCurselSKU[i] = 0.
					mButtons[mCurselSKU[i]].setBackgroundResource(R.drawable.select_size_over);//默认第一个的背景图片
					
					// The position in mButtonsList equals i, so index i reaches both this good's
					// buttons and its mCurselSKU entry.
					mButtonsList.add(mButtons);
					
					item_ll.addView(item);
				}
				
				if (mCheckGoods != null && mCheckGoods.length > 0)
				{
					// 获取推荐
					AsyncTask<Goods[], Void, MobileJsonEntity<GoodsSKUInfo>> task = new AsyncTask<Goods[], Void, MobileJsonEntity<GoodsSKUInfo>>() {

	                       @Override
	                       protected MobileJsonEntity<GoodsSKUInfo> doInBackground(Goods[]... params) {
	                              return ApiClothesGroupRequest.getPushCustomerFigure(params[0]);
	                       }

	                       @Override
	                       protected void onPostExecute(MobileJsonEntity<GoodsSKUInfo> result) {
	                              if (result == null || result.getResource() == null || result.getResource().size() <= 0) {
	                                     return;
	                              }

	                              for (GoodsSKUInfo goodsSKUInfo : result.getResource()) {
	                                     for (int i = 0; i < mCheckGoods.length; i++)
	                                     {
		                                     Goods goods = mCheckGoods[i];
	                                            if (goods.getId() == goodsSKUInfo.getGoodsId()) {
	                                                   String commonSize = goodsSKUInfo.getCommonSize();
	                                                   
	                                                   Button[] buttons = mButtonsList.get(i);
	                                                   if(buttons != null && buttons.length > 0)
	                                                   {
		                                                   for(int j = 0; j < buttons.length; j++)
		                                                   {
			                                                   if(buttons[j].getText().toString().equals(commonSize))
			                                                   {
				                                                   mButtonsList.get(i)[mCurselSKU[i]].setBackgroundResource(R.drawable.select_size_nor); 
				                                                   mButtonsList.get(i)[j].setBackgroundResource(R.drawable.select_size_over);
				                                           
				                                                   mCurselSKU[i] = j;
				                                                   
				                                                   break;
			                                                   }
		                                                   }
	                                                   }
	                                                   
	                                            }
	                                     }
	                              }

	                       }
	                };
	                task.execute(new Goods[][]{mCheckGoods});
				}
			}
				
			ImageView back_iv = (ImageView) view.findViewById(R.id.select_size_back_iv);
			back_iv.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});
			
			ImageView figure_iv = (ImageView) view.findViewById(R.id.select_size_figure_iv);
			figure_iv.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MatchDetailActivity.this, FigureSettingActivity.class);
					startActivity(intent);
				}
			});
			
			sure_bt = (Button) view.findViewById(R.id.select_size_sure_bt);
			sure_bt.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Stays unclickable until a failed cart call re-enables it. The buy path
					// leaves it disabled, but that popup is dismissed right away.
					sure_bt.setClickable(false);
					if(isAddShoppingCart) {
						addShoppingCart();
					} else {
						Intent intent = new Intent(MatchDetailActivity.this, SureOrderActivity.class);
						// The buy path opens SureOrderActivity with the extra "TAG" set to false
						// and does not call the cart.
						intent.putExtra("TAG", false);
						startActivity(intent);
						popupWindow.dismiss();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("hhh", "hf---" + e);
		}
	}
	
	/**
	 * Minus stops at zero, and plus has no upper bound. The tags carry the good's index and its
	 * quantity label.
	 */
	OnClickListener buttonOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.select_size_item_del_bt:
				int pos0 = (Integer) v.getTag(R.id.tag_0);
				TextView tv0 = (TextView) v.getTag(R.id.tag_1);
				if (goodsNum[pos0] > 0) {
					goodsNum[pos0] -= 1;
					tv0.setText(String.valueOf(goodsNum[pos0]));
				}
				break;
			case R.id.select_size_item_add_bt:
				int pos1 = (Integer) v.getTag(R.id.tag_0);
				TextView tv1 = (TextView) v.getTag(R.id.tag_1);
				goodsNum[pos1] += 1;
				tv1.setText(String.valueOf(goodsNum[pos1]));
				break;
			}
		}
	};
	
	 /**
	  * Ignores a negative index or a click on the size already selected.
	  */
	 private void setCurPoint(int curItem,int index)   
        {   
              if(index<0||mCurselSKU[curItem]==index){   
                     return ;   
              }   
                
              mButtonsList.get(curItem)[mCurselSKU[curItem]].setBackgroundResource(R.drawable.select_size_nor); // 原选中按钮恢复默认背景   
              mButtonsList.get(curItem)[index].setBackgroundResource(R.drawable.select_size_over);    //当前按钮设为选中背景       
              mCurselSKU[curItem]=index;   
        }
	
	/**
	 * 加关注
	 * @param customerId 发布人ID
	 */
	private void addAttent(final String customerId) {
		new Thread(new Runnable() {
			public void run() {
				try {

					addAttentEntity = ApiUserRequest.addAttent(customerId);
					System.out.println("fhfhf+++++++" + String.valueOf(addAttentEntity));
					if (addAttentEntity != null && addAttentEntity.isSuccess()) {
						handler.sendEmptyMessage(7);
					} else {
						handler.sendEmptyMessage(8);
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("l++++++++++++" + e);
					handler.sendEmptyMessage(8);
				}
			}
		}).start();
	}

	/**
	 * Opens the detail for the row's current good, which after a swap is the replacement rather
	 * than the original item.
	 */
	class MyGoodsItemOnClickListener implements OnClickListener {

		private int index;

		public MyGoodsItemOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			Intent in = new Intent(MatchDetailActivity.this, SKUDetailActivity.class);
			in.putExtra("goodsID", mGoods[index].getId());
			startActivity(in);
		}

	}
	
	/**
	 *  返回一步退出搭配详情界面
	 * @param v
	 */
	public void back(View v){
		finish();
	}
	
	/**
	 *  分享操作
	 * @param v
	 */
	public void share(View v){
		Intent intent = new Intent(this, ShareActivity.class);
		startActivity(intent);
	}

	/**
	 * These getters return the live fields, so callers see arrays that later clicks change.
	 */
	public MobileJsonEntity<ClothesGroup> getMatchDetailsEntity() {
		return matchDetailsEntity;
	}

	public int[] getGoodsNum() {
		return goodsNum;
	}

	public Goods[] getmGoods() {
		return mGoods;
	}

	public int[] getmCurselSKU() {
		return mCurselSKU;
	}

	public Goods[] getmCheckGoods() {
		return mCheckGoods;
	}
	
	/**
	 * Opens another instance of this activity for the clicked outfit. The current screen stays on
	 * the back stack.
	 */
	protected class mViewOnClickListener implements OnClickListener {
		
		@Override
		public void onClick(View v) {
			Object tag = v.getTag();
			if(tag == null) {
				return;
			}
			int clothesGroupId = (Integer) tag;
			Intent intent = new Intent(MatchDetailActivity.this, MatchDetailActivity.class);
			intent.putExtra("clothesGroupId", clothesGroupId);
			startActivity(intent);
			
		}
	}
	
	/**
	 * Actions that need an account check the login first. When logged out, they set isLoginBack
	 * before opening LoginActivity, so onResume reloads afterward.
	 */
	protected class mOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.match_details_add_to_shopping_cart_rb:
				if(appContext.isLogin()) {
					if(validataGoodCheckNum()) {
						InitPopupWindow(true);
					}
				} else {
					addToShoppingCart_rb.setSelected(false);
					Intent intent = new Intent(MatchDetailActivity.this, LoginActivity.class);
					isLoginBack = true;
					startActivity(intent);
				}
				break;
			case R.id.match_details_collect_rb:
				if(appContext.isLogin()) {
					// The selected state mirrors collection status. setMatchDatas and messages 3
					// and 4 set it, so it decides between collect and uncollect.
					if(collect_rb.isSelected()) {
						unCollect(String.valueOf(clothesGroupId));
					} else {
						collect(String.valueOf(clothesGroupId));
					}
				} else {
					collect_rb.setSelected(false);
					Intent intent = new Intent(MatchDetailActivity.this, LoginActivity.class);
					isLoginBack = true;
					startActivity(intent);
				}
				break;
			case R.id.match_details_figure_set:
				Intent intent = new Intent(MatchDetailActivity.this, FigureSettingActivity.class);
				startActivity(intent);
				break;
			case R.id.match_details_buy_bt:
				if(appContext.isLogin()) {
					if(validataGoodCheckNum()) {
						InitPopupWindow(false);
					}
				} else {
					Intent intent02 = new Intent(MatchDetailActivity.this, LoginActivity.class);
					isLoginBack = true;
					startActivity(intent02);
				}
				break;
			case R.id.match_details_customer_attent_bt:
				if(appContext.isLogin()) {
					// Needs a loaded detail to read the publisher's id. Before the load finishes,
					// the click does nothing.
					if(matchDetailsEntity != null && matchDetailsEntity.isSuccess() && matchDetailsEntity.getResource().size() > 0) {
						String customerId = String.valueOf(matchDetailsEntity.getResource().get(0).getCustomer().getId());
						addAttent(customerId);
					}
				} else {
					Intent intent02 = new Intent(MatchDetailActivity.this, LoginActivity.class);
					isLoginBack = true;
					startActivity(intent02);
				}
				break;
			case R.id.match_details_customer_header_iv:
				if(matchDetailsEntity != null && matchDetailsEntity.isSuccess() && matchDetailsEntity.getResource().size() > 0) {
					Intent intent01 = new Intent(MatchDetailActivity.this, PersonalHomePageActivity.class);
					// Passed as a string built from the outfit's customer id.
					intent01.putExtra("customerId", String.valueOf(matchDetailsEntity.getResource().get(0).getCustomerId()));
					startActivity(intent01);
				}
				break;
			}

		}
	}

}
