/*
 * Shows the details of one goods item. onCreate wires the views, starts a background fetch using
 * the "goodsID" extra, and prepares the image lists and match columns. The fetch thread reports
 * through handler with message codes, and code 1 runs setDatas on the main thread. setDatas fills
 * the main picture, price, labels, the thumbnail strip and the match grid from the first resource
 * entry. Images are first tried through ImageLoader and otherwise queued as parallel URL and view
 * lists for AsyncTaskLoadImages11. The heart button sends collect or uncollect requests on
 * background threads, and handler reverts the heart when a request fails.
 */
package com.raltezo.app.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.api.getdata.ApiHomeRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.dorvonia.ouda.android.model.business.goods.GoodsImages;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.dorvonia.ouda.android.model.user.CustomerAttentionGoods;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.common.AsyncTaskLoadImages11;
import com.raltezo.app.common.ImageLoader;
import com.raltezo.app.common.ScreenUtils;
import com.raltezo.app.common.TimeZoneUtil;
import com.raltezo.app.ui.LoginActivity;
import com.raltezo.app.ui.ShareActivity;
import com.raltezo.app.ui.myda.MatchBoardActivity;
import com.raltezo.app.widget.BorderScrollView;
import com.raltezo.app.widget.autolabel.AutoLabelUI;
import com.raltezo.app.widget.autolabel.AutoLabelUISettings;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SKUDetailActivity extends Activity{
	private TextView title,pictureNum_tv,describe_tv,brandName_tv,value_tv,date_tv;
	private ImageView SKUPicture_iv,heart_iv,goToMatch_iv;
	private LinearLayout minHeightColumn,SKUPictrueList_ll;
	private BorderScrollView borderScrollView;
	/**
	 * mChildLayouts holds the match columns taken from the children of the match layout, and
	 * WhichColumnHeight holds their estimated heights at the same indexes; initMatchList sizes
	 * both.
	 */
	private LinearLayout[] mChildLayouts;
	private int[] WhichColumnHeight;
	private LayoutInflater inflater;
	private LinearLayout MatchlinearLayout;
	/**
	 * mImageViews and mImageUrls are parallel lists: the URL at each index is loaded into the view
	 * at the same index. The header lists pair the same way for avatar images. All four are
	 * created in initMatchList and shared by setDatas, setSKUPictrueList and AddMatchItems.
	 */
	private List<ImageView> mImageViews, mHeaderImageViews;
	private List<String> mImageUrls, mHeaderImageUrls;
	private MobileJsonEntity<Goods> dataEntity;
	private MobileJsonEntity<CustomerAttentionGoods> loveEntity;
	private AsyncTaskLoadImages11 loadImages,loadHeaderImages;
	private AppContext appContext = null;
	private int columnCount,pictureCount;
	private boolean isLove = false;
	private  AutoLabelUI mAutoLabel;
 	private String goodsID=null;
 	/**
 	 * Formats prices with exactly two decimals, so 12.5 becomes 12.50 and 3 becomes 3.00.
 	 */
 	private DecimalFormat df=new DecimalFormat("0.00"); 
 	private ImageLoader imageLoader;
	
	@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.sku_details);
	        title = (TextView)findViewById(R.id.frame_has_share_title);
	        title.setText(R.string.sku_detail);
	        inflater = LayoutInflater.from(SKUDetailActivity.this);
	        appContext = (AppContext)getApplication();
	        initView();
	        // String.valueOf turns a missing extra into the text "null", which is then sent as the
	        // id.
	        goodsID=String.valueOf(this.getIntent().getExtras().get("goodsID"));
	        // Needs mAutoLabel, which initView looked up just above.
	        setAutoLabelUISettings();
	        // loadData only starts a thread, and its result comes back through handler, which was
	        // created on the main thread. The message is handled after onCreate returns, so the
	        // lists that initMatchList creates on the next line exist before setDatas uses them.
	        loadData(goodsID);
	        initMatchList();
	}
	 private void setAutoLabelUISettings() {
	        AutoLabelUISettings autoLabelUISettings = new AutoLabelUISettings.Builder()
	                .withBackgroundColor(R.drawable.border_blue)
	                .withShowCross(false)
	                .withLabelsClickables(true)
	                .withTextColor(R.color.gray)
	                .withTextSize(R.dimen.label_title_size)
	                .build();
	        mAutoLabel.setSettings(autoLabelUISettings);
	    }
	 
	 public void initView(){
		 SKUPicture_iv = (ImageView)findViewById(R.id.sku_details_sku_picture_iv);
		 heart_iv=(ImageView)findViewById(R.id.sku_details_heart_iv);
		 goToMatch_iv=(ImageView)findViewById(R.id.sku_details_goto_match_iv);
		 pictureNum_tv=(TextView)findViewById(R.id.sku_details_picture_num_tv);
		 describe_tv=(TextView)findViewById(R.id.sku_detail_describe_tv);
		 brandName_tv=(TextView)findViewById(R.id.sku_detail_brand_name_tv);
		 value_tv=(TextView)findViewById(R.id.sku_detail_value_tv);
		 mAutoLabel=(AutoLabelUI)findViewById(R.id.sku_details_label_view);
		 
		 heart_iv.setOnClickListener(new mOnClickListener());
		 goToMatch_iv.setOnClickListener(new mOnClickListener());
		 
		 imageLoader = ImageLoader.getInstance();

	 }
	 /**
	  * Runs only after handler code 1, so dataEntity is non-null and has at least one entry;
	  * everything here reads entry 0. Any exception is caught and printed, which leaves the rest
	  * of the screen unfilled.
	  */
	 public void setDatas(){
		 try {
		if(dataEntity.getResource().size()>0){
	////设置主图		 
		 String skuPath="http://image2.oudalady.com/"
     		 +(dataEntity.getResource().get(0)).getGoodsGroupPicture()+"@"
				 +ScreenUtils.getScreenWidth(this)+"w";
		  Bitmap b = null;
 		   // A bitmap decoded from ImageLoader.getImagePath is shown directly; only a null result
 		   // queues the URL for the async loader.
 		   String imagePath = ImageLoader.getImagePath(skuPath);
 		   b = ImageLoader.decodeSampledBitmapFromResource(imagePath, ScreenUtils.getScreenWidth(this));
 		    if(b!=null){
 		    	SKUPicture_iv.setImageBitmap(b);
		    }else{
		    	mImageUrls.add(skuPath);
			    mImageViews.add(SKUPicture_iv);
			    loadImages.loadImages(mImageUrls, mImageViews,
					 	false);
		    }
		

		 
			// The heart shows the loved image only when the entity says so; otherwise the layout's
			// default image stays.
			isLove=dataEntity.getResource().get(0).getIsLove();
			 if(isLove){
				 heart_iv.setImageResource(R.drawable.love_btn_over);
			 }
			 
			 describe_tv.setText(dataEntity.getResource().get(0).getGoodsName());
			 brandName_tv.setText(dataEntity.getResource().get(0).getBrandName());
			 value_tv.setText(df.format(dataEntity.getResource().get(0).getPrice()));
			 
			 String creatTime=String.valueOf(dataEntity.getResource().get(0).getOnDate());
			 TimeZoneUtil.convertGMTToLoacale(creatTime);
			 
			 // Each property string becomes a clickable label; a null or empty list adds none.
			 List<String> goodsProperties =dataEntity.getResource().get(0).getGoodsProperties();
		        if (goodsProperties != null && goodsProperties.size() > 0){
		            for (String s : goodsProperties) {
		            	mAutoLabel.addLabel(s);
		            }
		        }
//设置商品列表主图
		 setSKUPictrueList();
//设置搭配
		 AddMatchItems();

		  }
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("--=ffff-----"+e);
		}
		 
	 }
	 
 /**
  * Builds one thumbnail per picture. Index 0 is the group picture and index i is goodsImages entry
  * i-1, so 3 goods images give 4 thumbnails and the counter starts at 1/4.
  */
 public void setSKUPictrueList(){
	 try {
		 SKUPictrueList_ll=(LinearLayout)findViewById(R.id.main_sku_details_image_list_ll);
		 pictureCount=dataEntity.getResource().get(0).getGoodsImages().size();
		 pictureNum_tv.setText("1"+"/"+String.valueOf(pictureCount+1));
		for (int i = 0; i < pictureCount+1; i++) {
			View layout = inflater.inflate(R.layout.sku_item03,
					null);
			// The tag carries the index that the click listener reads back to choose the picture
			// URL and the counter text.
			layout.setTag(i);
			layout.setOnClickListener(new View.OnClickListener() {
				String mImageUrl  =null;
				@Override
				public void onClick(View v) {
				// Example with 3 goods images: tag 2 loads goodsImages entry 1 at full width and
				// sets the counter to 3/4.
				int current=	(Integer) v.getTag() ;
				if(current==0){
					 mImageUrl  = "http://image2.oudalady.com/"
								+ dataEntity.getResource().get(0).getGoodsGroupPicture()+"@"
								+ScreenUtils.getScreenWidth(SKUDetailActivity.this)
								+ "w";
				}else{
				    mImageUrl  = "http://image2.oudalady.com/"
						+ dataEntity.getResource().get(0).getGoodsImages().get(current-1).getPictureURL()
						+"@"+ScreenUtils.getScreenWidth(SKUDetailActivity.this)
						+ "w";
			 }
					 // The memory cache is tried first, then a decode of the image path with width
					 // -1, and the async loader only when both give null.
					 Bitmap imageBitmap =  imageLoader.getBitmapFromMemoryCache(mImageUrl);
				        if (imageBitmap == null){
				            imageBitmap = ImageLoader.decodeSampledBitmapFromResource(ImageLoader.getImagePath(mImageUrl),-1);
				        }
				        if (imageBitmap != null){
				        	SKUPicture_iv.setImageBitmap(imageBitmap);
				    	}else{
				    		 mImageUrls.add(mImageUrl);
				    	    mImageViews.add(SKUPicture_iv);
				    	    loadImages.loadImages(mImageUrls, mImageViews,
				    				 	false);
				       }
				        pictureNum_tv.setText(String.valueOf(current+1)+"/"+String.valueOf(pictureCount+1));

				}
			});
			ImageView iv = (ImageView) layout.findViewById(R.id.sku_item03_picture_iv);
			SKUPictrueList_ll.addView(layout);
				if (dataEntity.getResource() != null) {
					if(i==0){
						mImageUrls.add("http://image2.oudalady.com/"
		       		 +dataEntity.getResource().get(0).getGoodsGroupPicture()+"@"
							+ScreenUtils.getScreenWidth(this)/3+"w");
					}else{
						 mImageUrls.add("http://image2.oudalady.com/"
				       		 +dataEntity.getResource().get(0).getGoodsImages().get(i-1).getPictureURL()+"@"
									+ScreenUtils.getScreenWidth(this)/3+"w");
					}
				     mImageViews.add(iv);
				}
			}
			// One load call covers all the thumbnails queued by the loop.
			loadImages.loadImages(mImageUrls,mImageViews,false);
	} catch (Exception e) {
		e.printStackTrace();
	}
 }
	 //-------------------------------------------设置相关搭配-----------------------
	public void initMatchList() {
		loadImages = new AsyncTaskLoadImages11(getApplicationContext());
		loadHeaderImages = new AsyncTaskLoadImages11(getApplicationContext());
		mImageViews = new ArrayList<ImageView>();
		mHeaderImageViews = new ArrayList<ImageView>();
		mImageUrls = new ArrayList<String>();
		mHeaderImageUrls = new ArrayList<String>();
		borderScrollView = (BorderScrollView) findViewById(R.id.main_sku_detail_scrollview);
		MatchlinearLayout= (LinearLayout) findViewById(R.id.main_sku_details_match_linearlayout);
		columnCount = MatchlinearLayout.getChildCount();
		mChildLayouts = new LinearLayout[columnCount];
		WhichColumnHeight = new int[columnCount];
		for (int i = 0; i < columnCount; i++) {
			mChildLayouts[i] = (LinearLayout) MatchlinearLayout.getChildAt(i);
		}

		borderScrollView.setOnBorderListener(new BorderScrollView.OnBorderListener()
		{

			@Override
			public void onTop()
			{

			}

			@Override
			public void onBottom()
			{
				
			}
			
		});
		
	}
	/**
	 * Adds one match_item card per clothes group picture of entry 0, each into the column that
	 * findColumnToAdd picks. The picture view's tag holds the clothes group id for
	 * mViewOnClickListener. An exception stops adding cards, but the loads below still run for the
	 * cards already queued.
	 */
	public void AddMatchItems() {
		
		try {
			int matchCount = dataEntity.getResource().get(0).getClothesGroupPictures().size();
		for (int i = 0; i < matchCount; i++) {
			View layout = inflater.inflate(R.layout.match_item, null);
			ImageView iv = (ImageView) layout
					.findViewById(R.id.main_match_item_image_iv);
			iv.setOnClickListener(new mViewOnClickListener());
			ImageView header_iamge_iv = (ImageView) layout.findViewById(R.id.main_match_item_header_iamge_iv);
			TextView username_tv = (TextView) layout
					.findViewById(R.id.main_match_item_username_tv);
			TextView collec_tv = (TextView) layout.findViewById(R.id.main_match_item_collect_tv);
			TextView totalPrice_tv = (TextView) layout.findViewById(R.id.match_item_total_price_tv);
			// The total price is drawn struck through, beside the collocation price.
			totalPrice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
			TextView matchPrice_tv = (TextView) layout.findViewById(R.id.match_item_match_price_tv);
				mImageViews.add(iv);
				mImageUrls.add("http://image2.oudalady.com/"
	       		 +dataEntity.getResource().get(0).getClothesGroupPictures().get(i).getPath()+"@"
						+ScreenUtils.getScreenWidth(this)/2+"w");
				iv.setTag(dataEntity.getResource().get(0).getClothesGroupPictures().get(i).getClothesGroupId());
				
				mHeaderImageViews.add(header_iamge_iv);
				mHeaderImageUrls.add("http://image2.oudalady.com/"
						+ dataEntity.getResource().get(0).getClothesGroupPictures().get(i)
								.getCustomerHeaderPicture().getPath()
						+"@"+ScreenUtils.getScreenWidth(this)/3+"w");

				username_tv.setText(dataEntity.getResource().get(0).getClothesGroupPictures().get(i).getPictureName());
				collec_tv.setText(String.valueOf(dataEntity.getResource().get(0).getClothesGroupPictures().get(i).getCollect()));
				totalPrice_tv.setText(df.format(dataEntity.getResource().get(0).getClothesGroupPictures().get(i).getTotalMoney()));
				matchPrice_tv.setText(df.format(dataEntity.getResource().get(0).getClothesGroupPictures().get(i).getCollocationMoney()));
			LinearLayout minColumn=findColumnToAdd();
			minColumn.addView(layout);
	

		}
		} catch (Exception e) {
			System.out.println("48847frf-----"+e);
		}
		loadImages.loadImages(mImageUrls, mImageViews,
			 	true);
		loadHeaderImages.loadImages(mHeaderImageUrls, mHeaderImageViews,
			 	false);
	}
	/**
	 * Picks the column with the smallest estimated height, keeping the lowest index on ties, and
	 * adds a fixed 100 to it. Heights are not measured, so cards spread in turn: with two columns
	 * at 0 and 0, the picks are column 0, then 1, then 0 again.
	 */
	private LinearLayout findColumnToAdd()
	{
		int whichcolumn = 0;

		for (int i = 1; i < columnCount; i++)
		{
			if (WhichColumnHeight[i] < WhichColumnHeight[whichcolumn])
			{
				whichcolumn = i;
			}
		}
		WhichColumnHeight[whichcolumn] += 100;

		minHeightColumn = mChildLayouts[whichcolumn];

		return minHeightColumn;
	}
	 //-----------------------------数据交互---------------------
	  @SuppressLint("HandlerLeak")
	    Handler handler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
			
				// Codes 1 (data loaded), 2 (failure), 5 and 6 (collect or uncollect failed) are
				// acted on; other codes are ignored.
				if (msg.what == 1)
				{
					setDatas();

				} else if (msg.what == 5 || msg.what == 6)
				{
					// Code 5 follows a failed collect, so isLove goes back to false; code 6
					// follows a failed uncollect, so it goes back to true.
					isLove = (msg.what == 6);
					heart_iv.setImageResource(isLove ? R.drawable.love_btn_over : R.drawable.love_btn_nor);
				} else if (msg.what == 2)
				{
					Toast.makeText(SKUDetailActivity.this, R.string.get_data_fail,
							Toast.LENGTH_SHORT).show();
				}
			}

		};
		/**
		 * Fetches the goods detail off the main thread and reports to handler. It sends 1 when the
		 * entity is non-null, successful and has at least one entry. It sends 2 otherwise or on
		 * any exception, and 2 shows the failure toast.
		 */
		private void loadData(final String goodsID)
		{
			new Thread(new Runnable()
			{

				@Override
				public void run()
				{
					try
					{
						

						dataEntity = ApiHomeRequest.getSingleGoodsDetail(goodsID);
					    System.out.println("fhfhf+++++++"+String.valueOf(dataEntity));
						if (dataEntity != null
								&& dataEntity.isSuccess()
								&& dataEntity.getResource().size()>0)
						{

							handler.sendEmptyMessage(1);
						} else
						{
							handler.sendEmptyMessage(2);
						}
					} catch (Exception e)
					{
						e.printStackTrace();
						System.out.println("ddddddddddd----"+e);
						handler.sendEmptyMessage(2);
					}
				}

			}).start();
		}
		/**
		 * Called with the goods id, despite the parameter name. Success sends 3, which handler
		 * ignores because the heart has already changed. Failure or an exception sends 5, so
		 * handler sets the heart back to not loved.
		 */
		private  void collect(final String clothesGroupId){
  			new Thread(new Runnable()
			{
  				
  				@Override
				public void run()
				{
  					try
					{
  						
  						loveEntity=ApiClothesGroupRequest.collectSKU(clothesGroupId);
  						System.out.println("hhhhhhhhhhhhhhhh--------"+String.valueOf(loveEntity));
  						if (loveEntity != null
  								&& loveEntity.isSuccess())
  						{
  							handler.sendEmptyMessage(3);
  						} else {
  							handler.sendEmptyMessage(5);
  						}
  					}catch (Exception e){
  						e.printStackTrace();
  						System.out.println("hhhhhhhhhhhhhhhh--------"+String.valueOf(e));
  						handler.sendEmptyMessage(5);
  					}
  					
  				}
  			}).start();
  		}
  		 /**
  		  * Mirrors collect: success sends 4, which is ignored, and failure or an exception sends 6
  		  * to restore the loved heart.
  		  */
  		 private  void unCollect(final String clothesGroupId){
  			new Thread(new Runnable()
			{
  				
  				@Override
				public void run()
				{
  					try
					{
  						
  						loveEntity=ApiClothesGroupRequest.unCollectSKU(clothesGroupId);
  						System.out.println("hhhhhhhhhhhhhhhh--------"+String.valueOf(loveEntity));
  						if (loveEntity != null
  								&& loveEntity.isSuccess())
  						{
  							handler.sendEmptyMessage(4);
  						} else {
  							handler.sendEmptyMessage(6);
  						}
  					}catch (Exception e){
  						e.printStackTrace();
  						System.out.println("hhhhhhhhhhhhhhhh--------"+String.valueOf(e));
  						handler.sendEmptyMessage(6);
  					}
  					
  				}
  			}).start();
  		}
	//--------------------------------------------------------
	public void back(View v){
		finish();
	}
	/**
	 * Starts ShareActivity with no extras, so nothing about this item is passed on.
	 */
	public void share(View v){
		Intent intent=new Intent(SKUDetailActivity.this,ShareActivity.class);
    	startActivity(intent);

	}
	 protected class mOnClickListener implements android.view.View.OnClickListener
		{
			@Override
			public void onClick(View v){
				switch ( v.getId() )
				{
				
				case R.id.sku_details_heart_iv:
					// The heart image and isLove flip at once, before the request finishes, and
					// are reverted if it fails. Without login the login screen opens and
					// nothing changes.
					if(appContext.isLogin()){
					if(isLove){
						unCollect(String.valueOf(goodsID));
						heart_iv.setImageResource(R.drawable.love_btn_nor);
					}else{
						collect(String.valueOf(goodsID));
						heart_iv.setImageResource(R.drawable.love_btn_over);
					}
					isLove=!isLove;
					}else{
					Intent intent=new Intent(
							SKUDetailActivity.this,
							LoginActivity.class);
					startActivity(intent);
					}
				break;
				// Opens MatchBoardActivity with no extras.
				case R.id.sku_details_goto_match_iv:
					Intent intent = new Intent(SKUDetailActivity.this,
							MatchBoardActivity.class);
					startActivity(intent);
					break;
					
				}
			}
		};
		 /**
		  * The tag read here is the clothes group id set in AddMatchItems; it is passed on as an
		  * int extra named clothesGroupId.
		  */
		 protected class mViewOnClickListener implements View.OnClickListener{				
				@Override
				public void onClick(View v) {
					int clothesGroupId=(Integer)v.getTag();
					Intent intent=new Intent(SKUDetailActivity.this,MatchDetailActivity.class);
					intent.putExtra("clothesGroupId", clothesGroupId);
					startActivity(intent);
				}
			};
}
