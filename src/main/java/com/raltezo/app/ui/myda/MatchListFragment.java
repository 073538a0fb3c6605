/*
 * Shows a page of outfit pictures as a waterfall grid whose columns are the child layouts of one
 * container. loadDatas fetches page 1 on a background thread and stores the reply in dataEntity,
 * and the main-thread handler then empties every column and rebuilds the grid from that reply.
 * AddMatchItems inflates one card per picture, places it in the least-filled column and hands the
 * picture and avatar URLs to the image loader.
 */
package com.raltezo.app.ui.myda;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.common.AsyncTaskLoadImages;
import com.raltezo.app.ui.fragment.LazyFragment;
import com.raltezo.app.widget.BorderScrollView;

import java.util.ArrayList;
import java.util.List;

public class MatchListFragment extends LazyFragment {

	private BorderScrollView borderScrollView;

	private AsyncTaskLoadImages loadMoreImages;
	private AppContext appContext;
	private String type;
	private List<ImageView> mImageViewsItem;
	private LinearLayout MatchlinearLayout;
	private int columnCount;
	private LinearLayout[] mChildLayouts;
	private int[] WhichColumnHeight;
	private LinearLayout minHeightColumn;
	private MobileJsonEntity<ClothesGroupPicture> dataEntity;
	private List<ImageView> mImageViews;
	private List<String> mImageUrls;
	private List<String> mHeaderImageUrls;
	private List<ImageView> mHeaderImageViews;

