/*
 * Binds home-page category entries to list rows. Each row shows a cover image, the parent category
 * name, a strip of circle thumbnails and a panel of sub-category tags. Tapping a thumbnail sends a
 * logged-out user to login; otherwise it joins that circle and opens its conversation when the
 * join succeeds. Tapping a tag opens CommunityActivity for that sub-category. The tag panel is
 * visible only in the row whose position was last given to setPosition. Every other row hides it
 * with a negative bottom margin equal to the panel's measured height.
 */
package com.raltezo.app.ui.oudacircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiCommunityRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.community.Community;
import com.dorvonia.ouda.android.model.community.CommunityDisplayFile;
import com.library.rong.ConversationActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.ui.LoginActivity;
import com.raltezo.app.ui.oudacircle.CommunityActivity;
import com.raltezo.app.utils.common.Settings;

import java.util.Iterator;
import java.util.List;

public class CommunityTypeAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Kept by reference; getCount and getItem read the caller's list directly.
	 */
	private List<Community.CommunityFirstPage> mCommunities;
	
	private DisplayImageOptions options;
	/**
	 * Like options, but shown with 3-pixel rounded corners; used for the small circle thumbnails.
	 */
	private DisplayImageOptions optionsThum;
	/**
	 * Position of the row whose tag panel is expanded; -1 expands none.
	 */
	private int mPosition = -1;
	/**
	 * Used to give the tag panel an exact width when measuring it.
	 */
	private DisplayMetrics mDisplayMetrics;
	
	public CommunityTypeAdapter(Context context, List<Community.CommunityFirstPage> list) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mCommunities = list;
		mDisplayMetrics = mContext.getResources().getDisplayMetrics();
		
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.circle_toptic_empty)//图片加载索引中
		.showImageForEmptyUri(R.drawable.circle_toptic_empty)//图片uri为空图片显示
		.showImageOnFail(R.drawable.circle_toptic_empty) //图片加载失败图片显示
		.cacheInMemory(true) //是否将缓存积存于内存中
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)//图片缩放类型
		.cacheOnDisk(true) //是否将缓存积存于disk中
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.resetViewBeforeLoading(true)//在加载图片请求之前将imageview给reset下
		.build();
		
		optionsThum = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.circle_toptic_empty)//图片加载索引中
		.showImageForEmptyUri(R.drawable.circle_toptic_empty)//图片uri为空图片显示
		.showImageOnFail(R.drawable.circle_toptic_empty) //图片加载失败图片显示
		.cacheInMemory(true) //是否将缓存积存于内存中
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)//图片缩放类型
		.cacheOnDisk(true) //是否将缓存积存于disk中
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.resetViewBeforeLoading(true)//在加载图片请求之前将imageview给reset下
		.displayer(new RoundedBitmapDisplayer(3))//设置在imageview中显示图片后的效果
		.build();
	}

	@Override
	public int getCount() {
		return mCommunities.size();
	}

	@Override
	public Object getItem(int position) {
		return mCommunities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.community_type_group_item, parent, false);
			holder.mIvCommunityType = (ImageView) convertView.findViewById(R.id.community_type_children_image);
			holder.mTvName = (TextView) convertView.findViewById(R.id.community_type_children_name_tv);
			holder.mLlCommunity = (LinearLayout) convertView.findViewById(R.id.community_type_children_ll);
			holder.mLlChirldren = (LinearLayout) convertView.findViewById(R.id.community_type_child_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
	
		final Community.CommunityFirstPage community = mCommunities.get(position);
		final Community.CommunityType parentTypes = community.getParentTypes();//父分类
		
		String thumMainPicPath;
		// A missing picture becomes "", which makes the loader show the empty-uri placeholder.
		if (community.getPictureUrl() == null) {
			thumMainPicPath = "";
		} else {
			thumMainPicPath = "http://image2.app.example/" + community.getPictureUrl() + "@" + Settings.DISPLAY_WIDTH + "w" + ".jpg";
		}
		ImageLoader.getInstance().displayImage(thumMainPicPath, holder.mIvCommunityType, options);
		
		if (parentTypes != null) {
			holder.mTvName.setText("#" + parentTypes.getName());
		}
		
		// A recycled row still holds thumbnails added for its earlier item, so they are cleared
		// before adding this item's; without this they would pile up.
		if (holder.mLlCommunity.getChildCount() > 0) {
			holder.mLlCommunity.removeAllViews();
		}
		final List<Community> communities = community.getCommunities();//分类下的偶搭圈
		final List<Community.CommunityType> types = community.getTypes();//子标签
		// Circles are shown whenever the category has any.
		if (communities != null && communities.size() > 0) {
			// One thumbnail per circle.
			for (int i = 0; i < communities.size(); ++i) {
				final Community community2 = communities.get(i);
				
				View groupItem = mInflater.inflate(R.layout.community_type_group_item_community, null);
				ImageView image = (ImageView) groupItem.findViewById(R.id.community_type_group_item_community_iv);
				TextView name = (TextView) groupItem.findViewById(R.id.community_type_group_item_community_tv);
				
				String thumCommPicPath = getCommunityPic(community2);
				ImageLoader.getInstance().displayImage(thumCommPicPath, image, optionsThum);
				// Shows the circle's category label with a "from:" prefix.
				name.setText("from:" + community2.getChineseType());
				
				groupItem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Same login gate as the thumbnail rows in the feed: a logged-out user is
						// sent to LoginActivity, and only a logged-in user triggers the join.
						if (!((AppContext)mContext.getApplicationContext()).isLogin()){
							//判断用户是否登录
							Intent in = new Intent(mContext , LoginActivity.class);
							mContext.startActivity(in);
						}
						else{
							addUser(community2);
						}
					}
				});
				holder.mLlCommunity.addView(groupItem);
			}
		}
		
		// Tags are cleared for the same reason as the thumbnails, before this item's tags are
		// added.
		if (holder.mLlChirldren.getChildCount() > 0) {
			holder.mLlChirldren.removeAllViews();
		}
		if (types != null && types.size() > 0) {
			for (int i = 0; i < types.size(); ++i) {
				final Community.CommunityType type = types.get(i);
				View childrenView = mInflater.inflate(R.layout.community_type_children_item, null);
				TextView tv = (TextView) childrenView.findViewById(R.id.community_type_child_text);
				tv.setText(type.getName());
				childrenView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent in  = new Intent(mContext, CommunityActivity.class);
						// The sub-category value goes in the "type" extra, and its name goes in
						// "name" as the screen title.
						in.putExtra("type", type.getValues());
						in.putExtra("name", type.getName());
						mContext.startActivity(in);
					}
				});
				holder.mLlChirldren.addView(childrenView);
			}
		}
		// This finds the same view as holder.mLlChirldren, through the same id.
		LinearLayout childrenLayout = (LinearLayout) convertView.findViewById(R.id.community_type_child_layout);
		// Width is exactly the screen width minus 10dp; at 1080 pixels and density 3 that is 1050.
		// Height spec 0 is UNSPECIFIED, so the panel reports the full height its tags need.
		int childrenSpec = View.MeasureSpec.makeMeasureSpec((int)(mDisplayMetrics.widthPixels - 10 * mDisplayMetrics.density), View.MeasureSpec.EXACTLY);
		childrenLayout.measure(childrenSpec, 0);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childrenLayout.getLayoutParams();
		// Only the matching row shows its panel. In any other row, a measured height of 120 gives
		// a bottom margin of -120, so the collapsed panel takes up no space.
		if (mPosition == position) {
			layoutParams.bottomMargin = 0;
			childrenLayout.setVisibility(View.VISIBLE);
		} else {
			layoutParams.bottomMargin = - childrenLayout.getMeasuredHeight();
			childrenLayout.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * Cached row views, stored in the row's tag.
	 */
	public static class ViewHolder {
		ImageView mIvCommunityType;
		TextView mTvName;
		LinearLayout mLlChirldren;
		LinearLayout mLlCommunity;
	}
	
	/**
	 * 加入偶搭圈
	 */
	private void addUser(final Community community) {
		// Joins the circle on a background thread. An exception or a failed response shows the
		// toast; success opens the conversation with the circle id as targetId.
		new AsyncTask<String, Void, MobileJsonEntity<?>>(){
			@Override
			protected MobileJsonEntity<?> doInBackground(String... params) {
				MobileJsonEntity<?> response = null;
				try {
					response = ApiCommunityRequest.addUser(params[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}
			@Override
			protected void onPostExecute(MobileJsonEntity<?> result) {
				super.onPostExecute(result);
				if (result != null && result.isSuccess()) {
					Intent intent = new Intent(mContext, ConversationActivity.class);
					intent.putExtra("targetId", community.getId());//偶搭圈id
					intent.putExtra("name", community.getName());//偶搭圈名称
					mContext.startActivity(intent);
				} else {
					Toast.makeText(mContext, "加入偶搭圈失败...", Toast.LENGTH_SHORT).show();
				}
			}
		}.execute(community.getId() + "");
	}
	
	/**
	 * 获得首页图片
	 */
	private String getCommunityPic(Community community) {
		// Works like the feed adapter's lookup, but asks for a quarter-width image using integer
		// division. With a DISPLAY_WIDTH of 720 the URL ends in "@180w.jpg". The result is null
		// when there is no picture file and "" when that file has no url.
		String picUrl = null;
		if (community != null) {
			List<CommunityDisplayFile> list = community.getFiles();
			if (list != null && list.size() > 0) {
				Iterator<CommunityDisplayFile> iterator = list.iterator();
				CommunityDisplayFile communityDisplayFile;
				while (iterator.hasNext()) {
					communityDisplayFile = iterator.next();
					if (communityDisplayFile.getType() == CommunityDisplayFile.TYPE_PIC) {
						if (communityDisplayFile.getUrl() == null) {
							return "";
						}
						picUrl = "http://image2.app.example/" + communityDisplayFile.getUrl() + "@" + Settings.DISPLAY_WIDTH / 4 + "w" + ".jpg";
						return picUrl;
					}
				}
			}
		}
		return picUrl;
	}
	
	/**
	 * Only stores the position. The panel shows or hides the next time getView binds the rows.
	 */
	public void setPosition(int position) {
		mPosition = position;
	}
}
