/*
 * Same feed screen as the appointment fragment but for group "2", reusing the
 * fragment_appointment2 layout. It uses the Hotspot variants of the adapter, spacing, pull
 * listener, task classes and handler. onViewCreated sets up the two-column staggered list, starts
 * the page and banner loads and attaches the back image listener. The banner runs on a new Thread,
 * and the page load goes through HotspotLoadTask's own start().
 */
package com.raltezo.app.ui.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.basedata.HomePageAdvertising;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.raltezo.app.R;
import com.raltezo.app.ui.main.fragment.adapter.HotspotPictureAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HotspotFragment2 extends Fragment {
    MobileJsonEntity<ClothesGroupPicture> pictureEntity;

    PullLoadMoreRecyclerView recyclerView;
    HotspotPictureAdapter adapter;
    MobileJsonEntity<HomePageAdvertising> advertisingEntity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_appointment2, container, false);
    }

    /**
     * This list object is passed to HotspotPictureAdapter in onViewCreated, so both refer to one
     * list.
     */
    List<ClothesGroupPicture> pictures = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.pull_load_more_recycle_view);

        recyclerView.setRefreshing(true);

        recyclerView.setStaggeredGridLayout(2);

        recyclerView.getRecyclerView().addItemDecoration(new HotspotGridSpacingDecoration(this, 1));

        adapter = new HotspotPictureAdapter(getActivity(), pictures);
        recyclerView.setAdapter(adapter);

        // Runs with page 1, since the page field is set at construction, before any lifecycle
        // callback.
        loadData("2", page);

        recyclerView.setOnPullLoadMoreListener(new HotspotPullLoadListener(this));

        // 图片轮播
        loadBanner("2");

        setupImageClick(view);
    }

    int page = 1;

    /**
     * The only Handler here, created with the fragment during construction.
     */
    Handler handler = new HotspotHandler(this);


    public void setupImageClick(View view) {

        ImageView backImage = (ImageView) view.findViewById(R.id.back_iamge);
        // 返回事件
        backImage.setOnClickListener(new HotspotBackClickListener(this));
    }

    final void loadData(String gsName, int page) {
        // HotspotLoadTask is started by its own start() instead of being wrapped in a new Thread
        // like the banner task. page is passed by value.
        new HotspotLoadTask(this, gsName, page).start();
    }

    private void loadBanner(String gsName) {
        new Thread(new HotspotBannerTask(this, gsName)).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
