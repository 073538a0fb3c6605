/*
 * Builds a shopping home screen: a looping advertisement banner above a multi-column, page-by-page
 * list of outfit items. On lazy creation the advertisement request runs on a background thread and
 * always ends by posting message 2 to the handler. That message requests the first item page,
 * measures heights and fills the banner. Item pages are fetched on background threads into the
 * shared dataEntity field and passed to the main thread through handler messages 1, 3 and 4.
 * isRefresh lets the scroll view's top and bottom callbacks start a request only after the
 * previous one has answered, and each new item goes into the currently shortest column.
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

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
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

public class ShoppingFragment extends LazyFragment{
	private LinearLayout main_ll;
	private BorderScrollView borderScrollView;
	private LinearLayout match_ll,minHeightColumn;
	private View viewPagerItem;
	/**
	 * columnCount is the number of children of match_ll. pageSize is computed from the first
	 * page's response.
	 */
	private int columnCount,pageSize;
	private AsyncTaskLoadImages12 loadImages;
	private AsyncTaskLoadImages11 loadHeaderImages;
		
	private LinearLayout[] mChildLayouts;
	/**
	 * Running bottom position of each column. It starts at the banner height and grows by
	 * viewHeight for every item placed, which is what findColumnToAdd compares.
	 */
	private int[] WhichColumnHeight;
	/**
	 * Measured once in initHeight from match_item_ll. Every item is counted as adding this same
	 * height.
	 */
	private int viewHeight;
	private List<String> mImageUrls;
	private List<String> mHeaderImageUrls;
	private List<ImageView> mImageViews;
	private List<ImageView> mHeaderImageViews;
	
	/**
	 * Number of real banner pages and indicator dots. The pager holds count + 2 views, where
	 * positions 0 and count + 1 are wrap-around copies.
	 */
	private int count = 5 ;
	/**
	 * True when no item request is in flight, so a scroll-edge callback may start one.
	 */
	private boolean isRefresh = false;
	private int page =1;
	private int currentItem;
	
	private ViewPager viewPager;
	private ImageView[] indicator_imgs;
	private List<String> advertiseUrls;
	private List<View> viewPagerlist=new ArrayList<View>();
	private ViewPagerAdapter viewPagerAdapter;
	
	/**
	 * Formats prices to two decimals, so 12.5 is shown as "12.50".
	 */
	private DecimalFormat df = new DecimalFormat("0.00");
	/**
	 * Written by the loading threads and read on the main thread once the handler message arrives.
	 */
	private MobileJsonEntity<ClothesGroupPicture> dataEntity;
	private MobileJsonEntity<HomePageAdvertising> advertisesEntity;
	
	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.frame_main_shopping);
		
		// The handler runs the follow-up on the main thread, after the init calls below have
		// created the views it uses.
		loadAdvertiseData("4");
		
		initMatchList();
		initIndicator();
		initViewPager();
		initgotoMatch();
	}

	public void initViewPager(){
		
		viewPager = (ViewPager)findViewById(R.id.view_pager);
		
	
		// Adds one extra page at each end for wrapping. Each page is tagged with its index.
		for (int i = 0; i < count + 2; i++) {
			viewPagerItem = inflater.inflate(R.layout.slide_viewpager_item, null);
			viewPagerItem.setTag(i);
			viewPagerItem.setOnClickListener(new onViewpagerItemClickListener());
			viewPagerlist.add(viewPagerItem);
		}
		viewPager.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 当ViewPager与Scrollview嵌套, 解决冲突
				v.getParent().requestDisallowInterceptTouchEvent(true);
				// Returning false leaves the touch to the pager's own handling.
				return false;
			}
		});
		viewPager.setOnPageChangeListener(new ViewPagerListener());
	
	}
	public void setViewPagerData(){

		advertiseUrls = new ArrayList<String>();
		// The five banner URLs come from the first record only. Each one ends with "@", the screen
		// width and "w".
		if (advertisesEntity.getResource() != null) {
			advertiseUrls.add("http://image2.fashion.example" + advertisesEntity.getResource().get(0).getPicture1()+"@"+(ScreenUtils.getScreenWidth(getActivity()))+"w");
			advertiseUrls.add("http://image2.fashion.example" + advertisesEntity.getResource().get(0).getPicture2()+"@"+(ScreenUtils.getScreenWidth(getActivity()))+"w");
			advertiseUrls.add("http://image2.fashion.example" + advertisesEntity.getResource().get(0).getPicture3()+"@"+(ScreenUtils.getScreenWidth(getActivity()))+"w");
			advertiseUrls.add("http://image2.fashion.example" + advertisesEntity.getResource().get(0).getPicture4()+"@"+(ScreenUtils.getScreenWidth(getActivity()))+"w");
			advertiseUrls.add("http://image2.fashion.example" + advertisesEntity.getResource().get(0).getPicture5()+"@"+(ScreenUtils.getScreenWidth(getActivity()))+"w");
		}
		try {
			viewPagerAdapter = new ViewPagerAdapter(viewPagerlist, advertiseUrls,
					getApplicationContext());
			viewPager.setAdapter(viewPagerAdapter);
			
			// Starts on position 1, the first real page, because position 0 is the wrap copy.
			viewPager.setCurrentItem(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void initIndicator() {
		// One dot per real banner page, with the first one shown as focused.
		indicator_imgs = new ImageView[count];
		View v = findViewById(R.id.indicator);
		for (int i = 0; i < count; i++) {
			ImageView imgView = new ImageView(getApplicationContext());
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
			((ViewGroup)v).addView(indicator_imgs[i]);
		}
	}
	public void initMatchList(){
		loadImages = new AsyncTaskLoadImages12(getApplicationContext());
		loadHeaderImages = new AsyncTaskLoadImages11(getApplicationContext());
	
		mImageViews = new ArrayList<ImageView>();
		mHeaderImageViews= new ArrayList<ImageView>();
		mImageUrls = new ArrayList<String>();
		mHeaderImageUrls = new ArrayList<String>();
		
		borderScrollView = (BorderScrollView)findViewById(R.id.main_shopping_scrollview);
		match_ll = (LinearLayout)findViewById(R.id.main_shopping_match_linearlayout);
		main_ll = (LinearLayout)findViewById(R.id.main_shopping_main_ll);
		
		// Each child of match_ll is one column and is cast to LinearLayout.
		columnCount = match_ll.getChildCount();
		mChildLayouts= new LinearLayout[columnCount];
		WhichColumnHeight=new int[columnCount];
		
		for (int i = 0; i < columnCount; i++) {
			mChildLayouts[i] = (LinearLayout)match_ll.getChildAt(i);
		}
		borderScrollView.setOnBorderListener(new BorderScrollView.OnBorderListener() {
			
			@Override
			public void onTop() {
				// A pull at the top resets everything and reloads page 1. The lists are cleared so
				// the new loaders receive only the fresh items.
				if (isRefresh) {
					loadImages = new AsyncTaskLoadImages12(getApplicationContext());
					loadHeaderImages = new AsyncTaskLoadImages11(getApplicationContext());
				
					mImageUrls.clear();
					mHeaderImageUrls.clear();
					mImageViews.clear();
					mHeaderImageViews.clear();
					page = 1;
					loadData(String.valueOf(page));
					isRefresh = false;
					
					main_ll.removeAllViews();
					for (int i = 0; i < columnCount; i++) {
						mChildLayouts[i].removeAllViews();
						// Column heights restart at the banner height, as in initHeight.
						WhichColumnHeight[i] = viewPager.getHeight();
					}
				}
			}
			@Override
			public void onBottom() {
				// page is incremented before the check. With pageSize 5, reaching the bottom while
				// page is 5 makes it 6, so a toast shows and isRefresh stays true; each further
				// bottom event increments page again.
				if (isRefresh) {
					page++;
					if (page <= pageSize) {
						loadData(String.valueOf(page));
						isRefresh = false;
					}else {
						Toast.makeText(getActivity(), R.string.has_not_any_datas, Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		
	}
	public void AddMatchItems(){
		try{
		// The page count is totalCount / currentCount + 1. For example, 45 / 10 + 1 = 5, and
		// onBottom then loads pages 1 to 4. It is taken from the first page only, whose count is
		// the full page size. A currentCount of 0 on the first page throws here, and the catch
		// below skips the whole batch.
		if (page == 1) {
			pageSize = dataEntity.getTotalCount() / dataEntity.getCurrentCount() +1;
		}
		
		// One view is inflated and filled for each record in this response.
		int currentCount = dataEntity.getCurrentCount();
		for (int i = 0; i < currentCount; i++) {
			View view = inflater.inflate(R.layout.match_item, null);
			ImageView imageView = (ImageView)view.findViewById(R.id.main_match_item_image_iv);
			imageView.setOnClickListener(new mViewOnClickListener());
			ImageView imageView2 = (ImageView)view.findViewById(R.id.main_match_item_header_iamge_iv);
			imageView2.setOnClickListener(new mViewOnClickListener());
			
			TextView userName = (TextView)view.findViewById(R.id.main_match_item_username_tv);
			TextView collect = (TextView)view.findViewById(R.id.main_match_item_collect_tv);
			TextView totalPrice_tv = (TextView) view.findViewById(R.id.match_item_total_price_tv);
			totalPrice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
			TextView matchPrice_tv = (TextView)view.findViewById(R.id.match_item_match_price_tv);
			
			if (dataEntity.getResource() != null) {
				// The image is requested at half the screen width. The clothes group id is the
				// plain tag that the click listener reads, and the same URL is also stored under
				// the image_url tag key.
				mImageUrls.add("http://image2.fashion.example/"+dataEntity.getResource().get(i).getPath()+"@"+(ScreenUtils.getScreenWidth(getActivity())/2)+"w");
				imageView.setTag(dataEntity.getResource().get(i).getClothesGroupId());
				imageView.setTag(R.string.image_url, "http://image2.fashion.example/"+dataEntity.getResource().get(i).getPath()+"@"+(ScreenUtils.getScreenWidth(getActivity())/2)+"w");
				
				userName.setText(dataEntity.getResource().get(i).getCustomerName());
				collect.setText(String.valueOf(dataEntity.getResource().get(i).getCollect()));
				totalPrice_tv.setText(df.format(dataEntity.getResource().get(i).getTotalMoney()) );
				matchPrice_tv.setText(df.format(dataEntity.getResource().get(i).getCollocationMoney()));
				
				// A header view gets a tag and joins the loader list only when a header picture
				// exists. Otherwise it keeps no tag, and its clicks are ignored.
				if(dataEntity.getResource().get(i).getCustomerHeaderPicture() != null){
					mHeaderImageViews.add(imageView2);
					mHeaderImageUrls.add("http://image2.fashion.example/"+dataEntity.getResource().get(i).getCustomerHeaderPicture().getPath()+"@"+(ScreenUtils.getScreenWidth(getActivity())/5)+"w");
					imageView2.setTag(dataEntity.getResource().get(i).getCustomerId());
				}
			}
			// findColumnToAdd also stores the item's top and bottom positions on the image view's
			// tags.
			findColumnToAdd(imageView).addView(view);
			mImageViews.add(imageView);
		}
		
		// The lists hold every item since the last reset, so each call also passes the earlier
		// pages. The item loader and the header loader receive different boolean flags.
		loadImages.loadImages(mImageUrls, mImageViews,true);
			loadHeaderImages.loadImages(mHeaderImageUrls, mHeaderImageViews, false);
		borderScrollView.setmImageViewList(mImageViews);
		}catch(Exception e){
			System.out.println("48847frf-----"+e);
		}
	}
	/**
	 * Picks the shortest column, with ties going to the lower index. For heights {900, 700} and
	 * viewHeight 300, index 1 is chosen, the top tag becomes 700, and the column and bottom tag
	 * become 1000.
	 */
	private LinearLayout findColumnToAdd(ImageView imageView) {  
        int index =0;  
        // 找到高度最小的那一列  
        for (int i = 1; i < columnCount; i++) {  
            if (WhichColumnHeight[i] < WhichColumnHeight[index]) {  
                index = i;  
            }  
        }  
          
        imageView.setTag(R.string.border_top, WhichColumnHeight[index]);  
        WhichColumnHeight[index] = WhichColumnHeight[index] + viewHeight;  
        imageView.setTag(R.string.border_bottom, WhichColumnHeight[index]);  
          
        minHeightColumn =  mChildLayouts[index];  
        return minHeightColumn;  
    }  
	public void initgotoMatch(){
		ImageView goToMatch_iv = (ImageView)findViewById(R.id.main_shopping_goto_match_iv);
		goToMatch_iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MatchBoardActivity.class);
				startActivity(intent);
			}
		});
	}
	/**
	 * Non-empty success posts message 1. Empty success sets isRefresh and posts message 3 only for
	 * page "1". Null, failure or an exception posts message 4.
	 */
	private void loadData(final String page) {
		new Thread() {
			@Override
			public void run() {
				try {
					// 获取数据
					dataEntity = ApiClothesGroupRequest.getEveryDayCollocationByAll(page);
					System.out.println("fhfhf+++++++"+dataEntity);
					// 获取数据，提取结果
					if (dataEntity != null && dataEntity.isSuccess()) {
						// 获取数据成功
						if (dataEntity.getResource().size() > 0) {
							handler.sendEmptyMessage(1);
						}else {
							isRefresh = true;
							if(page.equals("1")){
								// 第一页无数据
								handler.sendEmptyMessage(3);
							}
						}
					}else {
						// 获取数据失败
						handler.sendEmptyMessage(4);
					}
				}catch (Exception e) {
					e.printStackTrace();
					// 获取数据失败
					handler.sendEmptyMessage(4);
				}
			}
		}.start();
		
	}
	/**
	 * Success posts message 2 and returns. Failure or an exception clears advertisesEntity and
	 * then posts message 2, so one message 2 arrives either way.
	 */
	private void loadAdvertiseData(final String pageType) {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					
					// 获取数据
					advertisesEntity = ApiHomeRequest.getHomeAdvertises(pageType);
					System.out.println("guanggao--------"+advertisesEntity);
					// 获取数据，提取结果
					if (advertisesEntity != null && advertisesEntity.isSuccess()) {
						// 获取数据成功
						handler.sendEmptyMessage(2);
						return;
					} 
				} catch (Exception e) {
					e.printStackTrace();
					 System.out.println("ddddddddddd----"+e);
				}
				advertisesEntity = null;
				handler.sendEmptyMessage(2);
			}
		}).start();
	}
	/**
	 * handler处理运行结果的消息类
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			// The message codes are 1 for items loaded, 2 for the advertisement request finished,
			// 3 for an empty first page and 4 for a failed item request.
			if (msg.what == 1) {
				// 获取数据成功
				AddMatchItems();
				isRefresh = true;
			} else if (msg.what == 2) {
				// The first page of items is requested once the advertisements request finishes;
				// the banner is set only when it succeeded.
				loadData(String.valueOf(page));
				// initHeight reads measured sizes, so it runs here rather than during creation.
				initHeight();
				if (advertisesEntity != null) {
					setViewPagerData();
				}
			} else if (msg.what == 3) {
				// The empty-state view fills main_ll.
				View view = inflater.inflate(R.layout.no_data_tip, null);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
				view.setLayoutParams(params);
				main_ll.addView(view);
				
			} else if (msg.what == 4) {
				// Undoes the increment from onBottom so the next bottom scroll retries the same
				// page. Page 1 is never reduced below 1.
				if (page > 1) {
					page--;
				}
				isRefresh = true;
				// The toast is shown only while the fragment is attached to an activity.
				if (getActivity() != null) {
					Toast.makeText(getActivity(), R.string.get_data_fail, Toast.LENGTH_SHORT).show();
				}
			}
		}
	};
	/**
	 * Every column starts at the banner's height, so the first items are placed below it.
	 */
	public void initHeight(){
		LinearLayout layout = (LinearLayout)findViewById(R.id.match_item_ll);
		viewHeight = layout.getHeight();
	
		for (int i = 0; i < WhichColumnHeight.length; i++) {
			WhichColumnHeight[i] = viewPager.getHeight();
		}
	}
	private class ViewPagerListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			// Wrap copies map to real pages. With count 5, position 0 becomes 5 and position 6
			// becomes 1. A wrap position jumps there without animation, and that jump selects the
			// real position, which then updates the dots at index currentItem - 1.
			currentItem = position;
			if (position == 0) {
				currentItem = count;
			} else if (position == count + 1) {
				currentItem = 1;
			}

			if (currentItem == position) {
				for (int i = 0; i < indicator_imgs.length; i++) {
					indicator_imgs[i]
							.setBackgroundResource(R.drawable.indicator);
				}
				indicator_imgs[currentItem -1]
						.setBackgroundResource(R.drawable.indicator_focused);
			} else {
				viewPager.setCurrentItem(currentItem, false);
			}
			
		}
		

	}
	protected class mViewOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// 没有头像的用户未设置标签
			if (v.getTag() == null) {
				return;
			}
			// The tag is the clothes group id on the item image and the customer id on the header
			// image.
			int Id = (Integer) v.getTag();
			switch (v.getId()) {
			case R.id.main_match_item_image_iv:
				Intent intent = new Intent(getActivity(),MatchDetailActivity.class);
				intent.putExtra("clothesGroupId", Id);
				startActivity(intent);
				break;
			case R.id.main_match_item_header_iamge_iv:
				Intent intent01 = new Intent(getActivity(),PersonalHomePageActivity.class);
				intent01.putExtra("customerId", String.valueOf(Id));
				startActivity(intent01);
				break;
			}
		}
	}
	/**
	 * Clicks on banner pages currently do nothing.
	 */
	public class onViewpagerItemClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			
		}

	}
}
