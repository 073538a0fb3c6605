/*
 * Shows a swipeable strip of five advert images above a multi-column list of outfit entries, which
 * loads page by page as the scroll view reaches its bottom. onCreateViewLazy builds the columns,
 * indicator dots and pager pages, and starts a background advert request. Its result reaches the
 * main-thread handler, which then starts the first list request of type "4" and fills the pager.
 * Each list request runs on its own thread and posts a message code to the handler: 1 for data, 3
 * for an empty first page, 4 for failure. The handler then adds entries to columns or shows a tip
 * or toast. The fields page, pageSize and isRefresh are shared by the bottom-scroll listener, the
 * handler and the request threads, and together they gate paging.
 */
package com.raltezo.app.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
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

public class DinnerPartyFragment extends LazyFragment {
	private BorderScrollView borderScrollView;
	private LinearLayout match_ll;
	private LinearLayout main_ll;
	private int columnCount; // 栏目数
	private LinearLayout[] mChildLayouts; // 所有栏目layout集合
	private int[] WhichColumnHeight; // 所有栏目的高度集合
	private LinearLayout minHeightColumn;
	private AsyncTaskLoadImages loadMoreImages;
	private List<String> mImageUrls;
	private List<String> mHeaderImageUrls;
	private List<ImageView> mImageViews;
	private List<ImageView> mImageViewsItem;
	private List<ImageView> mHeaderImageViews;
	private MobileJsonEntity<ClothesGroupPicture> dataEntity;
	/**
	 * Gate for the bottom-scroll listener: cleared when a next-page request starts, set again by a
	 * successful response (in the request thread and in handler case 1) or by a failed request for
	 * a page above 1.
	 */
	private boolean isRefresh = false;
	/**
	 * One-based number of the last requested list page; the bottom listener increments it before
	 * requesting and handler case 4 rolls it back after a failure.
	 */
	private int page = 1;
	/**
	 * Page bound read from each list response; a next page is requested only while the incremented
	 * page is below it.
	 */
	private int pageSize;
	/* 包裹滑动图片LinearLayout */
	private View viewPagerItem;

