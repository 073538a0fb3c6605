/*
 * Loads one page of the user's published outfits through getMyClothesGroupByPage and delivers it
 * to MyClothesGroupListFragment's handler through the shared load thread.
 */
package com.raltezo.app.ui.myda.fragment;

import com.dorvonia.ouda.android.api.getdata.woda.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;

/**
 * 取我发布的搭配的一页（见ClothesGroupPageLoadThread）
 */
class MyClothesGroupLoadThread extends ClothesGroupPageLoadThread {

	MyClothesGroupLoadThread(MyClothesGroupListFragment fragment, int page) {
		super(fragment.handler, page);
	}

	@Override
	MobileJsonEntity<ClothesGroupPicture> load(String page) throws Exception {
		return ApiClothesGroupRequest.getMyClothesGroupByPage(page);
	}
}
