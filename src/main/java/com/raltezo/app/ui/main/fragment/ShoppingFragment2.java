/*
 * Same two-column picture feed on the fragment_appointment2 layout, with Shopping variants of the
 * spacing, pull listener, task classes, handler and back listener, plus the shared PictureAdapter.
 * Unlike the other two feeds, the page load takes only a page number and no group name, while the
 * banner load uses group "3". The banner runs on a new Thread and the page load through
 * ShoppingLoadTask.start(). The Handler field is created along with the fragment.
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
import com.raltezo.app.ui.main.fragment.adapter.PictureAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ShoppingFragment2 extends Fragment {
    MobileJsonEntity<ClothesGroupPicture> pictureEntity;

    PullLoadMoreRecyclerView recyclerView;
    PictureAdapter adapter;
    MobileJsonEntity<HomePageAdvertising> advertisingEntity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_appointment2, container, false);
    }

    /**
     * This list object is given to the adapter in onViewCreated, so both refer to one list.
     */
    List<ClothesGroupPicture> pictures = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.pull_load_more_recycle_view);

        recyclerView.setRefreshing(true);

        recyclerView.setStaggeredGridLayout(2);

        recyclerView.getRecyclerView().addItemDecoration(new ShoppingGridSpacingDecoration(this, 1));

        adapter = new PictureAdapter(getActivity(), pictures);
        recyclerView.setAdapter(adapter);

        // page is 1 here, since it is set at construction, before any lifecycle callback.
        loadPage(page);

        recyclerView.setOnPullLoadMoreListener(new ShoppingPullLoadListener(this));

        // 图片轮播
        loadBanner("3");

        setupImageClick(view);
    }

    int page = 1;

    Handler handler = new ShoppingHandler(this);

    private void loadPage(int page) {


        // The task gets the page by value, so later changes to the page field do not reach a task
        // that has already started.
        new ShoppingLoadTask(this,page).start();
    }

    private void loadBanner(String gsName) {
        new Thread(new ShoppingBannerTask(this,gsName)).start();
    }

    public void setupImageClick(View view) {

        // The id name back_iamge is spelled exactly as in the resources.
        ImageView backImage = (ImageView) view.findViewById(R.id.back_iamge);
        // 返回事件
        backImage.setOnClickListener(new ShoppingBackClickListener(this));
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
