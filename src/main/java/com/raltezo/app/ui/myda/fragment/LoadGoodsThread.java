/*
 * Fetches one page of liked goods off the main thread and posts the reply to the fragment's
 * handler field.
 */
package com.raltezo.app.ui.myda.fragment;

import android.os.Message;
import android.util.Log;

import com.dorvonia.ouda.android.api.getdata.woda.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;

/**
 * 取我喜欢的商品的一页，应答（失败时为null）连同页码交给fragment的handler
 */
class LoadGoodsThread extends Thread {

	private final LovingGoodsListFragment2 fragment;
	private final int page;

	LoadGoodsThread(LovingGoodsListFragment2 fragment, int page) {
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	public void run() {
		MobileJsonEntity<Goods> entity = null;
		try {
			entity = ApiClothesGroupRequest.getLovingGoods(page);
		} catch (Exception e) {
			Log.e(LovingGoodsListFragment2.TAG, String.valueOf(e));
		}
		// The message is sent even when the fetch threw, with a null reply, so the receiver can
		// still report a failure; arg1 carries the page number.
		Message msg = fragment.handler.obtainMessage(0, page, 0, entity);
		fragment.handler.sendMessage(msg);
	}
}