	/* 滑动页面显示内容 */
	private ViewPager viewPager;
	/* 滑动页面集合 */
	private List<View> viewPagerlist = new ArrayList<View>();
	/* 当前页面 */
	private int currentItem;
	/* ViewPager适配器 */
	private ViewPagerAdapter viewPagerAdapter;
	/* 定义小圆点图片来显示页面指示器 */
	private ImageView[] indicator_imgs;
	/* 滑动图片张数 */
	private int count = 5;
	private MobileJsonEntity<HomePageAdvertising> advertisesEntity;
	/**
	 * Advert image URLs built from the first advert resource in picture1 to picture5 order and
	 * handed to the pager adapter.
	 */
	private List<String> advertiseUrls;

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.frame_main_dinner_party);
		// The advert thread reaches views only through the handler, whose messages run on the main
		// thread after this method returns, so the list, dots and pager set up below exist by
		// then.
		loadAdvertiseData("5");
		initMatchList();
		initIndicator();
		initViewPager();
		
	}
	/* 初始化 ViewPager组件 */
		public void initViewPager()

		{
			viewPager = (ViewPager) findViewById(R.id.view_pager);

			// Two extra pages wrap the slides: page 0 mirrors the last slide and page count+1 the
			// first, so with count 5 the pager holds pages 0 to 6.
			int length = count + 2;

			for (int i = 0; i < length; i++)

			{
				viewPagerItem = (View) inflater.inflate(R.layout.slide_viewpager_item, null);
				viewPagerItem.setTag(i);
				viewPagerItem.setOnClickListener(new onViewpagerItemClickListener());
				viewPagerlist.add(viewPagerItem);
			}
			
			viewPager.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					// 请求父类ScrollView不要拦截
					v.getParent().requestDisallowInterceptTouchEvent(true);

					// Returning false lets the pager still handle the event itself.
					return false;
				}
			});

			viewPager.setOnPageChangeListener(new ViewPagerListener());
		}
		/**
		 * 按照自定义顺序向ViewPager添加图片和图片上的内容
		 */
		public void setViewPagerData() {

			advertiseUrls = new ArrayList<String>();
			// Without a resource list the adapter gets an empty URL list; otherwise get(0)
			// supplies all five pictures.
			if(advertisesEntity.getResource()!=null){
			advertiseUrls.add("http://image.example" + advertisesEntity.getResource().get(0).getPicture1());
			
			advertiseUrls.add("http://image.example" + advertisesEntity.getResource().get(0).getPicture2());
			
			advertiseUrls.add("http://image.example" + advertisesEntity.getResource().get(0).getPicture3());
			
			advertiseUrls.add("http://image.example" + advertisesEntity.getResource().get(0).getPicture4());
			
			advertiseUrls.add("http://image.example" + advertisesEntity.getResource().get(0).getPicture5());
			}

			try	{
				viewPagerAdapter = new ViewPagerAdapter(viewPagerlist,advertiseUrls,getApplicationContext());
				viewPager.setAdapter(viewPagerAdapter);
				// Page 1 is the first real slide, matching the first dot that initIndicator marks
				// as focused.
				viewPager.setCurrentItem(1);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/* 初始化页面指示器 */
		private void initIndicator()

		{

			indicator_imgs = new ImageView[count];
			View v = (View) findViewById(R.id.indicator);
			
			for (int i = 0; i < count; i++)

			{
				ImageView imgView = new ImageView(getApplicationContext());
				// Size and margins are raw pixel values, not scaled for screen density.
				LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(10, 10);
				params_linear.setMargins(7, 10, 7, 10);
				imgView.setLayoutParams(params_linear);
				indicator_imgs[i] = imgView;

				if (i == 0)

				{

					// 默认选中的是第一张图片，此时第一个小圆点是选中状态，其他不是
					indicator_imgs[i] .setBackgroundResource(R.drawable.indicator_focused);

				} else

				{

					indicator_imgs[i] .setBackgroundResource(R.drawable.indicator);

				}

			((ViewGroup) v).addView(indicator_imgs[i]);

			}

		}
	/**
	 * 获取数据，添加所有类型条目
	 */
	public void initMatchList() {
		loadMoreImages = new AsyncTaskLoadImages(getApplicationContext());
		mImageViews = new ArrayList<ImageView>();
		mImageViewsItem = new ArrayList<ImageView>();
		mHeaderImageViews = new ArrayList<ImageView>();
		mImageUrls = new ArrayList<String>();
		mHeaderImageUrls = new ArrayList<String>();
		borderScrollView = (BorderScrollView) findViewById(R.id.main_dinner_party_scrollview);
		match_ll = (LinearLayout) findViewById(R.id.main_dinner_party_match_linearlayout);
		main_ll = (LinearLayout) findViewById(R.id.main_dinner_party_main_ll);
		// One column per child of the match layout; each child must be a LinearLayout for the cast
		// below.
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

				// With pageSize 3, the first bottom hit moves page to 2 and loads it; the next
				// moves page to 3, which is not below 3, so only a toast shows and isRefresh stays
				// true.
				if (isRefresh) {
					page += 1;
					if (page < pageSize) {
						loadData("4", String.valueOf(page));
						isRefresh = false;
					} else {
						Toast.makeText(getActivity(), R.string.has_not_any_datas, Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}
	/**
	 * 
	 * 向itemlayout中添加具体条目内容
	 */
	public void AddMatchItems() {
		// Only the per-batch lists are cleared; mImageViews is never cleared, so it keeps the
		// image views of every earlier batch too.
		mImageViewsItem.clear();
		mHeaderImageViews.clear();
		mHeaderImageUrls.clear();
		mImageUrls.clear();
		try {

			// The loop trusts currentCount to match the resource list; an index past its end
			// throws and ends the batch in the catch below, keeping the views already added.
			pageSize = dataEntity.getPageSize();
			int currentCount = dataEntity.getCurrentCount();
			for (int i = 0; i < (currentCount); i++) {

				View view = inflater.inflate(R.layout.match_item, null);
				ImageView imageView = (ImageView) view.findViewById(R.id.main_match_item_image_iv);
				imageView.setOnClickListener(new mViewOnClickListener());
				ImageView imageView2 = (ImageView) view.findViewById(R.id.main_match_item_header_iamge_iv);
				imageView2.setOnClickListener(new mViewOnClickListener());
				TextView userName = (TextView) view.findViewById(R.id.main_match_item_username_tv);
				TextView collect = (TextView) view.findViewById(R.id.main_match_item_collect_tv);

				// Without a resource list the item is still placed in a column, but its images get
				// no tag and no URL, so their clicks return early.
				if (dataEntity.getResource() != null) {
					mImageViewsItem.add(imageView);
					mImageUrls.add("http://image.example/"
							+ dataEntity.getResource().get(i).getPath());

					imageView.setTag(dataEntity.getResource().get(i).getClothesGroupId());
					userName.setText(dataEntity.getResource().get(i).getCustomerName());
					collect.setText(String.valueOf(dataEntity.getResource().get(i).getCollect()));

					// A header picture is optional; without one the header view gets no tag and no
					// URL, which keeps mHeaderImageUrls parallel to mHeaderImageViews.
					if (dataEntity.getResource().get(i).getCustomerHeaderPicture() != null) {
						mHeaderImageViews.add(imageView2);
						mHeaderImageUrls.add("http://image.example/"
								+ dataEntity.getResource().get(i).getCustomerHeaderPicture().getPath());
						imageView2.setTag(dataEntity.getResource().get(i).getCustomerId());
					}
				}

				findColumnToAdd().addView(view);
			}

		} catch (Exception e) {
			System.out.println("48847frf-----" + e);
		}

		// After this, the batch list holds clothes views in mImageUrls order followed by header
		// views in mHeaderImageUrls order.
		mImageViewsItem.addAll(mHeaderImageViews);
		mImageViews.addAll(mImageViewsItem);
		loadMoreImages.loadImages(mImageUrls, mImageViews, true);
		loadMoreImages.loadImages(mHeaderImageUrls, mImageViews, false);
	}

	/**
	 * Picks the column with the smallest tracked height, lowest index on ties, and charges it a
	 * fixed 100 instead of the real item height, so items rotate: with two columns, [0,0] gives
	 * column 0, [100,0] gives column 1, and [100,100] gives column 0 again. With no columns, index
	 * 0 throws.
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
	 * 显示所有女神的穿衣搭配
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) { // 从初始条目页返回数据

				dataEntity = (MobileJsonEntity<ClothesGroupPicture>) msg.obj;
				AddMatchItems();
				isRefresh = true;
			} else if (msg.what == 2) {// 初始化滑动图片
				// The first list request, with type "4", starts here after the adverts load
				// successfully, or from the advert thread when they fail.
				loadData("4", String.valueOf(page));
				setViewPagerData();
				
			} else if (msg.what == 3) {
				// Empty first page: a full-size tip view is appended to the main layout.
				View view = inflater.inflate(R.layout.no_data_tip, null);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				view.setLayoutParams(params);
				main_ll.addView(view);
			} else if (msg.what == 4) {
				// A failed later page gives back the page number the bottom listener consumed and
				// re-enables paging; a failed first page leaves isRefresh unchanged.
				if (page > 1) {
					page--;
					isRefresh = true;
				}
				// The fragment may already be detached when this message is handled.
				if (getActivity() != null) {
					Toast.makeText(getActivity(), R.string.get_data_fail, Toast.LENGTH_SHORT).show();
				}
			}

		}
	};

	/**
	 * 根据type分类标记显示
	 */
	private void loadData(final String type, final String page) {
		// The page parameter shadows the field, so the request uses the value passed in; results
		// reach the views only through handler messages.
		new Thread() {
			@Override
			public void run() {
				try {
					MobileJsonEntity<ClothesGroupPicture> entity = ApiHomeRequest.loadAllByType(type, page);

					System.out.println("fh000-----" + entity);
					if (entity != null && entity.isSuccess()) {

						// Set here, before handler case 1 runs, so a bottom hit in between can
						// already request the next page using the previous batch's pageSize.
						isRefresh = true;
						if (entity.getResource().size() > 0) {
							/* 给初始条目布局添加内容 */
							handler.obtainMessage(1, entity).sendToTarget();

						} else {
							// An empty later page sends no message, so neither tip nor toast
							// appears.
							if (page.equals("1")) {
								handler.sendEmptyMessage(3);	
							}
						}
					} else {

						handler.sendEmptyMessage(4);
						
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("hhh", "ll----" + e);
					handler.sendEmptyMessage(4);
				}
			}
		}.start();
	}
	protected class mViewOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// 头像图片只有在用户有头像时才设置了tag
			Object tag = v.getTag();
			if (tag == null) {
				return;
			}
			// Tags come from getClothesGroupId and getCustomerId and are unboxed as Integer here.
			int Id = (Integer) tag;

			switch (v.getId()) {
			case R.id.main_match_item_image_iv:
				Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
				intent.putExtra("clothesGroupId", Id);
				startActivity(intent);
				break;

			case R.id.main_match_item_header_iamge_iv:
				Intent intent01 = new Intent(getActivity(), PersonalHomePageActivity.class);
				// The customer id travels as a String extra, while the clothes group id above is
				// an int extra.
				intent01.putExtra("customerId", String.valueOf(Id));
				startActivity(intent01);
				break;
			}
		}

	}
	/* 当ViewPager中页面的状态发生改变时调用 */
		private class ViewPagerListener implements ViewPager.OnPageChangeListener {
			/* 当滑动状态改变时调用 */
			@Override
			public void onPageScrollStateChanged(int arg0)

			{

			}

			/* 当前页面被滑动时调用 */
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2)

			{

			}

			/* 此方法是页面跳转完后得到调用，arg0是你当前选中的页面的Position（位置编号）。 */
			@Override
			public void onPageSelected(int position) {
				// 得到当前页面的位置

				currentItem = position;

				// With count 5, swiping back from slide 1 reaches page 0, which maps to 5; swiping
				// past slide 5 reaches page 6, which maps to 1.
				if (position == 0)
				{
					// 如果是第一项，则选中手动添加道德尾页
					currentItem = count;

				} else if (position == (count + 1))

				{

					// 如果是最后一项，则选中手动添加道德首页
					currentItem = 1;

				}

				// An unchanged position is a real slide, so dot currentItem-1 is focused, e.g.
				// page 3 focuses dot 2. Otherwise the unanimated jump selects the real page, which
				// calls this method again and lands in this branch.
				if (currentItem == position)

				{
					for (int i = 0; i < indicator_imgs.length; i++)

					{

						indicator_imgs[i].setBackgroundResource(R.drawable.indicator);

					}

					// 将当前显示的图片的下标减一，使对应小圆点高亮
					indicator_imgs[currentItem - 1]
							.setBackgroundResource(R.drawable.indicator_focused);

				} else

				{

					// 使当前页面跳转至具体某一项，此时setCurrentItem调用了上面所说的方法
					viewPager.setCurrentItem(currentItem, false);

				}

			}

		}
		public class onViewpagerItemClickListener implements android.view.View.OnClickListener {

			@Override
			public void onClick(View v) {
			}
		}
		/**
		 * Loads adverts for the given page type on a worker thread; the first list request then
		 * starts either through handler case 2 or directly here.
		 */
		private void loadAdvertiseData(final String pageType) {
			
			
			new Thread(new Runnable() {
				@Override
				public void run() {

					try {

						advertisesEntity= ApiHomeRequest.getHomeAdvertises(pageType);
						System.out.println("guanggao--------"+advertisesEntity);
						// An unsuccessful or failed advert request leaves the pager without an adapter
						// and starts the list request here.
						if (advertisesEntity != null && advertisesEntity.isSuccess()) {
							handler.sendEmptyMessage(2);
						} else {
							// The failure toast is posted first, then loadData starts the list
							// request itself, since case 2 is not sent on this path.
							handler.sendEmptyMessage(4);
							loadData("4", String.valueOf(page));
						}
					} catch (Exception e) {
						e.printStackTrace();
						System.out.println("ddddddddddd----"+e);
						handler.sendEmptyMessage(4);
						loadData("4", String.valueOf(page));
					}
				}
			}).start();
		}
}
