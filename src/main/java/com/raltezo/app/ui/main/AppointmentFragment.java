/*
 * Shows an advertisement carousel above a multi-column list of match items that loads page by
 * page. Opening the view starts a background request for ads; whether it succeeds or not, it posts
 * message 2 to the handler, which requests the first page of items, measures heights and fills the
 * carousel. Item requests run on their own threads and report back through messages 1, 3 or 4. The
 * handler then adds views, shows an empty placeholder or rolls back the page counter. The
 * isRefresh flag lets scrolling to the top or bottom start a new request only when none is
 * pending.
 */
package com.raltezo.app.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiHomeRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.basedata.HomePageAdvertising;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.raltezo.app.R;
import com.raltezo.app.adapter.ViewPagerAdapter;
import com.raltezo.app.common.AsyncTaskLoadImages11;
import com.raltezo.app.common.AsyncTaskLoadImages12;
import com.raltezo.app.common.ScreenUtils;
import com.raltezo.app.ui.fragment.LazyFragment;
import com.raltezo.app.ui.myda.MatchBoardActivity;
import com.raltezo.app.ui.oudacircle.PersonalHomePageActivity;
import com.raltezo.app.widget.BorderScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AppointmentFragment extends LazyFragment {
	
	private ViewPager viewPager;
	private View viewPagerItem;
	private List<String> advertiseUrls;
	/**
	 * Holds count + 2 carousel pages: one extra page at each end so the carousel can wrap around.
	 */
	private List<View> viewPagerlist = new ArrayList<View>();
	private ImageView[] indicator_imgs;
	private int count = 5;// 广告位数量
	/**
	 * The selected ad as a 1-based index among the real pages, from 1 to count.
	 */
	private int currentItem;
	private BorderScrollView borderScrollView;
	private int columnCount;
	private int[] WhichColumnHeight;// 当前每一列的高度,也是标记图片在ImageView上的位置
	private int viewHeight;// 单个imageview高度
	private LinearLayout minHeightColumn;
	private AsyncTaskLoadImages12 loadImages;
	private List<ImageView> mImageViews;
	private List<String> mImageUrls;
	private LinearLayout match_ll;
	private LinearLayout main_ll;
	/**
	 * Total number of pages, computed when page 1 arrives.
	 */
	private int pageSize;
	private LinearLayout[] mChildLayouts;
	/**
	 * True when no item request is pending; the scroll callbacks check it before loading.
	 */
	private boolean isRefresh = false;
	/**
	 * The last page requested, counted from 1.
	 */
	private int page = 1;
	private AsyncTaskLoadImages11 loadHeaderImages;
	private List<ImageView> mHeaderImageViews;
	private List<String> mHeaderImageUrls;
	private ImageView gotoMatch_iv;
	private ViewPagerAdapter viewPagerAdapter;
	/**
	 * Written by the item-loading thread and read in the handler, so it always holds the newest
	 * response.
	 */
	private MobileJsonEntity<ClothesGroupPicture> dataEntity;
	private MobileJsonEntity<HomePageAdvertising> advertisesEntity;
	/**
	 * Formats prices with two decimals, e.g. 12.5 becomes "12.50".
	 */
	private DecimalFormat df = new DecimalFormat("0.00");

	/**
	 * Receives the results posted by the loading threads, so views are only changed inside
	 * handleMessage and never on those threads.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				// Message 1 means a non-empty page arrived; isRefresh is set only after the items
				// are added, so scrolling can then ask for another page.
				AddMatchItems();
				isRefresh = true;
			} else if (msg.what == 2) {
				//adverimg
				loadData("1", String.valueOf(page));
				// Starts each column at the pager's height before any item is placed.
				initHeight();
				// On failure advertisesEntity is null, and the carousel is then left without an
				// adapter.
				if (advertisesEntity != null) {
					setViewPagerData();
				}
			} else if (msg.what == 3) {
				// Message 3 means the first page came back empty; a full-size placeholder goes
				// into main_ll.
				View view = inflater.inflate(R.layout.no_data_tip, null);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				view.setLayoutParams(params);
				main_ll.addView(view);
			}else if(msg.what==4){
				// Message 4 means the request failed; undoing the increment from onBottom makes
				// the next scroll retry the same page, and page never drops below 1.
				if (page > 1) {
					page--;
				}
				isRefresh = true;
				if (getActivity() != null) {
					Toast.makeText(getActivity(), R.string.get_data_fail, Toast.LENGTH_SHORT).show();
				}
			}
		}

	};
	

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
	
		setContentView(R.layout.frame_main_appointment);
		
		// The ad request starts first; the message 2 it posts later uses the lists and views that
		// the three init calls below create.
		loadAdvertiseData("2");
		initMatchList();
		initIndicator();
		initViewPager();

	}
	public void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		
		// For example, count 5 gives pages 0 to 6, where 1 to 5 are the real ads and 0 and 6 are
		// the wrap-around copies.
		int length = count + 2;
		for (int i = 0; i < length; i++) {
			viewPagerItem = inflater.inflate(
					R.layout.slide_viewpager_item, null);
			// The tag is the page index.
			viewPagerItem.setTag(i);
			viewPagerItem.setOnClickListener(new onViewpagerItemClickListener());
			viewPagerlist.add(viewPagerItem);
		}
		// viewPager设置OnTouch,当在viewPager上面的Touch事件屏蔽左右划屏的时候
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Stops the enclosing scroll view from taking over horizontal swipes; returning
				// false still lets the pager handle the event itself.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		viewPager.setOnPageChangeListener(new ViewPagerListener());
	}
	/**
	 * 广告页数据
	 * 
	 */
	public void setViewPagerData() {

		advertiseUrls = new ArrayList<String>();

		// Takes all five pictures from the first resource entry; each URL ends in "@" plus the
		// screen width and "w", e.g. "@1080w" for a 1080-pixel screen.
		if (advertisesEntity.getResource() != null) {
			advertiseUrls.add("http://image2.shop.example"
					+ advertisesEntity.getResource().get(0).getPicture1() + "@"
					+ ScreenUtils.getScreenWidth(getActivity()) + "w");
			advertiseUrls.add("http://image2.shop.example"
					+ advertisesEntity.getResource().get(0).getPicture2() + "@"
					+ ScreenUtils.getScreenWidth(getActivity()) + "w");
			advertiseUrls.add("http://image2.shop.example"
					+ advertisesEntity.getResource().get(0).getPicture3() + "@"
					+ ScreenUtils.getScreenWidth(getActivity()) + "w");
			advertiseUrls.add("http://image2.shop.example"
					+ advertisesEntity.getResource().get(0).getPicture4() + "@"
					+ ScreenUtils.getScreenWidth(getActivity()) + "w");
			advertiseUrls.add("http://image2.shop.example"
					+ advertisesEntity.getResource().get(0).getPicture5() + "@"
					+ ScreenUtils.getScreenWidth(getActivity()) + "w");
		}
		// If getResource() was null the adapter still gets an empty URL list.
		try {
			viewPagerAdapter = new ViewPagerAdapter(viewPagerlist,
					advertiseUrls, getApplicationContext());
			viewPager.setAdapter(viewPagerAdapter);

			// Page 1 is the first real ad, not the leading wrap-around copy.
			viewPager.setCurrentItem(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initIndicator() {

		// Adds one dot per ad into the indicator layout; only the first dot starts focused.
		indicator_imgs = new ImageView[count];

		View v = findViewById(R.id.indicator);

		for (int i = 0; i < count; i++) {

			ImageView imgView = new ImageView(getApplicationContext());

			// Sizes and margins here are in pixels.
			LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(
					10, 10);

			params_linear.setMargins(7, 10, 7, 10);

			imgView.setLayoutParams(params_linear);

			indicator_imgs[i] = imgView;

			if (i == 0) {

				indicator_imgs[i]
						.setBackgroundResource(R.drawable.indicator_focused);

			} else {

				indicator_imgs[i].setBackgroundResource(R.drawable.indicator);
			}

			((ViewGroup) v).addView(indicator_imgs[i]);
		}

	}

	/**
	 * 页卡切换监听
	 */
	private class ViewPagerListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageSelected(int arg0) {

			currentItem = arg0;

			// Maps the wrap-around copies to real pages; with count 5, page 0 maps to 5 and page 6
			// maps to 1.
			if (arg0 == 0) {

				currentItem = count;

			} else if (arg0 == count + 1) {

				currentItem = 1;

			}

			// An unchanged index means a real page, so the dots are updated; index currentItem - 1
			// turns the 1-based page into the 0-based dot.
			if (currentItem == arg0) {

				for (int i = 0; i < indicator_imgs.length; i++) {

					indicator_imgs[i].setBackgroundResource(R.drawable.indicator);
				}

				indicator_imgs[currentItem - 1]
						.setBackgroundResource(R.drawable.indicator_focused);
			} else {

				// Jumps to the real page without animation; that jump fires onPageSelected again
				// with a real index, and that call updates the dots.
				viewPager.setCurrentItem(currentItem, false);
			}

		}
	}
	
	public class onViewpagerItemClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
		}

	}
	public void initMatchList() {
		borderScrollView = (BorderScrollView) findViewById(R.id.main_appointment_scrollview);
		// Scroll edges start a reload at the top and the next page at the bottom, but only while
		// isRefresh shows no request is pending.
		borderScrollView.setOnBorderListener(new BorderScrollView.OnBorderListener() {

			@Override
			public void onTop() {
				if (isRefresh) {

					// A top-edge reload replaces both image loaders, empties the URL and view
					// lists and restarts at page 1.
					loadImages = new AsyncTaskLoadImages12(
							getApplicationContext());
					loadHeaderImages = new AsyncTaskLoadImages11(
							getApplicationContext());

					mImageUrls.clear();
					mHeaderImageUrls.clear();
					mImageViews.clear();
					mHeaderImageViews.clear();

					page = 1;
					// The result comes back through the handler, so it is applied after this
					// callback has cleared the columns below.
					loadData("1", String.valueOf(page));
					isRefresh = false;
					main_ll.removeAllViews();

					for (int i = 0; i < columnCount; i++) {
						mChildLayouts[i].removeAllViews();
						// Column heights go back to the pager's height, the same start that
						// initHeight uses.
						WhichColumnHeight[i] = viewPager.getHeight();
					}

				}

			}

			@Override
			public void onBottom() {
				if (isRefresh) {

					// The page is increased before the check, and the handler's message 4 undoes
					// this if the request fails.
					page = page + 1;
					// Example: a total of 45 with 10 per page gives pageSize 5, so pages up to 5
					// are requested.
					if (page <= pageSize) {
						loadData("1", String.valueOf(page));
						isRefresh = false;
					} else {
						Toast.makeText(getActivity(), R.string.has_not_any_datas, Toast.LENGTH_SHORT)
								.show();
					}
				}

			}
		});
		loadImages = new AsyncTaskLoadImages12(getApplicationContext());
		loadHeaderImages = new AsyncTaskLoadImages11(getApplicationContext());

		mImageViews = new ArrayList<ImageView>();
		mHeaderImageViews = new ArrayList<ImageView>();
		mImageUrls = new ArrayList<String>();
		mHeaderImageUrls = new ArrayList<String>();
		match_ll = (LinearLayout) findViewById(R.id.main_appointment_match_ll);
		main_ll = (LinearLayout) findViewById(R.id.main_appointment_main_ll);
		gotoMatch_iv = (ImageView) findViewById(R.id.main_appointment_goto_match_iv);

		// Each child of match_ll is one column and must be a LinearLayout; the heights stay 0
		// until initHeight runs.
		columnCount = match_ll.getChildCount();
		mChildLayouts = new LinearLayout[columnCount];
		WhichColumnHeight = new int[columnCount];
		for (int i = 0; i < columnCount; i++) {
			mChildLayouts[i] = (LinearLayout) match_ll.getChildAt(i);
		}

		gotoMatch_iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						MatchBoardActivity.class);
				startActivity(intent);
			}
		});
	}

	public void AddMatchItems() {
		try {
			// Example: 45 items at 10 per page give 5 pages, and 40 give 4. The first page's count
			// is taken as the page size. A current count of 0 throws ArithmeticException, which is
			// caught below, and then nothing is added.
			if (page == 1) {
				pageSize = (dataEntity.getTotalCount() + dataEntity
						.getCurrentCount() - 1) / dataEntity.getCurrentCount();
			}

			int currentCount = dataEntity.getCurrentCount();
			// Any exception in this loop, such as an index past the resource list, is caught
			// below; items added up to that point stay in place.
			for (int i = 0; i < currentCount; i++) {
				View view = inflater.inflate(R.layout.match_item, null);
				ImageView match_iv = (ImageView) view
						.findViewById(R.id.main_match_item_image_iv);
				ImageView header_iv = (ImageView) view
						.findViewById(R.id.main_match_item_header_iamge_iv);
				TextView userName_tv = (TextView) view
						.findViewById(R.id.main_match_item_username_tv);
				TextView level_tv = (TextView) view
						.findViewById(R.id.main_match_item_level_tv);
				TextView collect_tv = (TextView) view
						.findViewById(R.id.main_match_item_collect_tv);
				TextView totalPrice_tv = (TextView) view
						.findViewById(R.id.match_item_total_price_tv);
				TextView matchPrice_tv = (TextView) view
						.findViewById(R.id.match_item_match_price_tv);
				match_iv.setOnClickListener(new mViewOnClickListener());
				header_iv.setOnClickListener(new mViewOnClickListener());
				// Strikes through the total price.
				totalPrice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				if (dataEntity.getResource().size() > 0) {
					userName_tv.setText(dataEntity.getResource().get(i)
							.getCustomerName());
					level_tv.setText(dataEntity.getResource().get(i)
							.getCustomerLevel().getName());
					collect_tv.setText(String.valueOf(dataEntity.getResource()
							.get(i).getCollect()));
					totalPrice_tv.setText( df.format(dataEntity.getResource()
							.get(i).getTotalMoney()));
					matchPrice_tv.setText( df.format(dataEntity
							.getResource().get(i).getCollocationMoney()));

					// Match images ask for half the screen width and avatars for a fifth; the
					// division happens before the concatenation, so on a 1080-pixel screen they
					// get "@540w" and "@216w".
					mImageUrls.add("http://image2.shop.example/"
							+ dataEntity.getResource().get(i).getPath() + "@"
							+ ScreenUtils.getScreenWidth(getActivity())
							/ 2 + "w");
					// The untagged tag holds the group id used by the click listener, and the
					// keyed tag keeps the image URL.
					match_iv.setTag(dataEntity.getResource().get(i)
							.getClothesGroupId());
					match_iv.setTag(
							R.string.image_url,
							"http://image2.shop.example/"
									+ dataEntity.getResource().get(i).getPath()
									+ "@"
									+ ScreenUtils.getScreenWidth(getActivity())
									/ 2 + "w");
					if (dataEntity.getResource().get(i)
							.getCustomerHeaderPicture() != null) {
						mHeaderImageViews.add(header_iv);
						mHeaderImageUrls.add("http://image2.shop.example/"
								+ dataEntity.getResource().get(i)
										.getCustomerHeaderPicture().getPath()
								+ "@"
								+ ScreenUtils.getScreenWidth(getActivity()) / 5
								+ "w");
						header_iv.setTag(dataEntity.getResource().get(i)
								.getCustomerId());
					}
				}

				// Puts the item in the currently shortest column.
				findColumnToAdd(match_iv).addView(view);
				mImageViews.add(match_iv);
			}

			// The URL and view lists build up across pages, so each call gets every item loaded
			// since the last reload.
			loadImages.loadImages(mImageUrls, mImageViews, true);
			loadHeaderImages.loadImages(mHeaderImageUrls, mHeaderImageViews,
					false);
			borderScrollView.setmImageViewList(mImageViews);
		} catch (Exception e) {
			System.out.println("48847frf-----" + e);
		}
	}

	/**
	 * Picks the shortest column, with ties going to the lowest index, and records the image's top
	 * and bottom in tags. For example, heights [300, 250] with viewHeight 400 choose column 1,
	 * with top 250 and bottom 650.
	 */
	private LinearLayout findColumnToAdd(ImageView imageView) {
		int minHeightIndex = 0;
		for (int i = 1; i < columnCount; i++) {

			if (WhichColumnHeight[i] < WhichColumnHeight[minHeightIndex]) {

				minHeightIndex = i;
			}
		}

		imageView.setTag(R.string.border_top, WhichColumnHeight[minHeightIndex]); // 给每个imageView设置标记
		WhichColumnHeight[minHeightIndex] += viewHeight;
		imageView.setTag(R.string.border_bottom,
				WhichColumnHeight[minHeightIndex]);
		minHeightColumn = mChildLayouts[minHeightIndex];
		return minHeightColumn;
	}

	/**
	 * The page parameter hides the field of the same name. A success with items posts 1. A success
	 * with no items marks the fragment ready again and posts 3 only for page "1". A failed
	 * response or an exception posts 4.
	 */
	private void loadData(final String type,final String page) {

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					dataEntity = ApiHomeRequest.loadAllByType(type,page);

					System.out.println("fhfhf+++++++" + dataEntity);

					if (dataEntity != null && dataEntity.isSuccess()) {
						if (dataEntity.getResource().size() > 0) {
							handler.sendEmptyMessage(1);
						} else {
							isRefresh = true;
							if (page.equals("1")) {
								
								handler.sendEmptyMessage(3);
								
							}
						}

					} else {
						handler.sendEmptyMessage(4);
					}

				} catch (Exception e) {
					e.printStackTrace();
					
					handler.sendEmptyMessage(4);
					
					System.out.println("ddddddddddd----" + e);
				}
			}
		}).start();

	}
	
	/**
	 * 获得广告页面图片
	 */
	private void loadAdvertiseData(final String pageType) {
		// Every path posts message 2. On a failed response the entity is set to null. When an
		// exception is thrown the assignment never happens, so the field keeps its old value,
		// which is null on the first load.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					advertisesEntity = ApiHomeRequest
							.getHomeAdvertises(pageType);
					System.out.println("guanggao--------" + advertisesEntity);
					
					if (advertisesEntity != null
							&& advertisesEntity.isSuccess()) {
						
						handler.sendEmptyMessage(2);
					} else {
						advertisesEntity = null;
						handler.sendEmptyMessage(2);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(2);
					System.out.println("ddddddddddd----" + e);
				}
			}
		}).start();
	}
	public void initHeight() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.match_item_ll);
		// getHeight() returns 0 until layout has run. Every placed item is assumed to have this
		// one height.
		viewHeight =  layout.getHeight();	
		for(int i=0;i<WhichColumnHeight.length;i++){
			WhichColumnHeight[i]=viewPager.getHeight();
		}
		
	}
	
	protected class mViewOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// the avatar has no tag when the customer has no header picture
			if (v.getTag() == null) {
				return;
			}
			// Both ids are stored as Integer tags, and the avatar id is sent as a String extra
			// while the group id is sent as an int.
			int Id = (Integer) v.getTag();
			switch (v.getId()) {
			case R.id.main_match_item_header_iamge_iv:

				Intent intent01 = new Intent(getActivity(),
						PersonalHomePageActivity.class);
				intent01.putExtra("customerId", String.valueOf(Id));

				startActivity(intent01);

				break;
			case R.id.main_match_item_image_iv:

				Intent intent = new Intent(getActivity(),
						MatchDetailActivity.class);
				intent.putExtra("clothesGroupId", Id);
				startActivity(intent);

				break;
			default:
				break;
			}

		}
	}

}
