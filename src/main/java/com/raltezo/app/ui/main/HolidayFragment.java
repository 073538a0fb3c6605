/*
 * Shows a holiday feed: a looping banner of five advertising images on top and a multi-column list
 * of outfit entries below, which loads more pages when scrolled to the bottom. Network calls run
 * on plain worker threads. Each stores its result in a field and posts a message code to the
 * handler, which does all view work. The ad request comes first, and the handler then starts the
 * first list request and fills the banner. Each list item is placed in the shortest column, and
 * taps open outfit details or a user's home page.
 */
package com.raltezo.app.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.api.getdata.ApiHomeRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.basedata.HomePageAdvertising;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.raltezo.app.R;
import com.raltezo.app.adapter.ViewPagerAdapter;
import com.raltezo.app.common.AsyncTaskLoadImages;
import com.raltezo.app.ui.fragment.LazyFragment;
import com.raltezo.app.ui.oudacircle.PersonalHomePageActivity;
import com.raltezo.app.widget.BorderScrollView;

import java.util.ArrayList;
import java.util.List;

public class HolidayFragment extends LazyFragment {

	/**
	 * Request client fetched once when the class loads and shared by all instances.
	 */
	static OudaHttpRequestClient client = null;

	static {
		client = OudaHttpRequestClient.getSingle();
	}

	private ViewPager viewPager;
	private View viewPagerItem;
	private List<View> viewPagerlist = new ArrayList<View>();
	private ViewPagerAdapter viewPagerAdapter;
	private ImageView[] indicator_imgs;
	/**
	 * Number of real banner slides and indicator dots; the pager holds count + 2 pages so it can
	 * wrap around.
	 */
	private int count = 5;
	private int currentItem;
	private LinearLayout[] mChildLayouts;
	/**
	 * Estimated height of each column, parallel to mChildLayouts, used to pick where the next item
	 * goes.
	 */
	private int[] WhichColumnHeight;
	private LinearLayout minHeightColumn;
	private int columnCount;
	private List<ImageView> mImageViews;
	private BorderScrollView borderScrollView;
	private LinearLayout match_ll;

	private LinearLayout main_ll;

	private List<ImageView> mImageViewsItem;
	private List<ImageView> mHeaderImageViews;
	private List<String> advertiseUrls;

	private List<String> mImageUrls;

	private List<String> mHeaderImageUrls;

	private AsyncTaskLoadImages loadMoreImages;

	private MobileJsonEntity<ClothesGroupPicture> dataEntity;
	private MobileJsonEntity<HomePageAdvertising> advertisesEntity;

	/**
	 * Gate for bottom-of-scroll loading: true means no list request is pending. Volatile because
	 * worker threads write it while the UI thread reads it.
	 */
	private volatile boolean isRefresh = false;

	/**
	 * Current list page number, starting at 1; moved forward on scroll and back on a failed later
	 * page.
	 */
	private int page = 1;

