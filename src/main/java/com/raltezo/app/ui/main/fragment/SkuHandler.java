package com.raltezo.app.ui.main.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorvonia.ouda.android.model.business.goods.SKUGoodsInfo;

import java.util.List;

/**
 * NewSKUFragment's main-thread side of the SKU list request: 1 carries a loaded page
 * (a List of SKUGoodsInfo), 2 a failed request.
 */
class SkuHandler extends Handler {

	static final int PAGE_LOADED = 1;
	static final int LOAD_FAILED = 2;

	private final NewSKUFragment fragment;

	SkuHandler(NewSKUFragment fragment) {
		super(Looper.getMainLooper());
		this.fragment = fragment;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		if (fragment.recyclerView == null) {
			return;
		}
		fragment.recyclerView.setPullLoadMoreCompleted();
		if (msg.what == PAGE_LOADED) {
			List<SKUGoodsInfo> page = (List<SKUGoodsInfo>) msg.obj;
			// Page 1 is a fresh load (first load or pull to refresh) and replaces the list.
			if (fragment.currentPage == 1) {
				fragment.skuGoodsList.clear();
			}
			fragment.skuGoodsList.addAll(page);
			fragment.adapter.notifyDataSetChanged();
			if (fragment.skuGoodsList.isEmpty()) {
				fragment.showEmptyState();
			}
		} else if (msg.what == LOAD_FAILED) {
			// The page that failed is asked again by the next load-more.
			if (fragment.currentPage > 1) {
				fragment.currentPage--;
			}
			if (fragment.skuGoodsList.isEmpty()) {
				fragment.showEmptyState();
			}
		}
	}
}
