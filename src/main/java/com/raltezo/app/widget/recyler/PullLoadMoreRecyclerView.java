package com.raltezo.app.widget.recyler;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltezo.app.R;

/**
 * A RecyclerView inside a SwipeRefreshLayout: pulling down asks the listener to refresh, and
 * scrolling to the last item asks it to load more, with a "loading" line shown under the list.
 * Only one of the two runs at a time; setPullLoadMoreCompleted() ends either.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

	/** Receives the pull-down refresh and the load-more at the end of the list. */
	public interface PullLoadMoreListener {
		void onRefresh();

		void onLoadMore();
	}

	private RecyclerView mRecyclerView;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private TextView mFooterView;
	private PullLoadMoreListener mPullLoadMoreListener;
	private boolean isRefresh = false;
	private boolean isLoadMore = false;

	public PullLoadMoreRecyclerView(Context context) {
		super(context);
		initView(context);
	}

	public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		setOrientation(VERTICAL);

		mSwipeRefreshLayout = new SwipeRefreshLayout(context);
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh does not start while more items are loading.
				if (isLoadMore) {
					mSwipeRefreshLayout.setRefreshing(false);
					return;
				}
				isRefresh = true;
				if (mPullLoadMoreListener != null) {
					mPullLoadMoreListener.onRefresh();
				}
			}
		});

		mRecyclerView = new RecyclerView(context);
		mRecyclerView.setVerticalScrollBarEnabled(true);
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				if (dy > 0 && getLastVisibleItemPosition(mRecyclerView) >= getItemCount() - 1) {
					loadMore();
				}
			}
		});
		mSwipeRefreshLayout.addView(mRecyclerView, new SwipeRefreshLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

		mFooterView = new TextView(context);
		mFooterView.setText(R.string.pull_load_more_loading);
		mFooterView.setGravity(Gravity.CENTER);
		mFooterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		int padding = (int) (10 * getResources().getDisplayMetrics().density);
		mFooterView.setPadding(padding, padding, padding, padding);
		mFooterView.setVisibility(View.GONE);
		addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private int getItemCount() {
		RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
		return adapter == null ? 0 : adapter.getItemCount();
	}

	/** The last item the list shows (of all columns, for a staggered grid), or NO_POSITION. */
	public static int getLastVisibleItemPosition(RecyclerView recyclerView) {
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		if (manager instanceof LinearLayoutManager) {
			return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
		}
		if (manager instanceof StaggeredGridLayoutManager) {
			int last = RecyclerView.NO_POSITION;
			for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
				last = Math.max(last, position);
			}
			return last;
		}
		return RecyclerView.NO_POSITION;
	}

	private void loadMore() {
		if (isRefresh || isLoadMore || mPullLoadMoreListener == null) {
			return;
		}
		isLoadMore = true;
		mFooterView.setVisibility(View.VISIBLE);
		mPullLoadMoreListener.onLoadMore();
	}

	public void setLinearLayout() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
	}

	public void setGridLayout(int spanCount) {
		mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
	}

	public void setStaggeredGridLayout(int spanCount) {
		mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
	}

	public RecyclerView getRecyclerView() {
		return mRecyclerView;
	}

	public void setAdapter(RecyclerView.Adapter adapter) {
		mRecyclerView.setAdapter(adapter);
	}

	public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
		mRecyclerView.addItemDecoration(decoration);
	}

	public void setRecyclerItemAnimator(RecyclerView.ItemAnimator animator) {
		mRecyclerView.setItemAnimator(animator);
	}

	public void scrollToTop() {
		mRecyclerView.scrollToPosition(0);
	}

	/** Puts the item at position offset pixels below the top of the list. */
	public void scrollToPositionWithOffset(int position, int offset) {
		RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
		if (manager instanceof LinearLayoutManager) {
			((LinearLayoutManager) manager).scrollToPositionWithOffset(position, offset);
		} else if (manager instanceof StaggeredGridLayoutManager) {
			((StaggeredGridLayoutManager) manager).scrollToPositionWithOffset(position, offset);
		} else {
			mRecyclerView.scrollToPosition(position);
		}
	}

	/** Shows or hides the refresh spinner; while it shows, no load-more starts. */
	public void setRefreshing(boolean refreshing) {
		isRefresh = refreshing;
		mSwipeRefreshLayout.setRefreshing(refreshing);
	}

	/** Ends the refresh or the load-more in progress. */
	public void setPullLoadMoreCompleted() {
		isRefresh = false;
		isLoadMore = false;
		mSwipeRefreshLayout.setRefreshing(false);
		mFooterView.setVisibility(View.GONE);
	}

	public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
		mPullLoadMoreListener = listener;
	}
}