	/**
	 * Page limit reported by the last loaded page; a new page is requested only while page stays
	 * below it.
	 */
	private int pageSize;

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		// 设置主界面视图
		setContentView(R.layout.frame_main_holiday);
		// 加载广告数据
		loadAdvertiseData("0");// 节日为0
		// 初始化搭配列表
		initMatchList();
		// 轮播图部分
		initIndicator();
		initViewPager();
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message codes: 1 means a list page arrived, 2 means the ads loaded, 3 means the
			// first page came back empty, and 4 means a request failed. The first list page is
			// requested once the ad request finishes, whether or not it succeeds.
			if (msg.what == 1) {
				AddMatchItems();
				// Scroll loading reopens only after this page's views have been added.
				isRefresh = true;
			} else if (msg.what == 2) {
				// 加载列表数据
				loadData("5", String.valueOf(page));
				// 设置广告URL并展示
				setViewPagerData();
			} else if (msg.what == 3) {
				// The first page came back empty, so a full-size no-data view is appended to the
				// main layout.
				View view = inflater.inflate(R.layout.no_data_tip, null);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				view.setLayoutParams(params);
				main_ll.addView(view);
			} else if (msg.what == 4) {
				// A failed later page undoes the increment from onBottom and reopens loading so
				// the same page can be tried again; a failure on page 1 leaves isRefresh false.
				if (page > 1) {
					page--;
					isRefresh = true;
				}
				if (getActivity() != null) {
					Toast.makeText(getActivity(), R.string.get_data_fail, Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	public void initViewPager() {

		viewPager = (ViewPager) findViewById(R.id.view_pager);

		// With count 5 the pager holds seven pages: 0 and 6 are wrap-around copies, and 1 to 5 are
		// the real slides.
		int length = count + 2; // 首尾各多一页用于循环

		for (int i = 0; i < length; i++) {
			viewPagerItem = inflater.inflate(R.layout.slide_viewpager_item,
					null);
			// Each page is tagged with its position, 0 to count + 1.
			viewPagerItem.setTag(i);
			viewPagerItem.setOnClickListener(new onViewpagerItemClickListener());
			viewPagerlist.add(viewPagerItem);
		}
		// 防止ViewPager和主ScrollView滑动冲突
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Asking the parent not to intercept keeps the vertical scroll view from taking
				// horizontal swipes; returning false lets the pager still handle the event.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});

		viewPager.setOnPageChangeListener(new ViewPagerListener());

	}

	public void setViewPagerData() {

		advertiseUrls = new ArrayList<String>();
		// All five picture paths come from the first ad record, one per real slide; with no
		// records the URL list stays empty.
		if (advertisesEntity.getResource() != null) {
			advertiseUrls.add("http://image.oudalady.com"
					+ advertisesEntity.getResource().get(0).getPicture1());
			advertiseUrls.add("http://image.oudalady.com"
					+ advertisesEntity.getResource().get(0).getPicture2());
			advertiseUrls.add("http://image.oudalady.com"
					+ advertisesEntity.getResource().get(0).getPicture3());
			advertiseUrls.add("http://image.oudalady.com"
					+ advertisesEntity.getResource().get(0).getPicture4());
			advertiseUrls.add("http://image.oudalady.com"
					+ advertisesEntity.getResource().get(0).getPicture5());
		}
		try {
			viewPagerAdapter = new ViewPagerAdapter(viewPagerlist,
					advertiseUrls, getApplicationContext());
			viewPager.setAdapter(viewPagerAdapter);
			// Position 1 is the first real slide, so the banner starts with a wrap-around page on
			// each side.
			viewPager.setCurrentItem(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private class ViewPagerListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int index) {
			// Maps a pager position to a real slide 1..count. With count 5, position 0 maps to 5
			// and position 6 maps to 1. In those cases the pager jumps to the real page without
			// animation, which calls this method again with the mapped index, and only then is the
			// dot updated. For position 3, dot index 2 gets the focused background.
			currentItem = index;
			if (index == 0) {
				currentItem = count;
			} else if (index == count + 1) {
				currentItem = 1;
			}
			if (currentItem == index) {
				for (int i = 0; i < indicator_imgs.length; i++) {
					indicator_imgs[i]
							.setBackgroundResource(R.drawable.indicator);
				}
				indicator_imgs[currentItem - 1]
						.setBackgroundResource(R.drawable.indicator_focused);
			} else {
				viewPager.setCurrentItem(currentItem, false);
			}
		}
	}

	public class onViewpagerItemClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
		}
	}

	// 初始化指示点
	private void initIndicator() {
		// One dot per real slide; the first starts focused to match setCurrentItem(1).
		indicator_imgs = new ImageView[count];
		View v = findViewById(R.id.indicator);
		for (int i = 0; i < count; i++) {
			ImageView imgView = new ImageView(getApplicationContext());
			// Size and margins are raw pixel values.
			LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(10, 10);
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

	// 初始化搭配列表
	public void initMatchList() {

		// 异步加载图片
		loadMoreImages = new AsyncTaskLoadImages(getApplicationContext());

		mImageViews = new ArrayList<ImageView>();
		mImageViewsItem = new ArrayList<ImageView>();
		mHeaderImageViews = new ArrayList<ImageView>();

		mImageUrls = new ArrayList<String>();
		mHeaderImageUrls = new ArrayList<String>();

		// 控件
		borderScrollView = (BorderScrollView) findViewById(R.id.main_holiday_scrollview);
		match_ll = (LinearLayout) findViewById(R.id.main_holiday_match_linearlayout);
		main_ll = (LinearLayout) findViewById(R.id.main_holiday_main_ll);
		// The column count comes from the layout: every child of match_ll must be a LinearLayout,
		// and each one is a column.
		columnCount = match_ll.getChildCount();
		mChildLayouts = new LinearLayout[columnCount];
		WhichColumnHeight = new int[columnCount];

		for (int i = 0; i < columnCount; i++) {
			mChildLayouts[i] = (LinearLayout) match_ll.getChildAt(i);
		}

		// 滚动到底部加载更多其余数据
		borderScrollView.setOnBorderListener(new BorderScrollView.OnBorderListener() {
			// 上边界
			@Override
			public void onTop() {

			}

			// 下边界
			@Override
			public void onBottom() {

				// isRefresh blocks a second request while one is in flight. It is set back once a
				// successful response has been handled.
				if (isRefresh) {
					// Example: with page 1 and pageSize 3, the first bottom reach asks for page 2;
					// the next makes page 3, which is not below 3, so only a toast is shown.
					page++;
					if (page < pageSize) {
						loadData("5", String.valueOf(page));
						// The gate closes right after the request starts. It reopens when the
						// handler gets a non-empty page or a failed later page, or when loadData
						// sees an empty page.
						isRefresh = false;
					} else {
						Toast.makeText(getActivity(),
								R.string.has_not_any_datas, 0).show();
					}
				}
			}
		});
	}

	// 添加列表
	public void AddMatchItems() {

		// These view and URL lists are rebuilt for each page, while mImageViews keeps growing
		// across pages.
		mImageViewsItem.clear();
		mHeaderImageViews.clear();
		mHeaderImageUrls.clear();
		mImageUrls.clear();

		try {
			pageSize = dataEntity.getPageSize();
			// currentCount sets how many items are inflated. An exception inside the loop ends it,
			// and the views collected so far still get their images requested.
			int currentCount = dataEntity.getCurrentCount();

			for (int i = 0; i < currentCount; i++) {

				View view = inflater.inflate(R.layout.match_item, null);
				ImageView imageView = (ImageView) view
						.findViewById(R.id.main_match_item_image_iv);
				imageView.setOnClickListener(new mViewOnClickListener());
				ImageView imageView2 = (ImageView) view
						.findViewById(R.id.main_match_item_header_iamge_iv);
				imageView2.setOnClickListener(new mViewOnClickListener());

				TextView userName = (TextView) view
						.findViewById(R.id.main_match_item_username_tv);
				TextView collect = (TextView) view
						.findViewById(R.id.main_match_item_collect_tv);

				// Items without resource data are still added to a column, only without text, tag
				// or image.
				if (dataEntity.getResource() != null) {
					mImageViewsItem.add(imageView);
					mImageUrls.add("http://image.oudalady.com/"
							+ dataEntity.getResource().get(i).getPath());
					imageView.setTag(dataEntity.getResource().get(i)
							.getClothesGroupId());
					userName.setText(dataEntity.getResource().get(i)
							.getCustomerName());
					collect.setText(String.valueOf(dataEntity.getResource()
							.get(i).getCollect()));

					// Avatars are optional: without one, the header view gets no tag and the click
					// listener ignores it.
					if (dataEntity.getResource().get(i)
							.getCustomerHeaderPicture() != null) {
						mHeaderImageViews.add(imageView2);
						mHeaderImageUrls
								.add("http://image.oudalady.com/"
										+ dataEntity.getResource().get(i)
												.getCustomerHeaderPicture()
												.getPath());
						imageView2.setTag(dataEntity.getResource().get(i)
								.getCustomerId());
					}
				}

				findColumnToAdd().addView(view);
			}
		} catch (Exception e) {
			System.out.println("48847frf-----" + e);
		}

		// Item views, then header views, are appended to mImageViews, and both load calls receive
		// that growing list along with this page's URLs.
		mImageViewsItem.addAll(mHeaderImageViews);
		mImageViews.addAll(mImageViewsItem);

		loadMoreImages.loadImages(mImageUrls, mImageViews, false);
		loadMoreImages.loadImages(mHeaderImageUrls, mImageViews, false);

	}

	// 逐列添加列表
	private LinearLayout findColumnToAdd() {
		// Picks the column with the lowest estimated height, and the strict comparison sends ties
		// to the leftmost. With two columns at 0 and 0, the first item goes to column 0 (100, 0),
		// the next to column 1 (100, 100), then column 0 again, so items alternate.
		int t = 0;
		for (int i = 1; i < columnCount; i++) {
			if (WhichColumnHeight[i] < WhichColumnHeight[t]) {
				t = i;
			}
		}
		// 每添加一项，该列高度固定增加100
		WhichColumnHeight[t] += 100;
		minHeightColumn = mChildLayouts[t];
		return minHeightColumn;
	}

	/**
	 * 加载列表数据
	 */
	private void loadData(final String type, final String page) {
		// The result is stored in dataEntity before a code is posted, so the handler reads
		// whatever the latest request wrote.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {

					dataEntity = ApiHomeRequest.loadAllByType(type, page);

					System.out.println("yyyyyy--------"
							+ String.valueOf(dataEntity));

					if (dataEntity != null && dataEntity.isSuccess()) {

						// A non-empty page goes to the handler as code 1. An empty page reopens
						// loading, and only on page 1 does it show the no-data view.
						if (dataEntity.getResource().size() > 0) {
							handler.sendEmptyMessage(1);
						} else {
							isRefresh = true;
							if (page.equals("1")) {
								handler.sendEmptyMessage(3);
							}
						}

					} else {
						// Both an unsuccessful response and an exception report code 4.
						handler.sendEmptyMessage(4);
					}

				} catch (Exception e) {
					System.out.println("ffhh--------" + e);
					e.printStackTrace();
					handler.sendEmptyMessage(4);
				}

			}
		}).start();
	}