	/**
	 * Created on the main thread, so the rebuild after a fetch runs where views may be changed;
	 * clearMatchItems runs first so the new cards do not pile onto the old ones.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			clearMatchItems();
			AddMatchItems();
		};
	};

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.frame_match_list);
		appContext = (AppContext) getActivity().getApplication();
		initMatchList();
	}

	public void initMatchList() {
		loadMoreImages = new AsyncTaskLoadImages(getApplicationContext());
		mImageViews = new ArrayList<ImageView>();
		mImageViewsItem = new ArrayList<ImageView>();
		mHeaderImageViews = new ArrayList<ImageView>();
		mImageUrls = new ArrayList<String>();
		mHeaderImageUrls = new ArrayList<String>();
		borderScrollView = (BorderScrollView) findViewById(R.id.match_list_scrollview);
		MatchlinearLayout = (LinearLayout) findViewById(R.id.match_list_linearLayout);

		/**
		 * 计算每个条放多少列
		 */
		columnCount = MatchlinearLayout.getChildCount();
		mChildLayouts = new LinearLayout[columnCount];
		WhichColumnHeight = new int[columnCount];
		for (int i = 0; i < columnCount; i++) {
			mChildLayouts[i] = (LinearLayout) MatchlinearLayout.getChildAt(i);
		}
		// On first creation no fetch has finished, so dataEntity is still null; the exception is
		// caught inside AddMatchItems, and only empty URL lists reach the loader.
		AddMatchItems();
		borderScrollView.setOnBorderListener(new BorderScrollView.OnBorderListener() {
			@Override
			public void onTop() {

			}

			@Override
			public void onBottom() {
				Toast.makeText(getApplicationContext(), "ggjjgjgg", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 添加瀑布流数据
	 */
	public void AddMatchItems() {
		// The per-batch lists are reset so only this batch's URLs go to the loader; the handler
		// clears the columns, mImageViews and the loader before each reply is added.
		mImageViewsItem.clear();
		mHeaderImageViews.clear();
		mHeaderImageUrls.clear();
		mImageUrls.clear();

		try {
			int totalCount = dataEntity.getResource().size();
			for (int i = 0; i < totalCount; i++) {

				View v = inflater.inflate(R.layout.match_item, null);
				ImageView conversation_image_iv = (ImageView) v.findViewById(R.id.main_match_item_image_iv);
				conversation_image_iv.setTag(i);
				conversation_image_iv.setOnClickListener(new mViewOnClickListener());
				mImageViewsItem.add(conversation_image_iv);
				// The picture's path is appended to a fixed base prefix; the avatar URL below is
				// built the same way from the customer header picture.
				mImageUrls.add("http://images.app.example/" + (dataEntity.getResource().get(i).getPath()));

				/**
				 * 添加头像
				 */
				ImageView main_match_item_header_iamge_iv = (ImageView) v.findViewById(R.id.main_match_item_header_iamge_iv);
				mHeaderImageViews.add(main_match_item_header_iamge_iv);
				mHeaderImageUrls.add("http://images.app.example/" + (dataEntity.getResource().get(i).getCustomerHeaderPicture().getPath()));
				/**
				 * 添加名字
				 */
				TextView main_match_item_username_tv = (TextView) v.findViewById(R.id.main_match_item_username_tv);
				main_match_item_username_tv.setText(dataEntity.getResource().get(i).getPictureName());
				/**
				 * 添加收藏人
				 */
				TextView main_match_item_collect_tv = (TextView) v.findViewById(R.id.main_match_item_collect_tv);
				main_match_item_collect_tv.setText(String.valueOf(dataEntity.getResource().get(i).getCollect()));
				findColumnToAdd().addView(v);
			}

		} catch (Exception e) {
			// An exception stops the loop, but the cards already added stay, and their URLs are
			// still sent to the loader below.
			System.out.println("48847frf-----" + e);
		}
		// mImageViews ends up holding the picture views followed by the avatar views, and both
		// loader calls receive that same combined list, the second with the avatar flag set.
		mImageViewsItem.addAll(mHeaderImageViews);
		mImageViews.addAll(mImageViewsItem);
		loadMoreImages.loadImages(mImageUrls, mImageViews, false);
		loadMoreImages.loadImages(mHeaderImageUrls, mImageViews, true);
	}

	private void clearMatchItems() {
		for (int i = 0; i < columnCount; i++) {
			mChildLayouts[i].removeAllViews();
			WhichColumnHeight[i] = 0;
		}
		mImageViews.clear();
		// A fresh loader replaces the old one, and the heights go back to zero so the next batch
		// starts balanced.
		loadMoreImages = new AsyncTaskLoadImages(getApplicationContext());
	}

	/**
	 * 求出高度最小的列
	 */
	private LinearLayout findColumnToAdd() {
		// Picks the column with the smallest running height, with ties going to the lowest index,
		// and charges it a fixed 100 per card, so cards fill the columns in turn: with two columns
		// the heights go [0,0] to [100,0] to [100,100], placing cards in columns 0, 1, 0.
		int columnsIndex = 0;
		for (int i = 1; i < columnCount; i++) {
			if (WhichColumnHeight[i] < WhichColumnHeight[columnsIndex]) {
				columnsIndex = i;
			}
		}

		WhichColumnHeight[columnsIndex] += 100;
		minHeightColumn = mChildLayouts[columnsIndex];
		return minHeightColumn;
	}

	protected class mViewOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int pos = (Integer) v.getTag();
			// Every card opens the match board screen.
			Intent intent = new Intent(getActivity(), MatchBoardActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * 加载数据
	 * 
	 * @param type
	 * @param page
	 */
	private void loadData(final String type, final String page) {

		new Thread() {
			@Override
			public void run() {
				try {
					dataEntity = ApiClothesGroupRequest.getEveryDayCollocationByCustomerId(page);
					System.out.println("fhfhf+++++++" + String.valueOf(dataEntity));
					// The rebuild is triggered when the reply has a resource list or reports
					// success; an exception during the fetch is only logged.
					if (dataEntity.getResource() != null || dataEntity.isSuccess()) {
						handler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("ddddddddddd----" + e);
				}
			}
		}.start();
	}

	/**
	 * 刷新数据
	 * 
	 * @param type
	 */
	public void loadDatas(String type) {
		// Always fetches page "1"; the type is stored on the fragment.
		this.type = type;
		final String page = "1";
		loadData(type, page);
	}

}
