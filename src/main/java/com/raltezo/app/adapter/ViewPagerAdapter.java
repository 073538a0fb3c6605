package com.raltezo.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltezo.app.R;
import com.raltezo.app.common.AsyncTaskLoadImages;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ViewPagerAdapter extends PagerAdapter{
	
	private List<View> mList;
	
	private int count=5;
	
	private ImageView imageView;
	
	private int currentImagePosition;
	
	/**here begin for loading images**/
	/**List for image Urls **/
	private List<String> mUrls;
	/**The list for advertiseUrls**/
	private List<String> advertiseUrls;
	/**loadMoreImages to loading images**/
	private AsyncTaskLoadImages loadMoreImages;
	/**The Context**/
	private Context context;
	/**mImageViews**/
	private List<ImageView> mImageViews;
	
	public ViewPagerAdapter(List<View> list,List<String> advertiseUrls,Context context){
		
		this.mList =list;
		
		this.advertiseUrls = advertiseUrls;
		
		this.context = context;
		/**here begin for loading images*/
		loadMoreImages = new AsyncTaskLoadImages(context);
		mUrls = new ArrayList<String>();
		mImageViews = new ArrayList<ImageView>();
	}
	
	@Override
	public int getCount() {
		return mList.size();
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The page view itself is the key object, so the same instance that instantiateItem added
		// is removed here.
		container.removeView(mList.get(position));
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		// The first page shows the last ad, the last page shows the first ad, and every other page
		// shows the ad one before its position. With count 5 and 7 pages: 0→4, 1..5→0..4, 6→0.
		// advertiseUrls needs at least count entries.
		if(position == 0){
			currentImagePosition = count - 1;
		}else if(position == mList.size() - 1){
			currentImagePosition = 0;
		}else{
			currentImagePosition = position -1;
		}
		/**Here begin for loading images*/
		/**find the imageview of viewpager**/
		imageView = (ImageView) mList.get(position).findViewById(R.id.viewpager_image);
		/**here begin for loading images*/
		/**here to empty mUrl**/
		mUrls.clear();
		/**put the advertiseUrl to mUrl**/
		mUrls.add(advertiseUrls.get(currentImagePosition));
		/**put the imageView to mImageView to put the bitmap**/
		mImageViews.add(imageView);
		/**use loadMoreImages to load Images**/
		loadMoreImages.loadImages(mUrls, mImageViews,true);
		container.addView(mList.get(position));
		return mList.get(position);
	}
}
