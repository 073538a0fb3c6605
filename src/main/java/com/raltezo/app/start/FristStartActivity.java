/*
 * Builds a first-launch image pager: initViews creates one center-cropped ImageView per drawable
 * in imageIds and collects them in imageViews, then sets up the pager with a depth page
 * transformer, a page-change listener and an adapter. Both the listener and the adapter are given
 * this activity. The image list is complete before the adapter is attached.
 */
package com.raltezo.app.start;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.raltezo.app.R;
import com.raltezo.app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FristStartActivity extends BaseActivity {
	
	/**
	 * Holds four entries, all the same drawable, so four identical pages are built; the page count
	 * follows the array length.
	 */
	int[] imageIds = new int[]{R.drawable.app_start, R.drawable.app_start, R.drawable.app_start, R.drawable.app_start};
	
	List<ImageView> imageViews = new ArrayList<ImageView>();

	private ViewPagerCompat viewPager;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		// On API 19 and above the status and navigation bars are made translucent so the start
		// images can draw behind them.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		initViews();
	};
	
	public void initViews() {
		for (int id : imageIds) {
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageResource(id);
			imageViews.add(imageView);
		}
		viewPager = (ViewPagerCompat) findViewById(R.id.viewpager);
		viewPager.setPageTransformerCompat(true, new DepthPageTransformer());
		viewPager.setOnPageChangeListener(new PageChangeListener(FristStartActivity.this));
		viewPager.setAdapter(new ImagePagerAdapter(FristStartActivity.this));
	}

	
}
