/*
 * Wraps a RecyclerView with a StaggeredGridLayoutManager and a BridgeAdapter that shows the
 * ListAdapter's views, so callers written for lists can drive a staggered grid. Data changes
 * arrive through the DataSetObserver: dataChanged refreshes the bridge, shows or hides the empty
 * view and posts one scroll report. invokeOnScroll turns the per-column visible positions into the
 * first position, visible count and total that an AbsListView.OnScrollListener expects. The column
 * count, margin and padding are read once, in the constructor.
 */
package com.raltezo.app.widget.grid;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.raltezo.app.R;

/**
 * A grid of columns whose cells keep their own heights, each new cell going under the shortest
 * column. It takes a ListAdapter, an empty view and an AbsListView.OnScrollListener as a list
 * would; the listener gets null for the view, and is told the visible range on every scroll and
 * after every change of the data, so an empty grid asks for its first page at once.
 * <p>
 * Attributes (StaggeredGridView): column_count, or column_count_portrait and
 * column_count_landscape; item_margin between cells; grid_padding* around the grid.
 */
public class StaggeredGridView extends FrameLayout {

	/**
	 * Used when column_count is not set; an orientation-specific count overrides either.
	 */
	private static final int DEFAULT_COLUMN_COUNT = 2;

	private final RecyclerView mRecyclerView;
	private final StaggeredGridLayoutManager mLayoutManager;
	private final BridgeAdapter mBridgeAdapter = new BridgeAdapter();
	private ListAdapter mAdapter;
	private View mEmptyView;
	private AbsListView.OnScrollListener mOnScrollListener;

