package com.raltezo.app.widget.parallaxviewpager;

import android.support.v7.widget.RecyclerView;

import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

/**
 * A page of a ParallaxViewPagerBaseActivity whose content is a RecyclerView. The subclass sets
 * mPosition and mRecyclerView, scrolls its layout manager in setScrollOnLayoutManager, and calls
 * setRecyclerViewOnScrollListener(). The page's scroll, summed from the RecyclerView's steps, is
 * passed on as a scroll view's would be; reaching the last item asks the load-more listener for
 * more, once for each number of items.
 */
public abstract class RecyclerViewFragment extends ScrollTabHolderFragment {

	/** Asked for the next page when the list is scrolled to its last item. */
	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	protected RecyclerView mRecyclerView;

	private OnLoadMoreListener mLoadMoreListener;
	private int mScrollY;
	private int mLoadMoreItemCount = -1;

	/** Scrolls the list so its content stands scrollY pixels up. */
	protected abstract void setScrollOnLayoutManager(int scrollY);

	protected void setLoadMoreListener(OnLoadMoreListener listener) {
		mLoadMoreListener = listener;
	}

	protected void setRecyclerViewOnScrollListener() {
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				int oldScrollY = mScrollY;
				mScrollY = Math.max(0, mScrollY + dy);
				if (mScrollTabHolder != null) {
					mScrollTabHolder.onScrollViewScroll(null, 0, mScrollY, 0, oldScrollY, mPosition);
				}
				int itemCount = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
				if (mLoadMoreListener != null && dy > 0 && itemCount != mLoadMoreItemCount
						&& PullLoadMoreRecyclerView.getLastVisibleItemPosition(recyclerView) >= itemCount - 1) {
					mLoadMoreItemCount = itemCount;
					mLoadMoreListener.onLoadMore();
				}
			}
		});
	}

	@Override
	public void adjustScroll(int headerHeight, int minHeaderHeight) {
		if (mRecyclerView == null || !(getActivity() instanceof ParallaxViewPagerBaseActivity)) {
			return;
		}
		int target = ((ParallaxViewPagerBaseActivity) getActivity()).mHeaderHeight - headerHeight;
		if (headerHeight > minHeaderHeight || mScrollY < target) {
			setScrollOnLayoutManager(target);
			mScrollY = target;
		}
	}
}
