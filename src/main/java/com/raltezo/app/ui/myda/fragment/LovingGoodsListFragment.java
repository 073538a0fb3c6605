/*
 * Shows a paged list of goods in a multi-column waterfall grid inside a scroll view that reports
 * when it reaches the bottom. Each fragment start clears the columns and loads page 1 on a
 * background thread. That thread stores the response in the shared dataEntity field and posts a
 * result code to handler. On the main thread, handler either adds the page's items or shows a
 * toast or the empty view. Reaching the bottom requests the next page while more remain. The
 * isfresh flag keeps loads from overlapping. Tapping an item opens its detail screen.
 */
package com.raltezo.app.ui.myda.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.woda.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.common.AsyncTaskLoadImages;
import com.raltezo.app.ui.fragment.LazyFragment;
import com.raltezo.app.ui.main.SKUDetailActivity;
import com.raltezo.app.ui.myda.MatchBoardActivity;
import com.raltezo.app.widget.BorderScrollView;

import java.util.ArrayList;
import java.util.List;

public class LovingGoodsListFragment extends LazyFragment {
	private final static String TAG = "LovingGoodsListFragment";
	private LinearLayout MatchlinearLayout;
	private int columnCount;
	private LinearLayout[] mChildLayouts;
	/**
	 * Per-column counters that go up by 100 for each added item. They count items, not measured
	 * pixel heights.
	 */
	private int WhichColumnHeight[];
	private LinearLayout minHeightColumn;
	private List<ImageView> mImageViews;
	private List<String> mImageUrls;
	private List<ImageView> mImageViewsItem;
	private List<ImageView> mHeaderImageViews;
	private List<String> mHeaderImageUrls;
	private AsyncTaskLoadImages loadMoreImages;
	private AppContext appContext;
	private BorderScrollView borderScrollView;
	/**
	 * Written by the worker thread in loadData and read on the main thread by handler and
	 * onBottom.
	 */
	private MobileJsonEntity<Goods> dataEntity;
	private LinearLayout match_list_no_data_ll;

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.frame_match_list);
		appContext = (AppContext) getActivity().getApplication();
		initMatchList();
		initgotoMatch();

	}

	@Override
	protected void onFragmentStartLazy() {
		super.onFragmentStartLazy();
		// Every start clears the grid and reloads from the first page, so items from earlier pages
		// are dropped.
		refreshData(1);
	}

	public void initMatchList() {
		loadMoreImages = new AsyncTaskLoadImages(getApplicationContext());
		mImageViews = new ArrayList<ImageView>();
		mImageViewsItem = new ArrayList<ImageView>();
		mHeaderImageViews = new ArrayList<ImageView>();
		mImageUrls = new ArrayList<String>();
		mHeaderImageUrls = new ArrayList<String>();

		match_list_no_data_ll = (LinearLayout) findViewById(R.id.match_list_no_data_ll);
		// The empty view stays visible until a non-empty page arrives and handler hides it.
		match_list_no_data_ll.setVisibility(View.VISIBLE);
		match_list_no_data_ll.addView(getEmptyView());

		borderScrollView = (BorderScrollView) findViewById(R.id.match_list_scrollview);
		MatchlinearLayout = (LinearLayout) findViewById(R.id.match_list_linearLayout);

		// Each direct child of the container is one column, so the column count comes from the
		// layout.
		columnCount = MatchlinearLayout.getChildCount();
		mChildLayouts = new LinearLayout[columnCount];
		WhichColumnHeight = new int[columnCount];
		// 将scrollview的workingLinearLayout找出来，赋给子LinearLayout数组
		for (int i = 0; i < columnCount; i++) {
			mChildLayouts[i] = (LinearLayout) MatchlinearLayout.getChildAt(i);
		}
		borderScrollView.setOnBorderListener(new BorderScrollView.OnBorderListener() {

			@Override
			public void onTop() {
			}

			@Override
			public void onBottom() {
				Toast.makeText(getApplicationContext(), "bottom",
						Toast.LENGTH_SHORT).show();
				// Example: totalCount 45, currentPage 2, pageSize 20 gives 45 > 40, so page 3
				// loads. At page 3, 45 > 60 is false and loading stops.
				if (!isfresh && dataEntity != null
						&& dataEntity.getTotalCount() > dataEntity
								.getCurrentPage() * dataEntity.getPageSize()) {
					loadData(dataEntity.getCurrentPage() + 1);
				}
			}
		});
	}

	public void AddMatchItems() {
		// Only the per-batch lists are cleared. New items are appended to the columns after those
		// from earlier pages.
		mImageViewsItem.clear();
		mHeaderImageViews.clear();
		mHeaderImageUrls.clear();
		mImageUrls.clear();

		try {
			int totalCount = dataEntity.getResource().size();
			for (int i = 0; i < totalCount; i++) {
				Goods goods = dataEntity.getResource().get(i);
				String item_img_url = "";
				String item_title = "";
				int item_ID = 0;
				View view = inflater.inflate(R.layout.sku_item, null);
				ImageView imageView = (ImageView) view
						.findViewById(R.id.sku_image_iv);
				imageView.setOnClickListener(skuImageClickListener);
				TextView SKUTitle_tv = (TextView) view
						.findViewById(R.id.sku_item_title_tv);

				mImageViews.add(imageView);
				item_img_url = "http://image.shop.example/"
						+ (goods.getGoodsPicturePath() == null ? "" : goods
						.getGoodsPicturePath()); // 这是图片的url
				mImageUrls.add(item_img_url);
				item_title = goods.getGoodsName(); // 这是描述
				item_ID = goods.getId();

				imageView.setTag(item_ID);// 点击转入详情
				SKUTitle_tv.setText(item_title);

				// Each item goes to the column with the smallest counter, which keeps the columns
				// at nearly equal item counts.
				findColumnToAdd().addView(view);
			}
		} catch (Exception ex) {
			Log.e(TAG, ex.toString());
		}
		mImageViewsItem.addAll(mHeaderImageViews);
		mImageViews.addAll(mImageViewsItem);

		loadMoreImages.loadImages(mImageUrls, mImageViews, false);
		loadMoreImages.loadImages(mHeaderImageUrls, mImageViews, true);
	}

	/**
	 * 当有新的孩子放入的时候,找出最短的那一列
	 */
	private LinearLayout findColumnToAdd() {
		// Ties go to the lowest index. Example: counters [100, 100, 0] pick column 2, and then
		// [100, 100, 100] pick column 0.
		int MinColumnHeight = 0;
		for (int i = 1; i < columnCount; i++) {
			if (WhichColumnHeight[i] < WhichColumnHeight[MinColumnHeight]) {
				MinColumnHeight = i;
			}
		}
		WhichColumnHeight[MinColumnHeight] += 100;
		minHeightColumn = mChildLayouts[MinColumnHeight];
		return minHeightColumn;
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Cleared before the switch, so any message, a failure included, lets the next bottom
			// event start a load.
			isfresh = false;
			switch (msg.what) {
			case what_toast:
				Toast.makeText(appContext, "数据加载失败", Toast.LENGTH_LONG)
						.show();
				break;
			case what_reflesh:
				match_list_no_data_ll.setVisibility(View.GONE);
				AddMatchItems();
				break;
			case what_toLogin:
				Toast.makeText(appContext, "请登录...", Toast.LENGTH_SHORT).show();
				break;
			case what_nodata:
				match_list_no_data_ll.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	};
	private boolean isfresh = false;
	public static final int what_toast = 1;
	public static final int what_reflesh = 2;
	public static final int what_toLogin = 3;
	public static final int what_nodata = 4;

	public void loadData(final int page) {
		// Set on the calling thread before the worker starts, so a second onBottom during the
		// request already sees it.
		isfresh = true;
		new Thread() {
			@Override
			public void run() {

				try {
					dataEntity = ApiClothesGroupRequest.getLovingGoods(page);
					Log.i(TAG, dataEntity.toString());

					// A null entity or a failed request sends what_toast. A non-null entity that matches
					// none of the cases still sends what 0, which falls to default and only clears
					// isfresh.
					Message msg = handler.obtainMessage();
					if (dataEntity != null) {
						if (dataEntity.getStatus() == 1) {
							msg.what = what_toLogin;
						} else if (dataEntity.getResource() != null
								&& dataEntity.getResource().size() > 0
								&& dataEntity.isSuccess()) {
							msg.what = what_reflesh;
						} else if (dataEntity.getResource() != null
								&& dataEntity.getResource().size() < 1) {
							msg.what = what_nodata;
						}

						handler.sendMessage(msg);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					Log.e(TAG, ex.toString());
					handler.sendEmptyMessage(what_toast);
				}
			}
		}.start();
	}

	/**
	 * 刷新数据
	 */
	public void refreshData(int page) {
		// mChildLayouts is null until initMatchList runs, so a call before view creation does
		// nothing.
		if (mChildLayouts != null) {
			for (LinearLayout ll : mChildLayouts) {
				ll.removeAllViews();
			}
			for (int index = 0; index < columnCount; index++) {
				WhichColumnHeight[index] = 0;
			}
			loadData(1);
		}
	}

	public void initgotoMatch() {
		ImageView goto_match = (ImageView) findViewById(R.id.oudacircle_goto_match);
		goto_match.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						MatchBoardActivity.class);
				startActivity(intent);
			}
		});
	}

	private View.OnClickListener skuImageClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// The tag, set in AddMatchItems, holds the goods id that the detail screen receives as
			// "goodsID".
			int goodsID = (Integer) v.getTag();
			Intent intent = new Intent(getApplicationContext(),
					SKUDetailActivity.class);
			intent.putExtra("goodsID", goodsID);
			startActivity(intent);

		}
	};
}
