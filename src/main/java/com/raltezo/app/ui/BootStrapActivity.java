/*
 * Runs the splash screen. onCreate passes the channel to the analytics config, shows either a
 * splash image URL stored in private preferences or the bundled drawable, and shows or hides
 * channel branding. It then starts two timing jobs: a CountdownRunnable posted to a main-thread
 * Handler and a SplashLoadTask on a new background thread. The order in onCreate is view lookup,
 * image, channel views, the countdown post and finally the thread start, because loadSplashImage
 * reads the view fields and does the posting itself.
 */
package com.raltezo.app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.raltezo.app.R;
import com.raltezo.app.util.ChannelConfig;
import com.raltezo.app.util.StringUtils;
import com.umeng.analytics.AnalyticsConfig;

public class BootStrapActivity extends BaseActivity {

	/**
	 * Starts at 3; no code in this class changes it.
	 */
	int countdown = 3;
	
	private ImageView splashImage;
	
	private ImageView channelIcon;
	
	private TextView channelText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsConfig.setChannel(ChannelConfig.channel);
		setContentView(R.layout.activity_bootstrap);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		
		splashImage = (ImageView) findViewById(R.id.splash_image);
		channelIcon = (ImageView) findViewById(R.id.channel_icon);
		channelText = (TextView) findViewById(R.id.channel_text);
		
		loadSplashImage();
		startCountdown();
	}
	
	private void loadSplashImage() {
		// RGB_565 stores 2 bytes per pixel instead of 4, and power-of-two sampling decodes large
		// images at 1/2, 1/4 and so on of their size. Memory and disk caching let later launches
		// reuse the image without downloading it again.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		String bootstrapImageUrl = getSharedPreferences
				("sp_BootStrapImage", Context.MODE_PRIVATE)
				.getString("BootStrapImage", null);
		// A missing preference comes back as null, and null or empty falls back to the bundled
		// app_start drawable.
		if (StringUtils.isEmpty(bootstrapImageUrl)) {
			splashImage.setImageResource(R.drawable.app_start);
		} else {
			ImageLoader.getInstance().displayImage(bootstrapImageUrl, splashImage, options);
		}
		showChannelInfo();
		Handler handler = new Handler();
		// The runnable runs on the main thread, no earlier than after the current message (this
		// onCreate) finishes.
		handler.post(new CountdownRunnable(BootStrapActivity.this, handler));
	}
	
	
	private void startCountdown() {
		// SplashLoadTask runs on its own thread, so its work stays off the main thread.
		new Thread(new SplashLoadTask(BootStrapActivity.this)).start();
	}

	/**
	 * 有渠道时显示渠道的图标和文字，否则隐藏
	 */
	private void showChannelInfo() {
		// Resources are looked up by name: a channel "abc" looks for a drawable and a string both
		// named channel_abc. getIdentifier returns 0 when either is missing, and that view then
		// keeps its layout default.
		if (ChannelConfig.hasChannel()) {
			String tag = "channel_" + ChannelConfig.channel;
			int iconId = getResources().getIdentifier(tag, "drawable", getPackageName());
			if (iconId > 0) {
				channelIcon.setImageResource(iconId);
			}
			int textId = getResources().getIdentifier(tag, "string", getPackageName());
			if (textId > 0) {
				channelText.setText(getString(textId));
			}
		} else {
			channelIcon.setVisibility(View.GONE);
			channelText.setVisibility(View.GONE);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}
