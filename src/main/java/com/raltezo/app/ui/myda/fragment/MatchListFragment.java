/*
 * Shows a two-column staggered grid of matches, paged from page 1, and builds it when the lazy
 * base class calls onLazyCreate. initRecyclerView resets page, attaches the adapter and starts
 * loading page 1. It also wires pull-to-refresh to reload page 1 and load-more to advance page by
 * one. Each load hands this fragment and a page number to a new MatchListLoadThread, and handler
 * is built with this fragment. The empty and loading views hide the list and fill the shared
 * empty-stub layout instead, while page start and end are reported to analytics as the page is
 * shown and hidden.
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
import com.raltezo.app.ui.myda.adapter.MatchListAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

public class MatchListFragment extends LazyFragment {
	
	/**
	 * Page most recently requested: 1 after init or refresh, and increased before each load-more
	 * request.
	 */
	int page;
	PullLoadMoreRecyclerView recyclerView;
	MatchListAdapter adapter;
	private View emptyView;
	
	@Override
	protected void onLazyCreate(Bundle savedInstanceState) {
		super.onLazyCreate(savedInstanceState);
		setContentView(R.layout.layout_recycler_view);
		initRecyclerView();
	}
	
	public void initRecyclerView(){
		page = 1;
		recyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.fragment_recycler_view_list);
		// Shows the refresh indicator for the first load of page 1, which starts a few lines
		// below.
		recyclerView.setRefreshing(true);
		recyclerView.setStaggeredGridLayout(2);
		adapter = new MatchListAdapter(getContext());
		recyclerView.setAdapter(adapter);
				
		// The first load starts before the pull listener is attached, so no pull gesture is needed
		// for page 1.
		loadPage(page);

		recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
			@Override
			public void onRefresh() {
				recyclerView.setPullLoadMoreCompleted();
				page = 1;
				loadPage(page);
			}
			
			@Override
			public void onLoadMore() {
				// Pre-increment: from page 1 this sets page to 2 and loads 2, so page always holds
				// the latest requested page.
				loadPage(++page);
			}
		});
	}
	
	/**
	 * Hides the list and fills the empty stub's image, title, message and action button with the
	 * match-specific empty texts and drawable.
	 */
	final void showEmptyView() {
		recyclerView.setVisibility(View.GONE);

		// inflate empty view
		emptyView = findViewById(R.id.fragment_recycler_empty_stub);

		ImageView emptyImage = (ImageView) emptyView.findViewById(2131559595);
		TextView emptyTitle = (TextView) emptyView.findViewById(2131559596);
		TextView emptyMessage = (TextView) emptyView.findViewById(2131559597);
		Button emptyAction = (Button) emptyView.findViewById(2131559598);

		emptyImage.setImageResource(R.drawable.ic_empty_info);
		emptyTitle.setText(R.string.matching_empty_title);
		emptyMessage.setText(R.string.matching_empty_message);
		emptyAction.setText(R.string.matching_empty_action);
		emptyAction.setVisibility(View.VISIBLE);
		emptyAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * Hides the list and runs the loading animation on the empty stub, switching its image to the
	 * loading drawable when the animation starts.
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
			}
		});
	}
	
	/**
	 * Loads the given page on a background thread.
	 */
	final void loadPage(final int page){
		new MatchListLoadThread(this, page).start();
	}
	
	/**
	 * Built as a field initializer, so it exists before onLazyCreate starts the first load thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new MatchListHandler(this);
	
	@Override
	protected void onPageVisible() {
		super.onPageVisible();
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}
	
	@Override
	protected void onPageHidden() {
		super.onPageHidden();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}
}
