/*
 * Receives each page posted for the liked-goods list and updates the fragment state that
 * LoadMoreScrollListener reads: the last reply, the page number and the item list.
 */
package com.raltezo.app.ui.myda.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.raltezo.app.R;

/**
 * 收到一页我喜欢的商品（arg1为页码）：接在列表后面并记下页码；列表仍为空时显示空提示。
 * status 1 提示登录，其他失败提示加载失败；无论结果如何，加载结束
 */
class LovingGoodsHandler extends Handler {

	private final LovingGoodsListFragment2 fragment;

	LovingGoodsHandler(LovingGoodsListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		// The flag is cleared before the detached check, so a late reply never leaves the list
		// unable to load more.
		fragment.isLoading = false;
		if (fragment.getActivity() == null || fragment.goodsAdapter == null) {
			return;
		}
		MobileJsonEntity<Goods> entity = (MobileJsonEntity<Goods>) msg.obj;
		if (entity == null || !entity.isSuccess()) {
			boolean login = entity != null && entity.getStatus() == 1;
			Toast.makeText(fragment.getActivity(), login ? R.string.myda_please_login : R.string.myda_load_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		fragment.goodsEntity = entity;
		// The page number only moves forward on success, so the next scroll requests a failed page
		// again.
		fragment.page = msg.arg1;
		fragment.goodsList.addAll(entity.getResource());
		fragment.goodsAdapter.notifyDataSetChanged();
		// The empty hint is checked against the whole list, so an empty later page keeps the items
		// already loaded.
		fragment.emptyView.setVisibility(fragment.goodsList.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
