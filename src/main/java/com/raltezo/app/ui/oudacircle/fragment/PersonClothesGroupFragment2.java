/*
 * Shows one clothes group as a two-column vertical staggered grid, loading pictures page by page
 * for a group key. newInstance stores the position and key in the arguments, and onCreateView
 * reads them back, inflates the layout and calls setupRecyclerView. That method attaches the
 * layout manager and adapter, requests page 1 through LoadClothesGroupTask, then installs a
 * LoadMoreListener and the inherited scroll listener. Resume and pause report the page and session
 * to Umeng analytics.
 */
package com.raltezo.app.ui.oudacircle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.raltezo.app.R;
import com.raltezo.app.ui.oudacircle.fragment.adapter.ClothesGroupAdapter;
import com.raltezo.app.widget.parallaxviewpager.RecyclerViewFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PersonClothesGroupFragment2 extends RecyclerViewFragment {

	public static final String TAG = PersonClothesGroupFragment2.class.getSimpleName();

	ClothesGroupAdapter adapter;
	private StaggeredGridLayoutManager layoutManager;

	List<ClothesGroupPicture> pictures = new ArrayList<ClothesGroupPicture>();

	int page = 1;

	/**
	 * Per instance, read from the arguments so each fragment loads with its own keyword.
	 */
	private String groupKey;

	/**
	 * Android keeps the arguments when it recreates a fragment through its empty constructor, but
	 * it does not keep plain fields such as groupKey.
	 */
	public static Fragment newInstance(int position, String keyword) {
		PersonClothesGroupFragment2 fragment = new PersonClothesGroupFragment2();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putString("groupKey", keyword);
		fragment.setArguments(bundle);
		// The keyword is kept in the arguments along with the position.
		fragment.groupKey = keyword;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reading back from the arguments restores both values after recreation, and it needs
		// arguments set as newInstance does.
		mPosition = getArguments().getInt("position");
		groupKey = getArguments().getString("groupKey");
		View v = inflater.inflate(R.layout.ouda_circle_clothes_group, container, false);
		mRecyclerView = (RecyclerView) v.findViewById(R.id.rv);

		setupRecyclerView();

		return v;
	}

	@Override
	protected void setScrollOnLayoutManager(int scrollY) {
		// A negative offset places item 0 that many pixels above the top, so a scrollY of 120
		// shows the list scrolled down by 120 px.
		layoutManager.scrollToPositionWithOffset(0, -scrollY);
	}

	private void setupRecyclerView() {

		layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

		mRecyclerView.setLayoutManager(layoutManager);

		adapter = new ClothesGroupAdapter(getActivity(), pictures);

		mRecyclerView.setAdapter(adapter);

		loadPage(page);

		setLoadMoreListener(new LoadMoreListener(this));
		setRecyclerViewOnScrollListener();
	}

	final void loadPage(int currentPage) {
		// The page number is passed as text, so page 1 is sent as "1" along with groupKey.
		new LoadClothesGroupTask(this).execute("" + currentPage, groupKey);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(getActivity());
	}
}