	/**
	 * 加载广告数据
	 */
	private void loadAdvertiseData(final String pageType) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {

					advertisesEntity = ApiHomeRequest
							.getHomeAdvertises(pageType);

					System.out.println("guanggao--------"
							+ String.valueOf(advertisesEntity));

					// On failure the list request is started here, because the handler starts it
					// only for code 2; the banner then gets no adapter.
					if (advertisesEntity != null
							&& advertisesEntity.isSuccess()) {
						handler.sendEmptyMessage(2);
					} else {
						handler.sendEmptyMessage(4);
						loadData("5", String.valueOf(page));
					}

				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("ddddddddddd----" + e);
					handler.sendEmptyMessage(4);
					loadData("5", String.valueOf(page));
				}

			}
		}).start();
	}

	protected class mViewOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The tag holds a clothes-group id on outfit images and a customer id on avatar
			// images.
			Object tag = v.getTag();
			// 没有头像的项未设置tag
			if (tag == null) {
				return;
			}
			int Id = (Integer) tag;
			// The outfit id is passed as an int extra, the customer id as a String extra.
			switch (v.getId()) {
			case R.id.main_match_item_image_iv:
				Intent intent = new Intent(getActivity(),
						MatchDetailActivity.class);
				intent.putExtra("clothesGroupId", Id);
				startActivity(intent);
				break;

			case R.id.main_match_item_header_iamge_iv:
				Intent intent01 = new Intent(getActivity(),
						PersonalHomePageActivity.class);
				intent01.putExtra("customerId", String.valueOf(Id));
				startActivity(intent01);
				break;

			default:
				break;

			}
		}
	}

}
