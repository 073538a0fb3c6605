/*
 * Shows the user's clothes groups in a two-column staggered grid, paged from page 1 and built when
 * the lazy base class calls onLazyCreate. initRecyclerView attaches the adapter, starts loading
 * page 1 and wires refresh to reload page 1 and load-more to advance page by one. Each load starts
 * a MyClothesGroupLoadThread with this fragment and the page number, and handler is built with
 * this fragment. showEmptyView fills the shared empty stub with clothes-group texts, and
 * showLoadingView plays a loading animation and then requests page 1 again. Analytics page start
 * and end follow the page's visibility.
 */
package com.raltezo.app.ui.myda.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.common.AnimationHelper;
import com.raltezo.app.ui.fragment.LazyFragment;
import com.raltezo.app.ui.myda.adapter.MyClothesGroupAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

public class MyClothesGroupListFragment extends LazyFragment {
    PullLoadMoreRecyclerView recyclerView;
    MyClothesGroupAdapter adapter;
    /**
     * Page most recently requested; reset to 1 by init and refresh, increased before each
     * load-more.
     */
    int page;
    private View emptyView;

    @Override
    protected void onLazyCreate(Bundle savedInstanceState) {
        super.onLazyCreate(savedInstanceState);
        setContentView(R.layout.layout_recycler_view);
        initRecyclerView();
    }

    private void initRecyclerView() {
        page = 1;
        recyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.fragment_recycler_view_list);
        recyclerView.setStaggeredGridLayout(2);
        adapter = new MyClothesGroupAdapter(getContext());
        recyclerView.setAdapter(adapter);

        loadPage(page);

        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh always starts over from the first page, whatever page was reached
                // before.
                page = 1;
                loadPage(page);
            }

            @Override
            public void onLoadMore() {
                // Pre-increment: from page 2 this sets page to 3 and loads 3.
                loadPage(++page);
            }
        });
    }

    final void showEmptyView() {
        recyclerView.setVisibility(View.GONE);

        // inflate emptyView view
        emptyView = findViewById(R.id.fragment_recycler_empty_stub);

        // If the stub lookup gives null, the list stays hidden and nothing else is filled in.
        if (emptyView != null) {
            ImageView emptyImage = (ImageView) emptyView.findViewById(2131559595);
            TextView emptyTitle = (TextView) emptyView.findViewById(2131559596);
            TextView emptyMessage = (TextView) emptyView.findViewById(2131559597);
            Button emptyAction = (Button) emptyView.findViewById(2131559598);

            emptyImage.setImageResource(R.drawable.ic_empty_clothes_group);
            emptyTitle.setText(R.string.my_clothes_group_empty_title);
            emptyMessage.setText(R.string.my_clothes_group_empty_message);
            // The action button is made visible because the layout may hide it; its click handler
            // does nothing.
            emptyAction.setVisibility(View.VISIBLE);
            emptyAction.setText(R.string.my_clothes_group_empty_action);
            emptyAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Hides the list and plays the loading animation on the empty stub, switching its image to the
     * loading drawable at the start.
     */
    final void showLoadingView() {
        recyclerView.setVisibility(View.GONE);
        emptyView = findViewById(R.id.fragment_recycler_empty_stub);
        AnimationHelper.showLoading(emptyView, new AnimationHelper.OnAnimationAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                ((ImageView) emptyView.findViewById(2131559595)).setImageResource(R.drawable.ic_empty_loading);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the loading animation ends, page 1 is requested, not the current value of
                // page.
                loadPage(1);
            }
        });
    }

    final void loadPage(final int page) {
        new MyClothesGroupLoadThread(this, page).start();
    }

    /**
     * Built as a field initializer, so it exists before onLazyCreate starts the first load thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new MyClothesGroupHandler(this);

    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
    }

    @Override
    protected void onPageHidden() {
        super.onPageHidden();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
