/*
 * Shows the user's collected outfit pictures in a staggered grid that grows one page at a time.
 * loadData fetches a page on a background thread and posts the outcome to handler, which runs on
 * the thread that built the fragment; there items are appended or a toast is shown. When the
 * application reports no login, no request is sent and only the login prompt appears. Each message
 * carries in arg1 the load generation read when its load began, and refreshData bumps that
 * generation, so replies to older loads are ignored. mHasRequestedMore keeps onScroll from
 * starting a load while a load of the current generation is pending.
 */
package com.raltezo.app.ui.myda.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.woda.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.ui.fragment.LazyFragment;
import com.raltezo.app.ui.myda.MatchBoardActivity;
import com.raltezo.app.ui.myda.fragment.adapter.MatchListAdapter;
import com.raltezo.app.widget.grid.StaggeredGridView;

import java.util.ArrayList;
import java.util.List;

public class MatchListFragment2 extends LazyFragment implements AbsListView.OnScrollListener {

    private static final String TAG = "MatchListFragment";

    /**
     * Codes carried in msg.what: the failure toast, new items to append, the login prompt and the
     * end-of-data toast.
     */
    public static final int what_toast = 1;

    public static final int what_reflesh = 2;

    public static final int what_toLogin = 3;

    public static final int what_no_data = 4;

    private StaggeredGridView mStaggeredGridView;

    private List<ClothesGroupPicture> mData = new ArrayList<ClothesGroupPicture>();

    private MatchListAdapter mAdapter;

    /**
     * The page math in onScroll assumes each full page holds this many items.
     */
    private int mPageSize = 12;

    /**
     * Set to true when a load starts. Every reply of the current load clears it, so scrolling or
     * refreshData can start another load after it.
     */
    private boolean mHasRequestedMore = false;
    // Bumped by refreshData so replies of earlier loads are dropped
    private int mLoadGeneration = 0;

    /**
     * Application object, used for the login check and for toasts that need no activity.
     */
    private AppContext mAppContext;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply tagged with an older generation returns before the flag is cleared, so the
            // flag set by refreshData stays set until the newer load answers.
            if (msg.arg1 != mLoadGeneration) {
                return;
            }
            mHasRequestedMore = false;
            switch (msg.what) {
            case what_reflesh:
                // msg.obj is the reply's resource list; items are appended, so pages build up in
                // the order their replies arrive.
                mData.addAll((List<ClothesGroupPicture>) msg.obj);
                mAdapter.notifyDataSetChanged();
                break;
            case what_toLogin:
                Toast.makeText(mAppContext, "请登录...", Toast.LENGTH_SHORT).show();
                break;
            case what_toast:
                // The failure toast needs an attached activity and is skipped once the fragment is
                // detached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_LONG).show();
                }
                break;
            case what_no_data:
                Toast.makeText(mAppContext, "没有更多数据...", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
            }
        }

    };

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.frame_match_list2);

        this.mAppContext = (AppContext) this.getActivity().getApplication();

        this.initMatchList();
        this.initgotoMatch();

    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();

        Log.i(TAG, "onFragmentStartLazy");
    }

    public void initMatchList() {
        // 瀑布流
        mStaggeredGridView = (StaggeredGridView) findViewById(R.id.match_list);
        // android.R.id.empty from the layout is registered as the grid's empty view.
        mStaggeredGridView.setEmptyView(findViewById(android.R.id.empty));
        // The adapter is given mData; the handler and refreshData change that list and then call
        // notifyDataSetChanged.
        mAdapter = new MatchListAdapter(this.getActivity(), mData);
        mStaggeredGridView.setAdapter(mAdapter);
        mStaggeredGridView.setOnScrollListener(this);
    }

    public void loadData(final int page) {
        // Read before the thread starts, so a refreshData call made while this load runs marks its
        // reply as stale.
        final int generation = mLoadGeneration;
        new Thread() {

            @Override
            public void run() {
                try {
                    // Without a login no request is made; the login prompt is still a reply, so it
                    // clears mHasRequestedMore.
                    if (!mAppContext.isLogin()) {
                        Message msg = handler.obtainMessage();
                        msg.arg1 = generation;
                        msg.what = what_toLogin;
                        handler.sendMessage(msg);
                    } else {

                        MobileJsonEntity<ClothesGroupPicture> dataEntity = ApiClothesGroupRequest
                                .getClothesGroupCollect("" + page);
                        Log.i(TAG, dataEntity.toString());
                        Message msg = handler.obtainMessage();
                        msg.arg1 = generation;

                        // Status 1 is checked first and means login, whatever the content. An
                        // empty list means no more data. A missing list, or items with an
                        // unsuccessful reply, shows the failure toast. A null reply, like any error,
                        // also gives the failure toast.
                        if (null != dataEntity) {
                            if (dataEntity.getStatus() == 1) {
                                msg.what = what_toLogin;
                            } else if (dataEntity.getResource() != null && dataEntity.getResource().size() > 0 && dataEntity.isSuccess()) {
                                msg.obj = dataEntity.getResource();
                                msg.what = what_reflesh;
                            } else if (dataEntity.getResource() != null && dataEntity.getResource().size() < 1) {
                                msg.what = what_no_data;
                            } else {
                                msg.what = what_toast;
                            }

                            handler.sendMessage(msg);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                    // arg1 gets the generation here too, so an error from a superseded load is
                    // dropped like any other stale reply.
                    handler.sendMessage(handler.obtainMessage(what_toast, generation, 0));
                }
            }
        }.start();
    }

    /**
     * Empties the grid at once and loads the page. A load still pending is superseded and its
     * result is dropped.
     */
    public void refreshData(int page) {
        this.mData.clear();
        mLoadGeneration++;
        if (this.mAdapter != null) {
            this.mAdapter.notifyDataSetChanged();
        }
        // Keeps onScroll from starting a load of its own until this page's reply arrives.
        mHasRequestedMore = true;
        this.loadData(page);

    }

    /**
     * Hooks the layout's button that opens MatchBoardActivity.
     */
    public void initgotoMatch() {
        // 初始化进入搭配Ａctivity
        ImageView goto_match = (ImageView) findViewById(R.id.oudacircle_goto_match);
        goto_match.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MatchBoardActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 上拉加载更多
        if (!mHasRequestedMore) {
            // True once the last visible position reaches the item count, so the end of the list
            // is on screen; with zero items 0 >= 0 also holds.
            int lastInScreen = firstVisibleItem + visibleItemCount;
            if (lastInScreen >= totalItemCount) {
                Log.d(TAG, "onScroll lastInScreen - so load more");
                mHasRequestedMore = true;
                int pageIndex;
                // The next page is the number of pages already held, a partial page rounded up,
                // plus one. E.g. 12 items give 12 / 12 = 1, so page 2; 13 items give 13 / 12 + 1 =
                // 2, so page 3; 0 items give page 1.
                if (totalItemCount % mPageSize == 0) {
                    pageIndex = totalItemCount / mPageSize;
                } else {
                    pageIndex = totalItemCount / mPageSize + 1;
                }
                pageIndex = pageIndex + 1;

                Log.d(TAG, "pageIndex:" + pageIndex);
                loadData(pageIndex);
            }
        }
    }
}
