/*
 * Shows new goods for one of five clothing categories in a multi-column list, loading page by page
 * from a remote API. A header tab click or a scroll to the top clears the columns and requests
 * page 1. A scroll to the bottom requests the next page. getGoods fetches on a background thread
 * and posts the result to handler, tagged with a request sequence number. The handler drops stale
 * replies and, for data, calls AddSKUItems, which places each item in the currently shortest
 * column and hands all image views to the image loader and the scroll view. Tapping an image opens
 * the detail screen for that goods id.
 */
package com.raltezo.app.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.raltezo.app.R;
import com.raltezo.app.common.AsyncTaskLoadImages12;
import com.raltezo.app.common.ScreenUtils;
import com.raltezo.app.ui.myda.MatchBoardActivity;
import com.raltezo.app.widget.BorderScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewSKUOnActivity extends Activity {

	/**
	 * Category codes sent as the request type; header tab i maps to code i + 1.
	 */
	private static final int TOP_CLOTHING = 1;
	private static final int LOWER_CLOTHING = 2;
	private static final int DRESS = 3;
	private static final int SHOES = 4;
	private static final int ACCESSORIES = 5;

	private TextView title;
	private LayoutInflater inflater;
	private int mCurSel;
	private LinearLayout skuList_ll;
	private LinearLayout tip_ll;
	private ImageView goToMatch_iv;
	private BorderScrollView borderScrollView;
	private LinearLayout minHeightColumn_ll;
	private LinearLayout headerTab_ll;
	private AsyncTaskLoadImages12 loadMoreImages;

	private int page;
	private int type;
	/**
	 * Height each item is assumed to add to its column, read in initHeight before items are added.
	 */
	private int viewHeight;
	/**
	 * Running height of each column; reset to 0 whenever the columns are emptied.
	 */
	private int[] WhichColumnHeight;
	/**
	 * Page limit from the last response, compared with page in onBottom.
	 */
	private int pageSize;
	private DecimalFormat df;

	/**
	 * URLs and views pile up across pages and are handed whole to the loader after each page.
	 */
	private List<String> mImageUrls;
	private List<ImageView> mImageViews;
	private RadioButton[] mButtons;
	private LinearLayout[] mChildLayouts;
	private int columnCount;
	private int mViewCount;
	/**
	 * Gates onTop and onBottom; they clear it after starting a request, and the fetch thread and
	 * the handler set it again.
	 */
	private boolean isRefresh;

	private MobileJsonEntity<Goods> dataEntity = null;
	/**
	 * Incremented per request; replies carry it so only the latest request's reply is used.
	 */
	private int requestSeq;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_main_new_sku_on);
		inflater = LayoutInflater.from(this);
		df = new DecimalFormat("0.00");

		page = 1;
		type = 1;
		isRefresh = false;

		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.new_sku_add);

		initView();
		initSKUList();
		initgotoMatch();
		getGoods(String.valueOf(type), String.valueOf(page));
	}

	public void initView() {
		headerTab_ll = (LinearLayout) findViewById(R.id.main_new_sku_on_header_ll);
		tip_ll = (LinearLayout) findViewById(R.id.my_new_sku_on_tip_ll);
		// One RadioButton per child of the header layout; its tag stores the index read back in
		// mOnClickListener.
		mViewCount = headerTab_ll.getChildCount();
		mButtons = new RadioButton[mViewCount];

		for (int i = 0; i < mViewCount; i++) {
			mButtons[i] = (RadioButton) headerTab_ll.getChildAt(i);
			mButtons[i].setTag(i);
			mButtons[i].setChecked(false);
			mButtons[i].setOnClickListener(mOnClickListener);
		}
		mCurSel = 0;
		mButtons[mCurSel].setChecked(true);
		mButtons[mCurSel].setTextSize(17);
	}

	View.OnClickListener mOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			int pos = (Integer) v.getTag();

			// A fresh loader, empty lists, empty columns and zero heights, so the new category
			// starts at page 1 with nothing left from the old one.
			loadMoreImages = new AsyncTaskLoadImages12(
					getApplicationContext());
			mImageViews.clear();
			mImageUrls.clear();
			tip_ll.removeAllViews();
			for (int i = 0; i < columnCount; i++) {
				mChildLayouts[i].removeAllViews();
				WhichColumnHeight[i] = 0;
			}
			page = 1;

			// Positions 0 to 4 map to codes 1 to 5; any other position only clears the list.
			switch (pos) {
			case 0:
				type = TOP_CLOTHING;
				getGoods(String.valueOf(type), String.valueOf(page));
				break;
			case 1:
				type = LOWER_CLOTHING;
				getGoods(String.valueOf(type), String.valueOf(page));
				break;
			case 2:
				type = DRESS;
				getGoods(String.valueOf(type), String.valueOf(page));
				break;
			case 3:
				type = SHOES;
				getGoods(String.valueOf(type), String.valueOf(page));
				break;
			case 4:
				type = ACCESSORIES;
				getGoods(String.valueOf(type), String.valueOf(page));
				break;
			default:
				break;
			}
			setCurPoint(pos);
		}
	};

	private void setCurPoint(int index) {
		if (index < 0 || index > mViewCount - 1 || mCurSel == index)
			return;

		mButtons[mCurSel].setChecked(false);
		mButtons[index].setChecked(true);
		mButtons[mCurSel].setTextSize(15);
		mButtons[index].setTextSize(17);
		mCurSel = index;
	}

	public void initSKUList() {
		loadMoreImages = new AsyncTaskLoadImages12(getApplicationContext());
		mImageViews = new ArrayList<ImageView>();
		mImageUrls = new ArrayList<String>();
		borderScrollView = (BorderScrollView) findViewById(R.id.new_sku_on_scrollview);
		skuList_ll = (LinearLayout) findViewById(R.id.new_sku_on_list_ll);
		// One column per child of the list layout; the array sizes below follow it.
		columnCount = skuList_ll.getChildCount();
		mChildLayouts = new LinearLayout[columnCount];
		WhichColumnHeight = new int[columnCount];
		for (int i = 0; i < columnCount; i++) {
			mChildLayouts[i] = (LinearLayout) skuList_ll.getChildAt(i);
		}

		borderScrollView.setOnBorderListener(new BorderScrollView.OnBorderListener() {

			// Reloads page 1 of the current category, with the same clearing as a tab click.
			public void onTop() {
				if (isRefresh) {
					loadMoreImages = new AsyncTaskLoadImages12(
							getApplicationContext());
					mImageUrls.clear();
					mImageViews.clear();
					page = 1;
					getGoods(String.valueOf(type), String.valueOf(page));
					isRefresh = false;
					tip_ll.removeAllViews();
					for (int i = 0; i < columnCount; i++) {
						mChildLayouts[i].removeAllViews();
						WhichColumnHeight[i] = 0;
					}
				}

			}

			public void onBottom() {
				if (isRefresh) {
					// page grows before the check. Example: with pageSize 3, page 1 loads page 2,
					// but a second scroll to the bottom makes page 3, which fails the check and
					// shows the toast.
					page += 1;
					if (page < pageSize) {
						getGoods(String.valueOf(type), String.valueOf(page));
						isRefresh = false;
					} else {
						Toast.makeText(NewSKUOnActivity.this,
								R.string.has_not_any_datas, Toast.LENGTH_SHORT)
								.show();
					}
				}

			}
		});

	}

	public void AddSKUItems() {
		try {
			pageSize = dataEntity.getPageSize();

			View view = null;
			ImageView imageView = null;
			TextView SKUTitle_tv = null;
			TextView SKUPrice_tv = null;
			ImageView love_iv = null;
			int currentCount = dataEntity.getCurrentCount();

			// Items are read by index from getResource for currentCount entries.
			for (int i = 0; i < currentCount; i++) {
				view = inflater.inflate(R.layout.sku_item, null);
				imageView = (ImageView) view.findViewById(R.id.sku_image_iv);
				imageView.setOnClickListener(new mViewOnClickListener());
				SKUTitle_tv = (TextView) view
						.findViewById(R.id.sku_item_title_tv);
				SKUPrice_tv = (TextView) view
						.findViewById(R.id.sku_item_price_tv);
				love_iv = (ImageView) view.findViewById(R.id.sku_item_love_iv);

				// Suffix asks for a third of the screen width, computed before concatenation.
				// Example: 1080 px gives "@360w".
				mImageUrls.add(
						"http://images.store.example/"
								+ dataEntity.getResource()
										.get(i).getGoodsGroupPicture() + "@"
								+ ScreenUtils
										.getScreenWidth(NewSKUOnActivity.this)
								/ 3 + "w");
				// The default tag holds the goods id read by mViewOnClickListener; the image_url
				// key holds the same URL as the list.
				imageView.setTag(dataEntity.getResource().get(i).getId());
				imageView.setTag(
						R.string.image_url,
						"http://images.store.example/"
								+ dataEntity.getResource()
										.get(i).getGoodsGroupPicture() + "@"
								+ ScreenUtils
										.getScreenWidth(NewSKUOnActivity.this)
								/ 3 + "w");
				SKUTitle_tv.setText(dataEntity.getResource().get(i)
						.getGoodsName());
				SKUPrice_tv
						.setText(df.format(dataEntity.getResource()
						.get(i).getPrice()));
				if (dataEntity.getResource()
						.get(i).getIsLove()) {
					love_iv.setImageResource(R.drawable.love_btn_over);
				} else {
					love_iv.setImageResource(R.drawable.love_btn_nor);
				}

				findColumnToAdd(imageView).addView(view);
				mImageViews.add(imageView);
			}
			// Loads images for every item gathered since the last clear, not just this page.
			loadMoreImages.loadImages(mImageUrls, mImageViews, false);
			borderScrollView.setSKU(true);
			borderScrollView.setmImageViewList(mImageViews);
		} catch (Exception e) {
			// Any exception ends adding for this reply and is only printed.
			System.out.println("48847frf-----" + e);
		}

	}

	private LinearLayout findColumnToAdd(ImageView imageView) {
		int min = 0;

		// Picks the shortest column, with ties going to the lowest index. Example: heights 0, 300,
		// 150 choose column 0; after adding 300 they are 300, 300, 150, so column 2 is next.
		for (int i = 1; i < columnCount; i++) {
			if (WhichColumnHeight[i] < WhichColumnHeight[min]) {
				min = i;
			}
		}

		// Records the item's top and bottom offsets within its column as keyed tags on the image.
		imageView.setTag(R.string.border_top,
				Integer.valueOf(WhichColumnHeight[min]));
		WhichColumnHeight[min] += viewHeight;
		imageView.setTag(R.string.border_bottom,
				Integer.valueOf(WhichColumnHeight[min]));
		minHeightColumn_ll = mChildLayouts[min];
		return minHeightColumn_ll;
	}

	public void initgotoMatch() {
		goToMatch_iv = (ImageView) findViewById(R.id.new_sku_on_goto_match_iv);
		goToMatch_iv.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(NewSKUOnActivity.this,
						MatchBoardActivity.class);
				startActivity(intent);

			}
		});
	}

	private void getGoods(final String type, final String page) {
		// Taken on the calling thread before the fetch starts, so a newer call makes replies to
		// this one stale.
		final int seq = ++requestSeq;
		new Thread(new Runnable() {
			public void run() {
				try {
					MobileJsonEntity<Goods> dataEntity = ApiClothesGroupRequest.getGoods(page,
							type);
					System.out.println("fhfhf+++++++"
							+ String.valueOf(dataEntity));
					// A non-empty list sends message 1 with the data. An empty page 1 sends 3. An
					// empty later page sends nothing. A null result, a failed result or an
					// exception sends 2.
					if (dataEntity != null && dataEntity.isSuccess()) {
						isRefresh = true;
						if (dataEntity.getResource().size() > 0)
							handler.obtainMessage(1, seq, 0, dataEntity).sendToTarget();
						else if (page.equals("1"))
							handler.obtainMessage(3, seq, 0).sendToTarget();
					} else {
						handler.obtainMessage(2, seq, 0).sendToTarget();
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("hhhhh++++" + e);
					handler.obtainMessage(2, seq, 0).sendToTarget();
				}
			}
		}).start();
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Ignores replies from any request other than the latest.
			if (msg.arg1 != requestSeq)
				return;
			if (msg.what == 1) {
				dataEntity = (MobileJsonEntity<Goods>) msg.obj;
				// Measures the item height before placing items, since findColumnToAdd adds
				// viewHeight per item.
				initHeight();
				AddSKUItems();
				isRefresh = true;
			} else if (msg.what == 2) {
				// Undoes the increment from onBottom, never going below page 1.
				if (page > 1) {
					page--;
				}
				isRefresh = true;
				Toast.makeText(NewSKUOnActivity.this, R.string.get_data_fail,
						Toast.LENGTH_SHORT).show();
			} else if (msg.what == 3) {
				// Empty first page: a full-size no-data tip fills tip_ll, which the clearing paths
				// empty again.
				View view = inflater.inflate(R.layout.no_data_tip, null);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				view.setLayoutParams(params);
				tip_ll.addView(view);
			}

		};
	};

	public void back(View v) {
		this.finish();
	}

	public void initHeight() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.sku_item_ll);
		// getHeight is 0 until the view has been laid out.
		viewHeight = layout.getHeight();
	}

	protected class mViewOnClickListener implements View.OnClickListener {

		public void onClick(View v) {
			// Reads the goods id stored as the image's default tag in AddSKUItems.
			int goodsID = (Integer) v.getTag();
			Intent intent = new Intent(NewSKUOnActivity.this,
					SKUDetailActivity.class);
			intent.putExtra("goodsID", goodsID);
			startActivity(intent);
		}

	}

}
