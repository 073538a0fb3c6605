/*
 * Lists the user's own outfit pictures in a staggered grid, fetching one page at a time on a
 * background thread and handing each reply to handler on the thread that built the fragment. The
 * code in msg.what decides whether items are appended or a toast is shown, and arg1 carries the
 * load generation read when loadData was called. refreshData empties the list, bumps the
 * generation and reloads, so replies to older loads are ignored. The request is sent without a
 * local login check; a reply with status 1 brings the login prompt. onScroll derives the next page
 * from the number of items held and starts a load only while mHasRequestedMore is false.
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
import com.raltezo.app.ui.myda.fragment.adapter.MyClothesGroupAdapter;
import com.raltezo.app.widget.grid.StaggeredGridView;

import java.util.ArrayList;
import java.util.List;

public class MyClothesGroupListFragment2 extends LazyFragment implements AbsListView.OnScrollListener {

    private static final String TAG = "MyClothesGroupListFragment";

    public static final int what_toast = 1; // 提示
    public static final int what_reflesh = 2; // 刷新
    public static final int what_toLogin = 3; // 登录
    public static final int what_no_data = 4; // 无数据时

    private StaggeredGridView mStaggeredGridView;

    /**
     * Application object, used for toasts that need no activity.
     */
    private AppContext appContext;

    private List<ClothesGroupPicture> mData = new ArrayList<ClothesGroupPicture>();

    private MyClothesGroupAdapter mAdapter;
    // 每页条数，用于计算下一页
    private int mPageSize = 12;
    // 加载状态，避免重复请求
    private boolean mHasRequestedMore = false;
    // Bumped by refreshData so replies of earlier loads are dropped
    private int mLoadGeneration = 0;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A stale reply returns before the flag is cleared, so the flag set by refreshData
            // holds until the newer load answers.
            if (msg.arg1 != mLoadGeneration) {
                return;
            }
            // Every reply of the current load clears the flag, so scrolling or refreshData can
            // start another load after it.
            mHasRequestedMore = false;
            switch (msg.what) {
            case what_reflesh:
                // Appends rather than replaces: refreshData has already cleared the list, and
                // later pages build on it in reply order.
                mData.addAll((List<ClothesGroupPicture>) msg.obj);
                // MyDaActivity's first page selection reloads this page before its view exists;
                // the adapter then picks the data up when it is made.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case what_toLogin:
                Toast.makeText(appContext, "请登录...", Toast.LENGTH_SHORT).show();
                break;
            case what_toast:
                // Skipped when the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_LONG).show();
                }
                break;
            case what_no_data:
                Toast.makeText(appContext, "没有更多数据...", Toast.LENGTH_SHORT).show();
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

        this.appContext = (AppContext) this.getActivity().getApplication();

        this.initMatchList();
        this.initgotoMatch();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

    public void initMatchList() {
        // 瀑布流
        mStaggeredGridView = (StaggeredGridView) findViewById(R.id.match_list);
        // android.R.id.empty from the layout is registered as the grid's empty view.
        mStaggeredGridView.setEmptyView(findViewById(android.R.id.empty));
        // The adapter is given mData; the handler and refreshData change that list and then notify
        // it.
        mAdapter = new MyClothesGroupAdapter(this.getActivity(), mData);
        mStaggeredGridView.setAdapter(mAdapter);
        mStaggeredGridView.setOnScrollListener(this);
    }

    public void loadData(final int page) {
        // Read when loadData is called, so a refreshData that runs while this thread works marks
        // the reply as stale.
        final int generation = mLoadGeneration;
        new Thread() {

            @Override
            public void run() {
                try {
                    // The page number goes to the request as a decimal string, e.g. 3 becomes "3".
                    MobileJsonEntity<ClothesGroupPicture> entity = ApiClothesGroupRequest.getMyClothesGroupByPage(page + "");
                    Log.i(TAG, entity.toString());
                    Message msg = handler.obtainMessage();
                    msg.arg1 = generation;
                    // Status 1 wins over any content and asks for login. An empty list means no
                    // more data. A missing list, or items with an unsuccessful reply, gives the
                    // failure toast. A null reply, like any error, also gives the failure toast.
                    if (null != entity) {
                        if (entity.getStatus() == 1) {
                            msg.what = what_toLogin;
                        } else if (entity.getResource() != null && entity.getResource().size() > 0 && entity.isSuccess()) {
                            msg.obj = entity.getResource();
                            msg.what = what_reflesh;
                        } else if (entity.getResource() != null && entity.getResource().size() < 1) {
                            msg.what = what_no_data; // 没有数据
                        } else {
                            msg.what = what_toast;
                        }

                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                    // arg1 gets the generation here too, so an error from a superseded load is
                    // dropped rather than shown.
                    handler.sendMessage(handler.obtainMessage(what_toast, generation, 0));
                }
            }
        }.start();
    }

    /**
     * dropdown刷新数据
     * 
     * @param page
     */
    public void refreshData(int page) {
        // Clears at once so the grid empties before the reply arrives. A load still pending is
        // superseded and its result is dropped.
        this.mData.clear();
        mLoadGeneration++;
        if (this.mAdapter != null) {
            this.mAdapter.notifyDataSetChanged();
        }
        // Keeps onScroll from starting its own load until this page's reply arrives.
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
            // True once the last visible position reaches the item count; with zero items 0 >= 0
            // also holds, which asks for page 1.
            int lastInScreen = firstVisibleItem + visibleItemCount;
            if (lastInScreen >= totalItemCount) {
                Log.d(TAG, "onScroll lastInScreen - so load more");
                mHasRequestedMore = true;
                int pageIndex;
                // The next page is the number of pages held, a partial page rounded up, plus one.
                // E.g. 24 items give 24 / 12 = 2, so page 3; 25 items give 25 / 12 + 1 = 3, so
                // page 4.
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
