/*
 * Shows a swipeable pager of photos whose list and starting position come from the launching
 * intent. It acts as the PullBackLayout callback: a pull fades the window background, and a
 * completed pull-down closes the screen. A pull is allowed only while the current page's photo is
 * not zoomed.
 */
package com.raltezo.app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.raltezo.app.R;
import com.raltezo.app.widget.PullBackLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PhotoViewActivity extends FragmentActivity implements PullBackLayout.Callback {
    private PullBackLayout pullBackLayout;
    ViewPager viewPager;
    PhotoPagerAdapter adapter;

    ArrayList<String> imageList;
    int imageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);

        // Must run before setCallback and setAdapter below, which use the fields it fills.
        initViews();

        // The intent must carry extras with an image_list entry, because getExtras() returns null
        // when there are none.
        imageList = (ArrayList<String>) getIntent().getExtras().get("image_list");
        imageIndex = getIntent().getIntExtra("image_index", 0);

        pullBackLayout.setCallback(this);

        adapter = new PhotoPagerAdapter(this);
        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(imageIndex);
    }

    private void initViews() {
        pullBackLayout = (PullBackLayout) findViewById(R.id.page_layout);
        viewPager = (ViewPager) findViewById(R.id.photo_pager);
    }

    @Override
    public void onPull(float progress) {
        // Progress 0 gives alpha 255 (opaque), 0.5 gives 255 - floor(127.5) = 128, and 1 gives 0
        // (fully transparent).
        getWindow().getDecorView().getBackground().setAlpha(255 - (int) Math.floor(255 * progress));
    }

    @Override
    public void onPullDown() {
        supportFinishAfterTransition();
    }

    @Override
    public boolean canPullDown() {
        // Returns the opposite of the current page's zoom state, so a zoomed photo blocks the
        // pull-down.
        return adapter.getCurrentFragment().isZoomed() ? false : true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }
}