	/**
	 * Registered only on the current adapter; setAdapter moves it from the old adapter to the new
	 * one.
	 */
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			dataChanged();
		}

		@Override
		public void onInvalidated() {
			dataChanged();
		}
	};

	/**
	 * Kept as one object so dataChanged can cancel a pending report before posting again, giving
	 * one report for a burst of changes.
	 */
	private final Runnable mNotifyScroll = new Runnable() {
		@Override
		public void run() {
			invokeOnScroll();
		}
	};

	public StaggeredGridView(Context context) {
		this(context, null);
	}

	public StaggeredGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StaggeredGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StaggeredGridView, defStyle, 0);
		int columnCount = a.getInteger(R.styleable.StaggeredGridView_column_count, DEFAULT_COLUMN_COUNT);
		boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		// The orientation count, when given, wins: column_count 2 with column_count_landscape 3
		// gives 3 columns in landscape and 2 in portrait.
		columnCount = a.getInteger(landscape ? R.styleable.StaggeredGridView_column_count_landscape
				: R.styleable.StaggeredGridView_column_count_portrait, columnCount);
		final int itemMargin = a.getDimensionPixelSize(R.styleable.StaggeredGridView_item_margin, 0);
		int paddingLeft = a.getDimensionPixelSize(R.styleable.StaggeredGridView_grid_paddingLeft, 0);
		int paddingTop = a.getDimensionPixelSize(R.styleable.StaggeredGridView_grid_paddingTop, 0);
		int paddingRight = a.getDimensionPixelSize(R.styleable.StaggeredGridView_grid_paddingRight, 0);
		int paddingBottom = a.getDimensionPixelSize(R.styleable.StaggeredGridView_grid_paddingBottom, 0);
		a.recycle();

		// Math.max keeps a zero or negative attribute from asking for a grid with no columns.
		mLayoutManager = new StaggeredGridLayoutManager(Math.max(1, columnCount), StaggeredGridLayoutManager.VERTICAL);
		mRecyclerView = new RecyclerView(context);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setAdapter(mBridgeAdapter);
		mRecyclerView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		// Without clipping, cells scroll through the grid padding instead of being cut off at its
		// edge.
		mRecyclerView.setClipToPadding(false);
		if (itemMargin > 0) {
			mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
				@Override
				public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
					// Half the margin on each side of every cell, so two neighbours together leave
					// the full item_margin; a margin of 8 gives 4 per side and 8 between cells,
					// while an odd 5 gives 2 per side and only 4 between.
					outRect.set(itemMargin / 2, itemMargin / 2, itemMargin / 2, itemMargin / 2);
				}
			});
		}
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				// RecyclerView's idle, dragging and settling have the values of AbsListView's
				// idle, touch scroll and fling.
				if (mOnScrollListener != null) {
					mOnScrollListener.onScrollStateChanged(null, newState);
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				invokeOnScroll();
			}
		});
		addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setAdapter(ListAdapter adapter) {
		// Unregistering keeps later changes of the old adapter from refreshing this grid.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		// Runs for a null adapter too, so the grid empties and the empty view appears.
		dataChanged();
	}

	public ListAdapter getAdapter() {
		return mAdapter;
	}

	/** Shown, with the grid hidden, while the adapter has no items. */
	public void setEmptyView(View emptyView) {
		mEmptyView = emptyView;
		updateEmptyStatus();
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		mOnScrollListener = listener;
		// A new listener is told the current range at once instead of waiting for a scroll.
		invokeOnScroll();
	}

	private void dataChanged() {
		mBridgeAdapter.notifyDataSetChanged();
		updateEmptyStatus();
		removeCallbacks(mNotifyScroll);
		post(mNotifyScroll);
	}

	private int getCount() {
		return mAdapter == null ? 0 : mAdapter.getCount();
	}

	private void updateEmptyStatus() {
		boolean empty = getCount() == 0;
		if (mEmptyView != null) {
			mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
			// With an empty view the grid itself goes GONE while empty; without one it always
			// stays visible.
			setVisibility(empty ? View.GONE : View.VISIBLE);
		} else {
			setVisibility(View.VISIBLE);
		}
	}

	private void invokeOnScroll() {
		if (mOnScrollListener == null) {
			return;
		}
		int total = getCount();
		int first = RecyclerView.NO_POSITION;
		int last = RecyclerView.NO_POSITION;
		if (total > 0) {
			// A column with no visible cell reports NO_POSITION and is skipped, so first is the
			// smallest real position over all columns.
			for (int position : mLayoutManager.findFirstVisibleItemPositions(null)) {
				if (position != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || position < first)) {
					first = position;
				}
			}
			// NO_POSITION is -1, so taking the maximum ignores empty columns without a separate
			// check.
			for (int position : mLayoutManager.findLastVisibleItemPositions(null)) {
				last = Math.max(last, position);
			}
		}
		// For example columns reporting first 4 and 3 and last 9 and 10 give first 3 and 10 - 3 +
		// 1 = 8 visible.
		int visible = first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION ? 0 : last - first + 1;
		// Math.max reports 0 instead of -1 as the first position when nothing is visible, as
		// before the first layout or with no items.
		mOnScrollListener.onScroll(null, Math.max(first, 0), visible, total);
	}

	/** Cells are the adapter's views, each in a holder frame that is reused as a list reuses rows. */
	private class BridgeAdapter extends RecyclerView.Adapter<CellHolder> {

		@Override
		public int getItemCount() {
			return getCount();
		}

		@Override
		public int getItemViewType(int position) {
			// Passing the adapter's view types through means a frame's old child is only offered
			// to getView for a position of the same type.
			return mAdapter.getItemViewType(position);
		}

		@Override
		public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Each holder starts as an empty frame at full column width and the height of its
			// content; the adapter's view is put in on bind.
			FrameLayout frame = new FrameLayout(parent.getContext());
			frame.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
					RecyclerView.LayoutParams.WRAP_CONTENT));
			return new CellHolder(frame);
		}

		@Override
		public void onBindViewHolder(CellHolder holder, int position) {
			FrameLayout frame = (FrameLayout) holder.itemView;
			// The frame's current child serves as the convertView, as a ListView would offer a
			// recycled row.
			View old = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
			View view = mAdapter.getView(position, old, frame);
			// A new view replaces the old one; it is first taken from any other parent, since
			// addView throws for a view that already has one.
			if (view != old) {
				frame.removeAllViews();
				if (view.getParent() instanceof ViewGroup) {
					((ViewGroup) view.getParent()).removeView(view);
				}
				frame.addView(view);
			}
		}
	}

	private static class CellHolder extends RecyclerView.ViewHolder {
		CellHolder(View itemView) {
			super(itemView);
		}
	}
}
