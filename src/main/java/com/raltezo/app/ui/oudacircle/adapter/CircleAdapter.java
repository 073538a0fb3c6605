/*
 * Binds a list of Community records to feed rows. Each row shows a cover picture, the creator's
 * avatar, name and level, an optional voice clip and a remark. Tapping the picture sends a
 * logged-out user to login; otherwise it runs a background join request and opens the circle's
 * conversation if the request succeeds. Tapping the avatar opens the creator's home page. Tapping
 * the voice button downloads the clip, then plays it with a MediaPlayer while the button's
 * background animation runs. The cover and the clip are each the first file of a given type in the
 * record's file list.
 */
package com.raltezo.app.ui.oudacircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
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
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.common.AsyncDownloadFileTask;
import com.raltezo.app.ui.LoginActivity;
import com.raltezo.app.ui.oudacircle.PersonalHomePageActivity;
import com.raltezo.app.utils.common.Settings;
import com.raltezo.app.widget.CircleImageView;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class CircleAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * The caller's list is kept by reference, not copied, so getCount and getItem always read its
	 * current contents.
	 */
	private List<Community> mCommunities;
	/**
	 * Cover-picture options: placeholder circle_toptic_empty, disk cache only, power-of-two
	 * downsampling and RGB_565 to keep bitmap memory low.
	 */
	private DisplayImageOptions options;
	/**
	 * Same settings as options, but with default_img as the placeholder for avatars.
	 */
	private DisplayImageOptions headerOptions;
	
	public CircleAdapter(Context context, List<Community> list) {
		mContext = context;
		mCommunities = list;
		mInflater = LayoutInflater.from(context);
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.circle_toptic_empty)
		.showImageForEmptyUri(R.drawable.circle_toptic_empty)
		.showImageOnFail(R.drawable.circle_toptic_empty) 
		.cacheInMemory(false)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		
		headerOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_img)
		.showImageForEmptyUri(R.drawable.default_img)
		.showImageOnFail(R.drawable.default_img) 
		.cacheInMemory(false)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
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
		// The id is just the position, so it does not follow an item when the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HolderView holderView;
		// A new row is inflated and its views looked up once; recycled rows reuse the HolderView
		// stored in the tag.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = mInflater.inflate(R.layout.frame_oudacircle_content_item, parent, false);
		    holderView.pic = (ImageView) convertView.findViewById(R.id.circle_content_item_iv_pic);
		    holderView.head = (CircleImageView) convertView.findViewById(R.id.circle_content_item_cv_head);
		    holderView.name = (TextView) convertView.findViewById(R.id.circle_content_item_tv_name);
		    holderView.level = (TextView) convertView.findViewById(R.id.circle_content_item_tv_level);
		    holderView.voice = (Button) convertView.findViewById(R.id.circle_content_item_btn_voice);
		    holderView.voice_long = (TextView) convertView.findViewById(R.id.circle_content_item_tv_voice_long);
		    holderView.introduce = (TextView) convertView.findViewById(R.id.circle_content_item_tv_introduce);
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}
		
		final Community community = mCommunities.get(position);
		// This is null when there is no picture file and "" when the picture file has no url; in
		// both cases the loader shows the empty-uri placeholder.
		final String picUrl = getCommunityPic(community);
		final CommunityDisplayFile communityVoice = getCommunityVoice(community);
		ImageLoader.getInstance().displayImage(picUrl, holderView.pic, options);
		// Listeners are set again on every bind so a recycled row captures this position's
		// community, not the one it showed before.
		holderView.pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!((AppContext)mContext.getApplicationContext()).isLogin()){
					//判断用户是否登录
					Intent in = new Intent(mContext , LoginActivity.class);
					mContext.startActivity(in);
				}
				else{
					addUser(community);
				}
			}
		}); // 图片
		// A blank or whitespace-only path counts as missing; passing null still makes the loader
		// show default_img, which replaces the avatar a recycled row may still hold.
		if (community.getCustomerHeaderPicture() != null && !community.getCustomerHeaderPicture().trim().equals("")) {
			ImageLoader.getInstance().displayImage("http://image.app.example/" + community.getCustomerHeaderPicture(), holderView.head, headerOptions);
		} else {
			ImageLoader.getInstance().displayImage(null, holderView.head, headerOptions);
		}
		holderView.head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent to = new Intent(mContext , PersonalHomePageActivity.class);
				// The creator id is sent as a string, and the role id is always "2".
				to.putExtra("customerId", "" + community.getCreaterId());
				to.putExtra("customerRoleId", "2");
				Log.i("CircleAdapter", "communityId：" + community.getCreaterId());
				mContext.startActivity(to);
			}
		}); // 头像
		holderView.name.setText(community.getCreaterName()); // 名字
		holderView.level.setText(community.getLever()); // 等级
		if (communityVoice != null) {
			holderView.voice.setVisibility(View.VISIBLE);
			holderView.voice_long.setVisibility(View.VISIBLE);
			// Resetting the background and stopping its animation keeps a recycled row from
			// showing an animation left over from an earlier playback. The cast assumes this
			// resource is an AnimationDrawable.
			holderView.voice.setBackgroundResource(R.drawable.loading_circles_topic_audio);
			AnimationDrawable animationDrawable = (AnimationDrawable) holderView.voice.getBackground();
		    animationDrawable.stop();
		    
			// A final copy is needed so the anonymous listener and download task can reach this
			// row's views.
			final HolderView view = holderView;
			holderView.voice.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 播放音乐
					new AsyncDownloadFileTask(mContext) {
						@Override
						protected void onPostExecute(String filePath) {
							Log.i("circleAdapter", "filePath:" + filePath);
							playerMedia(view, filePath);
						}
					}.execute("http://image.app.example/" + communityVoice.getUrl());
				}
			}); // 声音
			holderView.voice_long.setText(communityVoice.getVoiceLength()); // 声音长度
		} else {
			// INVISIBLE rather than GONE keeps the space reserved, so rows with and without a clip
			// have the same layout.
			holderView.voice.setVisibility(View.INVISIBLE);
			holderView.voice_long.setVisibility(View.INVISIBLE);
		}
		holderView.introduce.setText(community.getRemark()); // 介绍
		return convertView;
	}
	
	/**
	 * Does nothing when filePath is null. Otherwise it creates a new player for each call, plays
	 * the file and starts the button animation. The player is released when playback completes,
	 * and in either catch block if setup fails. prepare() runs synchronously on the calling
	 * thread, which is the UI thread here.
	 */
	private void playerMedia(HolderView holderView, String filePath) {
		if (filePath != null) {
			Log.i("circleAdapter", "filePath:" + filePath);
			MediaPlayer mediaPlayer = new MediaPlayer();
			try {
				final HolderView holder = holderView;
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// The player is released here after playback ends, or in the catch blocks
						// if it fails to start.
						mp.release();
						// The animation is stopped and the background set again so the button goes
						// back to its idle look after playback.
						AnimationDrawable animationDrawable = (AnimationDrawable) holder.voice.getBackground();
					    animationDrawable.stop();
						holder.voice.setBackgroundResource(R.drawable.loading_circles_topic_audio);
					}
				});
				mediaPlayer.setDataSource(filePath);
	            mediaPlayer.prepare();
	            mediaPlayer.start();
	            // The animation starts only after start() returns. If an exception is thrown
	            // first, the button stays still.
	            AnimationDrawable animationDrawable = (AnimationDrawable) holder.voice.getBackground();
			    animationDrawable.start();
	        } catch (IllegalStateException e) {
	            e.printStackTrace();
	            mediaPlayer.release();
	        } catch (IOException e) {
	            e.printStackTrace();
	            mediaPlayer.release();
	        }
		}
	}
	
	/**
	 * 加入偶搭圈
	 */
	private void addUser(final Community community) {
		// Joins the circle on a background thread. Any exception leaves the response null, so the
		// toast shows in that case as well as when the server reports failure. On success the
		// circle id and name are passed to the conversation screen.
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
						picUrl = "http://image2.app.example/" + communityDisplayFile.getUrl() + "@" + Settings.DISPLAY_WIDTH + "w" + ".jpg";
						return picUrl;
					}
				}
			}
		}
		return picUrl;
	}
	
	/**
	 * 获得首页音乐
	 */
	private CommunityDisplayFile getCommunityVoice(Community community) {
		// Returns the first file of type TYPE_VC, or null if the list is null, empty or has none.
		// The caller uses null to hide the voice views.
		if (community != null) {
			List<CommunityDisplayFile> list =  community.getFiles();
			if (list != null && list.size() > 0) {
				Iterator<CommunityDisplayFile> iterator = list.iterator();
				CommunityDisplayFile communityDisplayFile;
				while (iterator.hasNext()) {
					communityDisplayFile = iterator.next();
					if (communityDisplayFile.getType() == CommunityDisplayFile.TYPE_VC) {
						return communityDisplayFile;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Cached child views of one row, stored in the row's tag.
	 */
	class HolderView {
		public ImageView pic;
		public CircleImageView head;
		public TextView name;
		public TextView level;
		public Button voice;
		public TextView voice_long;
		public TextView introduce;
	}
}
