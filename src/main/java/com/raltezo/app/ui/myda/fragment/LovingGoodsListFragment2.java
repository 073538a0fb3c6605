/*
 * Shows the user's liked goods in a two-column grid. initViews builds the list with a
 * LoadMoreScrollListener and a back-to-top button, then starts loading page 1 on a
 * LoadGoodsThread, while page and isLoading hold the paging state the helpers share. Page
 * visibility is reported to Umeng analytics.
 */
package com.raltezo.app.ui.myda.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.ui.fragment.LazyFragment;
import com.raltezo.app.ui.main.fragment.adapter.GoodsListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的信息中心 - 我喜欢的商品
 */
public class LovingGoodsListFragment2 extends LazyFragment {
	static final String TAG = LovingGoodsListFragment2.class.getName();

	MobileJsonEntity<Goods> goodsEntity;
	List<Goods> goodsList = new ArrayList<Goods>();

	RecyclerView recyclerView;
	View emptyView;
	GoodsListAdapter goodsAdapter;

	/**
	 * Pages count from 1, and initViews loads this value first.
	 */
	int page = 1;
	/**
	 * Set to true by loadGoods before its thread starts, so it is already true while the load
	 * runs.
	 */
	boolean isLoading = false;

	AppContext appContext;

	/**
	 * Lint's HandlerLeak warning is silenced here, and the handler is given a reference to this
	 * fragment.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new LovingGoodsHandler(this);

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setContentView(R.layout.myda_loving_goods_2);

		appContext = (AppContext) getActivity().getApplication();
		initRecyclerView();

		initTopButton();

		// The first load starts only after the list and button are set up.
		loadGoods(page);
	}

	private void initRecyclerView() {
		emptyView = findViewById(R.id.loading_goods_empty_text);
		recyclerView = (RecyclerView) findViewById(R.id.loading_goods_list_recycler_view);
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		goodsAdapter = new GoodsListAdapter(getActivity(), goodsList);

		recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

		recyclerView.setAdapter(goodsAdapter);
	}

	@Override
	protected void onLazyLoad() {
		super.onLazyLoad();
	}

	public void loadGoods(int currentPage) {
		isLoading = true;
		// Each call starts a new thread for the given page, which keeps the load off the UI
		// thread.
		LoadGoodsThread thread = new LoadGoodsThread(this, currentPage);
		thread.start();
	}

	public void initTopButton() {
		ImageView topButton = (ImageView) findViewById(R.id.loving_goods_top_button);
		topButton.setOnClickListener(new ScrollToTopClickListener(this));
	}

	@Override
	protected void onShowPage() {
		super.onShowPage();
		// The simple class name serves as the page name, so this start event pairs with the end
		// event in onHidePage.
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
	}

	@Override
	protected void onHidePage() {
		super.onHidePage();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
	}
}
