/*
 * Shows a two-column staggered picture feed for group "1" with pull-to-load-more, plus a banner
 * load for the same group, and wires up a back image. loadData and loadBanner each start a new
 * Thread around a task object that receives this fragment, and the fragment keeps Handler fields
 * that are created with it. The pictures list is the one handed to the adapter, and the page field
 * holds the page number passed to loads.
 */
package com.raltezo.app.ui.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.basedata.HomePageAdvertising;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.raltezo.app.R;
import com.raltezo.app.ui.main.fragment.adapter.PictureAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AppointmentFragment2 extends Fragment {

    /**
     * Fully qualified class name, available as a constant tag for this fragment.
     */
    public static final String className = AppointmentFragment2.class.getName();
    ViewPager viewPager;

    MobileJsonEntity<ClothesGroupPicture> pictureEntity;
    MobileJsonEntity<HomePageAdvertising> advertisingEntity;

    PullLoadMoreRecyclerView recyclerView;
    PictureAdapter adapter;
    private List<View> pageViews = new ArrayList<View>();
    private int pageSize = 5;
    private AtomicInteger requestCount = new AtomicInteger(0);

    private boolean firstLoad = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_appointment2, container, false);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new AppointmentHandler(this);

    /**
     * This list object is passed to PictureAdapter in onViewCreated, so the fragment and the
     * adapter refer to one list.
     */
    List<ClothesGroupPicture> pictures = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.pull_load_more_recycle_view);

        recyclerView.setRefreshing(true);

        recyclerView.setStaggeredGridLayout(2);

        recyclerView.getRecyclerView().addItemDecoration(new GridSpacingDecoration(this, 1));

        adapter = new PictureAdapter(getActivity(), pictures);
        recyclerView.setAdapter(adapter);

        // page is already 1 here. Field initializers such as page = 1 below run at construction,
        // before any lifecycle callback.
        loadData("1", page);

        recyclerView.setOnPullLoadMoreListener(new PullLoadListener(this));

        // 图片轮播
        loadBanner("1");

        setupImageClick(view);
    }

    final void loadData(String gsName, int page) {
        // Each call starts a fresh thread. page is passed by value, so changing the page field
        // later does not change what a started task was given.
        new Thread(new LoadTask(this, gsName, page)).start();
    }

    private void loadBanner(String gsName) {
        new Thread(new BannerTask(this, gsName)).start();
    }

    public void setupImageClick(View view) {

        // The id name is spelled back_iamge and must match the resource exactly as written.
        ImageView backImage = (ImageView) view.findViewById(R.id.back_iamge);
        // 返回事件
        backImage.setOnClickListener(new AppointmentBackClickListener(this));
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


    int page = 1;

    Handler loadHandler = new LoadHandler(this);
}
