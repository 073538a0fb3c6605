/*
 * Lists content of one page type in a two-column staggered grid, with a banner above it. The type
 * is put into the arguments by newInstance and copied into the inherited pageType in onCreateView.
 * onViewCreated then builds the ContentAdapter for that type, starts the first page load and the
 * banner load, and hooks pull-to-load-more back to this fragment.
 */
package com.raltezo.app.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltezo.app.R;
import com.raltezo.app.ui.fragment.BaseBannerFragment;
import com.raltezo.app.ui.fragment.PullLoadMoreListener;
import com.raltezo.app.ui.main.adapter.ContentAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

/**
 * 搭配方式
 *
 */
public class MatchCollocationTypeFragment extends BaseBannerFragment {

	public static MatchCollocationTypeFragment newInstance(int type) {
		MatchCollocationTypeFragment fragment = new MatchCollocationTypeFragment();
		Bundle args = new Bundle();
		args.putInt("pageType", type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle args = getArguments();

		if (args != null) {
			// Without arguments, pageType keeps the value already set on the base class field.
			pageType = args.getInt("pageType");
		}

		View root = inflater.inflate(R.layout.fragment_home, container, false);

		return root;
	}

	@Override
	public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		recyclerView = (PullLoadMoreRecyclerView) view
				.findViewById(R.id.recyclerView);
		emptyView = view.findViewById(R.id.empty_view);
		// The refresh indicator is shown before the first load starts, so the list shows loading
		// immediately.
		recyclerView.setRefreshing(true);
		recyclerView.setStaggeredGridLayout(2);

		adapter = new ContentAdapter(getActivity(), pageType);
		recyclerView.setAdapter(adapter);
		loadPageData(-1);

		// The listener receives this fragment, so pulls call back into its loading methods.
		recyclerView.setOnPullLoadMoreListener(new PullLoadMoreListener(this));

		// 加载轮播图
		loadBannerData();
	}
}
