package com.raltezo.app.ui.myda.fragment;

import android.os.Message;
import android.util.Log;

import com.dorvonia.ouda.android.api.getdata.woda.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;

/**
 * 取我发布的搭配的一页，应答（失败时为null）连同页码交给fragment的handler
 */
class MyClothesGroupLoadThread extends Thread {

	private final MyClothesGroupListFragment fragment;
	private final int page;

	MyClothesGroupLoadThread(MyClothesGroupListFragment fragment, int page) {
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	public void run() {
		MobileJsonEntity<ClothesGroupPicture> entity = null;
		try {
			entity = ApiClothesGroupRequest.getMyClothesGroupByPage(String.valueOf(page));
		} catch (Exception e) {
			Log.e("MyClothesGroupLoadThread", String.valueOf(e));
		}
		Message msg = fragment.handler.obtainMessage(0, page, 0, entity);
		fragment.handler.sendMessage(msg);
	}
}
