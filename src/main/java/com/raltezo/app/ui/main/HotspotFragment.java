/*
 * Shows a looping advert banner above a multi-column match feed that loads one page at a time.
 * Creation inflates the layout and starts a background advert request. Its result message always
 * starts the first feed request, sets the starting column heights and, when adverts arrived, fills
 * the banner. Feed requests run on worker threads and report to the handler by message code; the
 * handler adds each item to the shortest column and passes the accumulated image lists to the
 * loaders. The isRefresh flag is false while a scroll-started request is pending, so the scroll
 * view's top and bottom callbacks act only when no such request is running.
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

public class HotspotFragment extends LazyFragment{

	private List<View> viewPagerlist=new ArrayList<View>();//The list of viewPager components
	private List<String> advertiseUrls;
	private ViewPagerAdapter viewPagerAdapter;
	private View viewPagerItem;
	private int count=5;//The number of Indicator
	private int currentItem;//The current viewpager item||currentItem
	private ViewPager viewPager;
	private ImageView[] indicator_imgs;//The container in which all the indicators were save
	private ImageView oudaStarImageView;//Opens the Ouda star page;
	private ImageView newSKUOnImageView;//Opens the new SKU page;
	private BorderScrollView borderScrollView;
	private LinearLayout match_ll;//the items of the match container
	private int columnCount; //The number of columns
	private LinearLayout[] mChildLayouts; //A horizontal array of vertical components;
	private  int[] WhichColumnHeight; //An array of heights for each vertical row;
	private LinearLayout minHeightColumn; //the smallest height column 
	private AsyncTaskLoadImages12 loadImages;
	private AsyncTaskLoadImages11 loadHeaderImages;
	private List<ImageView> mImageViews;//A collection of decorated ImageView;
	private List<ImageView> mHeaderImageViews;//A collection of header ImageView;
	private List<String> mImageUrls;//A collection of decorated image URLs;
	private List<String> mHeaderImageUrls;//A collection of header image URLs;
	private LinearLayout main_ll;
	/**
	 * Written by the feed worker thread and read by AddMatchItems once message 1 arrives; holds
	 * only the most recent page.
	 */
	private MobileJsonEntity<ClothesGroupPicture> dataEntity;
	/**
	 * Written by the advert worker thread and set to null on any failure, so message 2 then skips
	 * the banner.
	 */
	private MobileJsonEntity<HomePageAdvertising> advertisesEntity;
	/**
	 * Height of one feed item, measured in initHeight; each placed item adds this to its column's
	 * running height.
	 */
	private int viewHeight;
	/**
	 * Gate for the scroll callbacks: cleared right after a callback starts a feed request, and set
	 * again by the success, empty-result and failure paths.
	 */
	private boolean isRefresh=false;
	/**
	 * One-based feed page, sent to the server as a string.
	 */
	private int page=1;
	/**
	 * Page count computed from the first page's response; onBottom does not request pages beyond
	 * it.
	 */
	private int pageSize;
	/**
	 * Prices show two decimals, e.g. 12.5 becomes "12.50".
	 */
	private DecimalFormat df = new DecimalFormat("0.00");
	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		// The advert request starts first, but its reply is handled later through the handler,
		// which relies on the column arrays, indicators and pager pages that the following init
		// calls create.
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.frame_main_hotspot);
		loadAdvertiseData("3");
		initMatchList();
		initIndicator();
		initViewPager();
		initImageViewButton();
		initgotoMatch();

	}
	/**
	 * Initialize the ViewPager component
	 */
	public void initViewPager()
	{
		viewPager=(ViewPager) findViewById(R.id.view_pager);
		// Two extra pages close the loop: onPageSelected moves from page 0 to the last real page
		// and from page count+1 to the first, so swiping past either end wraps around.
		int length=count+2;
		for(int i=0;i<length;i++)
		{
			viewPagerItem=inflater.inflate(R.layout.slide_viewpager_item,null);
			viewPagerItem.setTag(i);
			viewPagerItem.setOnClickListener(new onViewpagerItemClickListener());
			viewPagerlist.add(viewPagerItem);
		}
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Stops the enclosing scroll view from intercepting this touch sequence so
				// horizontal swipes reach the pager; returning false leaves the event for the
				// pager itself.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		viewPager.setOnPageChangeListener(new ViewPagerListener());
	}
	public void setViewPagerData(){
		// Builds five banner URLs from the first advert record, each suffixed with the screen
		// width in pixels. If the resource is null the list stays empty but the adapter is still
		// set. Starting at item 1 shows the first real advert rather than page 0.
		advertiseUrls=new ArrayList<String>();
		if(advertisesEntity.getResource() !=null){
			advertiseUrls.add("http://images.example"+advertisesEntity.getResource().get(0).getPicture1()+"@"+ScreenUtils.getScreenWidth(getActivity())+"w");
			advertiseUrls.add("http://images.example"+advertisesEntity.getResource().get(0).getPicture2()+"@"+ScreenUtils.getScreenWidth(getActivity())+"w");
			advertiseUrls.add("http://images.example"+advertisesEntity.getResource().get(0).getPicture3()+"@"+ScreenUtils.getScreenWidth(getActivity())+"w");
			advertiseUrls.add("http://images.example"+advertisesEntity.getResource().get(0).getPicture4()+"@"+ScreenUtils.getScreenWidth(getActivity())+"w");
			advertiseUrls.add("http://images.example"+advertisesEntity.getResource().get(0).getPicture5()+"@"+ScreenUtils.getScreenWidth(getActivity())+"w");
		}
		try {
			viewPagerAdapter=new ViewPagerAdapter(viewPagerlist, advertiseUrls,getApplicationContext());
			viewPager.setAdapter(viewPagerAdapter);	
			viewPager.setCurrentItem(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public class onViewpagerItemClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v) {
//Nothing
		}
	}

	private class ViewPagerListener implements ViewPager.OnPageChangeListener 
	{

		@Override  
		public void onPageScrollStateChanged(int arg0) 
		{

		}  
		@Override  
		public void onPageScrolled(int arg0, float arg1, int arg2)
		{

		}  

		@Override
		public void onPageSelected(int position)
		{
			// Maps the selected page to a real one: position 0 becomes count (5), position count+1
			// (6) becomes 1, and position 3 stays 3. When the mapped item equals the position, the
			// indicator at currentItem-1 is lit (position 3 lights index 2). Otherwise the pager
			// jumps without animation to the mapped page, and that selection lights its indicator
			// in turn.
			currentItem=position;
			if(position==0)
			{
				currentItem=count;
			}else if(position == count+1){
				currentItem=1;
			}
			if(currentItem==position)
			{
				for(int i=0;i<indicator_imgs.length;i++)
				{
					indicator_imgs[i].setBackgroundResource(R.drawable.indicator);
				}
				indicator_imgs[currentItem-1].setBackgroundResource(R.drawable.indicator_focused);
			}else{
				viewPager.setCurrentItem(currentItem, false);
			}

		}

	} 
	/*
	 * Initialize the indicator of the viewPager
	 */
	private void initIndicator()
	{
		// Builds count dots of 10 by 10 pixels with margins of 7 and 10, lighting the first to
		// match the pager starting at item 1.
		indicator_imgs=new ImageView[count];

		View v=this.findViewById(R.id.indicator);


		for (int i = 0; i < count; i++)
		{
			ImageView imgView=new ImageView(getApplicationContext());	

			LinearLayout.LayoutParams params_linear=new  LinearLayout.LayoutParams(10,10);
			params_linear.setMargins(7, 10, 7, 10);
			imgView.setLayoutParams(params_linear);
			indicator_imgs[i]=imgView;
			if (i==0)
			{
				indicator_imgs[i].setBackgroundResource(R.drawable.indicator_focused);
			}else {
				indicator_imgs[i].setBackgroundResource(R.drawable.indicator);
			}
			((ViewGroup)v).addView(indicator_imgs[i]);
		}

	}
	public void initImageViewButton(){
		//the 粉线 and 新潮on
		oudaStarImageView=(ImageView) findViewById(R.id.hotspot_ouda_star);
		newSKUOnImageView=(ImageView) findViewById(R.id.hotspot_new_sku_on);
		// Both buttons share one listener class that dispatches on the view id.
		oudaStarImageView.setOnClickListener(new mOnClickButtonListener());
		newSKUOnImageView.setOnClickListener(new mOnClickButtonListener());

	}

	/*
	 *The list should be initiated
	 */
	public void initMatchList(){

		// The loaders and lists created here are replaced or cleared again by onTop.
		loadImages = new AsyncTaskLoadImages12(getApplicationContext());
		loadHeaderImages = new AsyncTaskLoadImages11(getApplicationContext());
		mImageViews = new ArrayList<ImageView>();  
		mHeaderImageViews = new ArrayList<ImageView>();  
		mImageUrls = new ArrayList<String>();
		mHeaderImageUrls = new ArrayList<String>();
		borderScrollView=(BorderScrollView) findViewById(R.id.main_hotspot_scrollview);
		match_ll=(LinearLayout) findViewById(R.id.main_hotspot_match_linearlayout);
		main_ll=(LinearLayout) findViewById(R.id.main_hotspot_main_ll);
		// The columns are whatever children the layout places in match_ll; each must be a
		// LinearLayout because of the cast below.
		columnCount=match_ll.getChildCount();
		mChildLayouts=new LinearLayout[columnCount];
		WhichColumnHeight =new int[columnCount];
		for(int i=0;i<columnCount;i++)
		{	
			mChildLayouts[i]=(LinearLayout) match_ll.getChildAt(i);
		}
		borderScrollView.setOnBorderListener(new BorderScrollView.OnBorderListener() {

			@Override
			public void onTop() {
				// Reaching the top restarts from page 1 with fresh loaders and emptied lists.
				// main_ll is emptied, which also removes a no-data tip added by message 3. Column
				// heights reset to the banner height so placement starts below it again. The views
				// are cleared after the request starts, but its result is applied only through the
				// handler, after this callback returns.
				if(isRefresh==true){
					loadImages = new AsyncTaskLoadImages12(getApplicationContext());
					loadHeaderImages = new AsyncTaskLoadImages11(getApplicationContext());
					mImageUrls.clear();
					mHeaderImageUrls.clear();
					mImageViews.clear();
					mHeaderImageViews.clear();
					page=1;
					loadData("2",String.valueOf(page));
					isRefresh=false;

					main_ll.removeAllViews();
					for(int i=0;i<columnCount;i++){
						mChildLayouts[i].removeAllViews();
						WhichColumnHeight[i]=viewPager.getHeight();
					}
				}
			}

			@Override
			public void onBottom() {
				if(isRefresh==true){
					// page goes up before the bound check. Loads happen only while page <=
					// pageSize.
					page=page+1;
					if(page<=pageSize){
						loadData("2",String.valueOf(page));
						isRefresh=false;
					}else{
						// Past the last page only a toast appears, and isRefresh stays true, so
						// each later bottom reach repeats it.
						Toast.makeText(getActivity(), R.string.has_not_any_datas, Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}
	/*
	 * AddMatchItems to the container 
	 */
	public void AddMatchItems(){
		// Runs on the handler's thread for message 1. An exception ends the loop early and is
		// printed, and items already added stay in their columns.
		try {
		// Page count from the total and the first page's size. With total 45 and 10 per page this
		// is 45/10+1 = 5.
		if(page==1){
			pageSize=dataEntity.getTotalCount()/dataEntity.getCurrentCount()+1;
		}
		// Builds one item per record this page reports, reading record i from the resource list
		// for each.
		int dataInx= dataEntity.getCurrentCount();
			for(int i=0;i<dataInx;i++)
			{
				View view=inflater.inflate(R.layout.match_item,null);
				ImageView imageView=(ImageView) view.findViewById(R.id.main_match_item_image_iv);
				imageView.setOnClickListener(new mViewOnClickListener());
				ImageView imageView2=(ImageView) view.findViewById(R.id.main_match_item_header_iamge_iv);
				imageView2.setOnClickListener(new mViewOnClickListener());
				TextView userName=(TextView) view.findViewById(R.id.main_match_item_username_tv);
				TextView level_tv=(TextView) view.findViewById(R.id.main_match_item_level_tv);
				TextView collect=(TextView) view.findViewById(R.id.main_match_item_collect_tv);
				TextView totalPrice_tv=(TextView) view.findViewById(R.id.match_item_total_price_tv);
				
				// The total price is drawn with a strike-through line.
				totalPrice_tv.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
				TextView matchPrice_tv=(TextView) view.findViewById(R.id.match_item_match_price_tv);
				if(dataEntity.getResource() !=null){
					// Feed images are requested at half the screen width and avatars at a fifth,
					// e.g. 360 and 144 pixels on a 720-pixel screen.
					mImageUrls.add("http://images.example/"+dataEntity.getResource().get(i).getPath()+"@"+ScreenUtils.getScreenWidth(getActivity())/2+"w");
					// The plain tag holds the group id read by mViewOnClickListener, while the URL
					// goes under a separate key so the two do not collide.
					imageView.setTag(dataEntity.getResource().get(i).getClothesGroupId());
					imageView.setTag(R.string.image_url,"http://images.example/"+dataEntity.getResource().get(i).getPath()+"@"+ScreenUtils.getScreenWidth(getActivity())/2+"w");
					userName.setText(dataEntity.getResource().get(i).getCustomerName());
					level_tv.setText(dataEntity.getResource().get(i).getCustomerLevel().getName());
					collect.setText(String.valueOf(dataEntity.getResource().get(i).getCollect()));
					totalPrice_tv.setText(df.format(dataEntity.getResource().get(i).getTotalMoney()));
					matchPrice_tv.setText(df.format(dataEntity.getResource().get(i).getCollocationMoney()));
					imageView2.setTag(dataEntity.getResource().get(i).getCustomerId());
					// Only items with an avatar add to the header lists, keeping mHeaderImageViews
					// and mHeaderImageUrls the same length and in step.
					if(dataEntity.getResource().get(i).getCustomerHeaderPicture() !=null){
												
						// addHeadImageLoad
						mHeaderImageViews.add(imageView2);
						mHeaderImageUrls.add("http://images.example/"+dataEntity.getResource().get(i).getCustomerHeaderPicture().getPath()+"@"+ScreenUtils.getScreenWidth(getActivity())/5+"w");
						
					}
					
				}
				// findColumnToAdd also stores the image's top and bottom offsets as tags before
				// returning the column.
				findColumnToAdd(imageView).addView(view);
				mImageViews.add(imageView);
			}
			
			
			// The lists hold every item since the last refresh, so each call passes the images of
			// earlier pages to the loaders again along with the new ones. The scroll view receives
			// the same full list.
			loadImages.loadImages(mImageUrls, mImageViews,true);
			loadHeaderImages.loadImages(mHeaderImageUrls, mHeaderImageViews,false);	
			borderScrollView.setmImageViewList(mImageViews);	
		} catch (Exception e) {
			System.out.println("48847frf-----"+e);
		}
	}
	/*
	 *get the sud-container that with the smallest height 
	 */
	private LinearLayout findColumnToAdd(ImageView imageView){
		// Picks the column with the smallest running height; the strict comparison sends ties to
		// the lowest index. With heights 300 and 250 and viewHeight 200, column 1 is chosen, the
		// image gets top 250 and bottom 450, and that column's height becomes 450.
		int minHeightIndex=0;                 //index of the smallest height sub-container
		//get the index of the smallest height  sub-container by compare height between each  sub-container 
		for(int i=1;i<columnCount;i++)
		{
			if(WhichColumnHeight[i]<WhichColumnHeight[minHeightIndex])
			{
				minHeightIndex=i;
			}
		}	
		//record the top and bottom border of the ImageView in that column
		imageView.setTag(R.string.border_top, WhichColumnHeight[minHeightIndex]);
		WhichColumnHeight[minHeightIndex] += viewHeight;
		imageView.setTag(R.string.border_bottom, WhichColumnHeight[minHeightIndex]);
		minHeightColumn=mChildLayouts[minHeightIndex];
		return minHeightColumn;
	}
	protected void onFragmentStopLazy() {
		super.onFragmentStopLazy();
	}
	public void initgotoMatch(){
		ImageView goToMatch_iv=(ImageView) findViewById(R.id.main_hotspot_goto_match_iv);
		goToMatch_iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//goto Match Page
				Intent intent =new Intent(getActivity(),MatchBoardActivity.class);
				startActivity(intent);
			}
		});
	}
	public class mOnClickButtonListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// One listener class serves both buttons, so it branches on the view id; other ids do
			// nothing.
			switch (v.getId()) {
			case R.id.hotspot_ouda_star:
				Intent intent =new Intent(getActivity(),OudaStarActivity.class);
				startActivity(intent);
				break;
			case R.id.hotspot_new_sku_on:
				Intent intent1 =new Intent(getActivity(),NewSKUOnActivity.class);
				startActivity(intent1);
				break;
			default:
				break;
			}

		}

	}
	protected class mViewOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// The tag must be an Integer: the customer id on the avatar and the group id on the
			// feed image, both set in AddMatchItems. The customer id is passed on as a String, the
			// group id as an int.
			int Id=(Integer) v.getTag();
			switch (v.getId()) {
			case R.id.main_match_item_header_iamge_iv:
				Intent intent01 =new Intent(getActivity(),PersonalHomePageActivity.class);
				intent01.putExtra("customerId", String.valueOf(Id));
				startActivity(intent01);
				break;
			case R.id.main_match_item_image_iv:
				Intent intent =new Intent(getActivity(),MatchDetailActivity.class);
				intent.putExtra("clothesGroupId", Id);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
		
	}
	@SuppressLint("HandlerLeak")
	Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what==1){
				AddMatchItems();
				isRefresh=true;
			}else if(msg.what==2){
				// The match list is requested once the advert request finishes; the banner is set
				// only when it succeeded. Column heights are set from the pager height at the same point.
				loadData("2",String.valueOf(page));
				initHeight();
				if(advertisesEntity!=null){
					setViewPagerData();
				}
			}else if(msg.what==3){
				//Show a no-data tip when the first page is empty
				View view=inflater.inflate(R.layout.no_data_tip, null);
				LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
				view.setLayoutParams(params);
				main_ll.addView(view);
			}else if(msg.what==4){
				// A failure undoes the page increment from onBottom, so the next bottom reach
				// requests the same page again; page 1 is kept as is.
				if(page>1){
					page--;
				}
				isRefresh=true;
				if(getActivity()!=null){
					Toast.makeText(getActivity(), R.string.get_data_fail, Toast.LENGTH_SHORT).show();
				}
			}
		};

	};
	private void loadData(final String type,final String page){
		new Thread(){
			@Override
			public void run(){
				try {
					// Runs on a worker thread; the result goes into the shared field and is read
					// only after a message reaches the handler.
					dataEntity=ApiHomeRequest.loadAllByType(type,page);
					System.out.println("fhfhf+++++++"+dataEntity);
					if(dataEntity !=null){
						if(dataEntity.isSuccess()){
					// An empty later page sends no message, so isRefresh is set here and scrolling
					// can trigger again.
					if(dataEntity.getResource().size()>0){
						handler.sendEmptyMessage(1);
					}else {
						isRefresh=true;
						if(page.equals("1")){
							handler.sendEmptyMessage(3);
						}
					}
					
						}else{
							handler.sendEmptyMessage(4);
						}
					}else{
						handler.sendEmptyMessage(4);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(4);
					System.out.println("ddddddddddd----"+e);
				}
			}
		}.start();
	}
	private void loadAdvertiseData(final String pageType){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Every path ends in message 2, either directly on success or after clearing
					// advertisesEntity, so the feed load starts even without adverts.
					advertisesEntity =ApiHomeRequest.getHomeAdvertises(pageType);
					System.out.println("guanggao--------"+advertisesEntity);
					if(advertisesEntity !=null){
						if(advertisesEntity.isSuccess()){
							handler.sendEmptyMessage(2);
							return;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("ddddddddddd----"+e);
				}
				advertisesEntity=null;
				handler.sendEmptyMessage(2);
			}
		}).start();
	}
	public void initHeight(){
		LinearLayout layout=(LinearLayout) findViewById(R.id.match_item_ll);
		// The item height comes from the layout's match_item_ll view. Column heights start at the
		// pager's height, so recorded borders are offset by it.
		viewHeight=layout.getHeight();
		for(int i=0;i<WhichColumnHeight.length;i++){
			WhichColumnHeight[i]=viewPager.getHeight();
		}
	}
}
