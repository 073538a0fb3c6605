/*
 * Shows a swipeable strip of five advertisement pictures above a list of outfit items laid out in
 * several columns, where items are loaded page by page as the user scrolls to the bottom. Setup
 * starts a background request for the advertisements. Its result reaches the main-thread handler,
 * which requests the first item page and fills the strip. Each item response is stored in
 * dataEntity by a worker thread, and the handler then builds the item views and drops each one
 * into the shortest column. The page and isRefresh fields tie the scroll-bottom callback to the
 * handler so that only one page request is outstanding at a time.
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

/**
 * 作品系列模块
 */
public class WorksplaceFragment extends LazyFragment {
	
	private LinearLayout main_ll;
	private LinearLayout[] mChildLayouts;
	private LinearLayout match_ll, minHeightColumn;
	private ViewPager viewPager;
	private View viewPagerItem;
	private List<View> viewPagerlist = new ArrayList<View>();
	private List<ImageView> mImageViews, mImageViewsItem, mHeaderImageViews;// 每一个小块内的图片显示对象
	private List<String> mImageUrls, advertiseUrls, mHeaderImageUrls;// 每张图片资源的地址
	private int columnCount;// 列的数目
	/**
	 * These are estimated heights, not measured ones, because findColumnToAdd adds a fixed 100 per
	 * item whatever the real view size.
	 */
	private int[] WhichColumnHeight;// 记录每一列高度的数组
	private ImageView[] indicator_imgs; // 定义指示器的图片
	/**
	 * Holds a real page position from 1 to count, so indicator index currentItem - 1 is the
	 * matching dot.
	 */
	private int currentItem; // 定义 一个表示：当前的位置
	/**
	 * The number of real advertisement pages; the pager holds two more as wrap-around copies.
	 */
	private int count = 5;// viewPager中ViewPagerItem个数
	private ViewPagerAdapter viewPagerAdapter;
	private MobileJsonEntity<HomePageAdvertising> advertisesEntity;
	private MobileJsonEntity<ClothesGroupPicture> dataEntity;
	private AsyncTaskLoadImages loadMoreImages;
	/**
	 * The total page count reported by the server, set in AddMatchItems; it stays 0 until a page
	 * has been handled.
	 */
	private int pageSize;
	/**
	 * Set to true once a page has been handled or has failed, and false when the next page is
	 * requested.
	 */
	private boolean isRefresh = false;
	private BorderScrollView borderScrollView;
	/**
	 * The 1-based number of the item page most recently requested.
	 */
	private int page = 1;

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.frame_main_worksplace);
		// The handler messages this thread posts run on the main thread only after this method
		// returns, so the views set up below are ready when they arrive.
		loadAdvertiseData("1");
		initMatchList();// 瀑布流加载图片数据项
		initIndicator();// 广告指示器
		initViewPager();// 广告轮播
	}

	public void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		// With count 5 this inflates 7 pages; positions 0 and 6 are copies of the last and first
		// real pages.
		int length = count + 2;// 多加两个ViewPagerItem是为了首尾循环效果，即第一个ViewPagerItem和最后一个ViewPagerItem
		for (int i = 0; i < length; i++) {
			viewPagerItem = inflater.inflate(R.layout.slide_viewpager_item,
					null);
			viewPagerItem.setTag(i);
			viewPagerItem.setOnClickListener(new onViewpagerItemClickListener());
			viewPagerlist.add(viewPagerItem);
		}
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				// Keeps the parent scroll view from taking over horizontal swipes; returning false
				// still lets the ViewPager handle the event.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		viewPager.setOnPageChangeListener(new ViewPagerListener());
	}

	public void setViewPagerData() {
		advertiseUrls = new ArrayList<String>();
		if(advertisesEntity.getResource()!=null){
			// Only the first advertisement record is used, and its five picture fields fill the
			// five real pages; when the resource is null the adapter gets an empty list.
			advertiseUrls.add("http://image.shop.example"+advertisesEntity.getResource().get(0).getPicture1());
			advertiseUrls.add("http://image.shop.example"+advertisesEntity.getResource().get(0).getPicture2());
			advertiseUrls.add("http://image.shop.example"+advertisesEntity.getResource().get(0).getPicture3());
			advertiseUrls.add("http://image.shop.example"+advertisesEntity.getResource().get(0).getPicture4());
			advertiseUrls.add("http://image.shop.example"+advertisesEntity.getResource().get(0).getPicture5());
		}	
		try {			
			viewPagerAdapter = new ViewPagerAdapter(viewPagerlist, advertiseUrls,getApplicationContext());			
			viewPager.setAdapter(viewPagerAdapter);
			// Starts on position 1, the first real page, because position 0 is the wrap-around
			// copy.
			viewPager.setCurrentItem(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private class ViewPagerListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageSelected(int position) {
			currentItem = position;
			// Example with count 5: selecting position 0 maps to 5, which differs from the
			// position, so the pager jumps to 5 without animation; that jump calls this method
			// again with 5, which now matches and highlights dot 4. Position 6 likewise jumps to
			// 1.
			if (position == 0) { // 第一张图时，指示器应当是第五个时
				currentItem = count;
			} else if (position == count + 1) {
				currentItem = 1;
			}
			if (currentItem == position) {
				for (int i = 0; i < indicator_imgs.length; i++) {
					indicator_imgs[i].setBackgroundResource(R.drawable.indicator);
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
	
	private void initIndicator() {
		// 每个广告页对应一个指示点，第一个默认选中
		indicator_imgs = new ImageView[this.count];
		ViewGroup v = (ViewGroup) findViewById(R.id.indicator);
		for (int i = 0; i < indicator_imgs.length; i++) {
			ImageView imgView = new ImageView(getApplicationContext());
			// These sizes and margins are raw pixels, not density-scaled units.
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
			v.addView(indicator_imgs[i]);
		}
	}

	// 初始化匹配实物展示列表
	public void initMatchList() {
		loadMoreImages = new AsyncTaskLoadImages(getApplicationContext());
		mImageViews = new ArrayList<ImageView>();
		mImageViewsItem=new ArrayList<ImageView>();
		mHeaderImageViews=new ArrayList<ImageView>();
		mImageUrls = new ArrayList<String>();
		mHeaderImageUrls=new ArrayList<String>();
		borderScrollView = (BorderScrollView) findViewById(R.id.main_worksplace_scrollview);
		match_ll = (LinearLayout) findViewById(R.id.main_worksplace_match_ll);
		main_ll = (LinearLayout) findViewById(R.id.main_worksplace_main_ll);
		// There is one column per child of the layout, and each child must be a LinearLayout or
		// the cast below fails.
		columnCount = match_ll.getChildCount();
		mChildLayouts = new LinearLayout[columnCount];
		WhichColumnHeight = new int[columnCount];
		for (int i = 0; i < columnCount; i++) {
			mChildLayouts[i] = (LinearLayout) match_ll.getChildAt(i);
		}
		borderScrollView.setOnBorderListener(new BorderScrollView.OnBorderListener() {
			@Override
			public void onTop() {
				
			}

			@Override
			public void onBottom() {
				// isRefresh blocks further requests until the current page has been handled. With
				// pageSize 3, reaching the bottom moves page to 2 and loads it; the next time page
				// becomes 3 and loads it; after that only the toast shows.
				if(isRefresh){
					page = page+1;
					if(page<=pageSize){
						loadData("1", String.valueOf(page));
						isRefresh = false;
					}else{
						Toast.makeText(getActivity(), R.string.has_not_any_datas, Toast.LENGTH_SHORT).show();
					}
				}
			}

		});
	}
	
	public void AddMatchItems() {
		// These lists are cleared so they hold only this page's views and addresses, while
		// mImageViews is never cleared and keeps growing across pages.
		mImageViewsItem.clear();
		mHeaderImageViews.clear();
		mHeaderImageUrls.clear();
		mImageUrls.clear();
		try {	
			pageSize = dataEntity.getPageSize();
			// This local count is the number of items in this response and hides the count field
			// used by the advertisement strip.
			int count = dataEntity.getCurrentCount();
			for (int i = 0; i < count; i++) {
				View view = inflater.inflate(R.layout.match_item, null);				
				ImageView imageView = (ImageView)view.findViewById(R.id.main_match_item_image_iv);												
				imageView.setOnClickListener(new mViewOnClickListener());
				
				ImageView headerImageView = (ImageView)view.findViewById(R.id.main_match_item_header_iamge_iv);												
				headerImageView.setOnClickListener(new mViewOnClickListener());
				
				TextView userName = (TextView)view.findViewById(R.id.main_match_item_username_tv);
				TextView collect = (TextView)view.findViewById(R.id.main_match_item_collect_tv);
				
				// The item view is still added to a column when the resource is null, just left
				// empty.
				if(dataEntity.getResource()!=null){					
					mImageViewsItem.add(imageView);
					mImageUrls.add("http://image.shop.example/"+dataEntity.getResource().get(i).getPath());
					imageView.setTag(dataEntity.getResource().get(i).getClothesGroupId());
					userName.setText(dataEntity.getResource().get(i).getCustomerName());
					collect.setText(String.valueOf(dataEntity.getResource().get(i).getCollect()));
					// The avatar gets a tag only when a header picture exists; otherwise its tag
					// stays null and the click listener ignores it.
					if(dataEntity.getResource().get(i).getCustomerHeaderPicture()!=null){
						mHeaderImageViews.add(headerImageView);
						mHeaderImageUrls.add("http://image.shop.example/"+dataEntity.getResource().get(i).getCustomerHeaderPicture().getPath());
						headerImageView.setTag(dataEntity.getResource().get(i).getCustomerId());
					}				
				}					
				findColumnToAdd().addView(view);
			}
		} catch (Exception e) {
			System.out.println("48847frf-----"+e);
		}	
		// mImageViewsItem ends up holding this page's item images followed by its avatars, and
		// that combined order is appended to mImageViews.
		mImageViewsItem.addAll(mHeaderImageViews);
		mImageViews.addAll(mImageViewsItem);
		loadMoreImages.loadImages(mImageUrls, mImageViews,true);
		loadMoreImages.loadImages(mHeaderImageUrls, mImageViews,false);
	}

	/**
	 * Picks the column with the smallest recorded height, taking the lowest index on ties. Example
	 * with two columns: heights 0,0 choose column 0, giving 100,0; next is column 1, giving
	 * 100,100; then column 0 again.
	 */
	private LinearLayout findColumnToAdd() {
		int minHeightColumnOrder = 0;
		for (int i = 1; i < columnCount; i++) {
			if (WhichColumnHeight[i] < WhichColumnHeight[minHeightColumnOrder])
				minHeightColumnOrder = i;
		}
		// 给它指定高度
		WhichColumnHeight[minHeightColumnOrder] += 100;
		minHeightColumn = mChildLayouts[minHeightColumnOrder];
		return minHeightColumn;
	}

	/**
	 * These are the message codes that worker threads post to the handler below.
	 */
	private static final int LOAD_DATA = 1;
	private static final int UPDATE_DATA = 2;
	private static final int NO_DATA = 3;
	private static final int DATA_FAIL = 4;
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == LOAD_DATA) {
				AddMatchItems();
				// Allows the next scroll-bottom event to request another page.
				isRefresh = true;
			} else if (msg.what == UPDATE_DATA) {
				// The first page of items is requested here after a successful advertisement
				// response, or directly when the advertisement request fails.
				loadData("1", String.valueOf(page));
				setViewPagerData();
			}else if(msg.what == NO_DATA){
				View layout = inflater.inflate(R.layout.no_data_tip, null);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,android.view.ViewGroup.LayoutParams.FILL_PARENT);
				layout.setLayoutParams(lp);
				main_ll.addView(layout);
			}else if(msg.what == DATA_FAIL){
				// A failed page is rolled back so the next bottom event retries it. Example: page
				// 2 fails, page becomes 1, and the next bottom moves it back to 2 and requests it
				// again.
				if(page>1){
					page = page-1;
					isRefresh = true;
				}
				if(getActivity()!=null){
					Toast.makeText(getActivity(), R.string.get_data_fail, Toast.LENGTH_SHORT).show();
				}
			}
		}
	};
	
	// 加载数据
	private void loadData(final String type,final String page) {
		// The network call runs on a new thread; dataEntity is written here and read later on the
		// main thread by AddMatchItems after LOAD_DATA.
		new Thread(){
			public void run(){
				try {
					dataEntity = ApiHomeRequest.loadAllByType(type,page);
					System.out.println("fhfhf+++++++"+String.valueOf(dataEntity));
					if(dataEntity!=null&&dataEntity.isSuccess()){
						// An empty page still re-enables paging, but the no-data tip is shown only
						// when the empty page is the first one.
						if (dataEntity.getResource().size()>0) {
							handler.sendEmptyMessage(LOAD_DATA);
						} else {//首次加载数据为空时，显示一个默认错误页面
							isRefresh = true;
							if(page.equals("1")){
								handler.sendEmptyMessage(NO_DATA);
							}
						}
					}else{
						handler.sendEmptyMessage(DATA_FAIL);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(DATA_FAIL);
				}	
			}
		}.start();
	}
	//加载广告数据
	private void loadAdvertiseData(final String pageType){
		// A failed advertisement request posts DATA_FAIL to show a toast and requests the item
		// page straight from this worker thread, so the items do not depend on the advertisements.
		new Thread(new Runnable() {			
			@Override
			public void run() {
				try {
					advertisesEntity = ApiHomeRequest.getHomeAdvertises(pageType);
					System.out.println("guanggao--------"+String.valueOf(advertisesEntity));
					if(advertisesEntity!=null&&advertisesEntity.isSuccess()){
						handler.sendEmptyMessage(UPDATE_DATA);
					}else{
						handler.sendEmptyMessage(DATA_FAIL);
						loadData("1", String.valueOf(page));
					}
				} catch (Exception e) {		
					e.printStackTrace();
					System.out.println("ddddddddddd----"+e);
					handler.sendEmptyMessage(DATA_FAIL);
					loadData("1", String.valueOf(page));
				}
			}
		}).start();
	}
	
	/**
	 * Both the item picture and the avatar use this listener; each view's id decides which screen
	 * opens, and its tag holds the id passed along.
	 */
	protected class mViewOnClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// 没有头像的用户不设置标签
			if (v.getTag() == null) {
				return;
			}
			// This relies on the tag being an Integer, which AddMatchItems sets from the item's
			// group id or the customer id.
			int id = (Integer) v.getTag();					
			switch (v.getId()) {
			case R.id.main_match_item_image_iv:
				Intent intent = new Intent(WorksplaceFragment.this.getActivity(), MatchDetailActivity.class);
				intent.putExtra("clothesGroupId", id);
				startActivity(intent);
				break;
			case R.id.main_match_item_header_iamge_iv:	
				Intent in = new Intent(WorksplaceFragment.this.getActivity(), PersonalHomePageActivity.class);
				// The customer id is passed as a String extra, while the clothes group id above is
				// passed as an int.
				in.putExtra("customerId", String.valueOf(id));
				startActivity(in);
				break;
			default:
				break;
			}						
		}		
	}
		

}
