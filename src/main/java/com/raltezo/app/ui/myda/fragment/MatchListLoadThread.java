package com.raltezo.app.ui.myda.fragment;

import android.os.Message;
import android.util.Log;

import com.dorvonia.ouda.android.api.getdata.woda.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;

/**
 * 取我收藏的搭配的一页，应答（失败时为null）连同页码交给fragment的handler
 */
class MatchListLoadThread extends Thread {

	private final MatchListFragment fragment;
	private final int page;

	MatchListLoadThread(MatchListFragment fragment, int page) {
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	public void run() {
		MobileJsonEntity<ClothesGroupPicture> entity = null;
		try {
			entity = ApiClothesGroupRequest.getClothesGroupCollect(String.valueOf(page));
		} catch (Exception e) {
			Log.e("MatchListLoadThread", String.valueOf(e));
		}
		Message msg = fragment.handler.obtainMessage(0, page, 0, entity);
		fragment.handler.sendMessage(msg);
	}
}
